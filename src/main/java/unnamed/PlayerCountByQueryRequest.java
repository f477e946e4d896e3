/*
 * Sends setPlayerCount with its query and count, and turns a failure into a result that carries
 * only the status.
 */
package unnamed;

import android.os.RemoteException;

class PlayerCountByQueryRequest extends PlayersApiImpl.StatusOnlyAdapter
{
String query;
int count;

@Override
protected void execute(IPlayersService service) throws RemoteException
{
service.setPlayerCount(this, query, count);
}
}
