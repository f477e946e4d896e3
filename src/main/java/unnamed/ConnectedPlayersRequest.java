/*
 * Request that calls loadPlayerListPage on the players service with itself, its count, and the
 * flags true and false.
 */
package unnamed;

import android.os.RemoteException;

class ConnectedPlayersRequest extends PlayersApiImpl.PlayerListAdapter
{
int count;

@Override
protected void execute(IPlayersService service) throws RemoteException
{
service.loadPlayerListPage(this, count, true, false);
}

protected ConnectedPlayersRequest()
{
super(null);
}
}
