/*
 * Asks the players service to load a player by its query string, and turns a failure into a
 * status-holder result.
 */
package unnamed;

import android.os.RemoteException;

class LoadPlayerByQueryRequest extends PlayersApiImpl.StatusHolderAdapter
{
String query;

@Override
protected void execute(IPlayersService service) throws RemoteException
{
service.loadPlayerByQuery(this, query);
}
}
