/*
 * Request that calls loadPlayerGroupPage on the players service with itself, its count, and the
 * flags true and false.
 */
package unnamed;

import android.os.RemoteException;

class ConnectedPlayersListRequest extends PlayersApiImpl.PlayerListAdapter
{
int count;

@Override
protected void execute(IPlayersService service) throws RemoteException
{
service.loadPlayerGroupPage(this, count, true, false);
}

protected ConnectedPlayersListRequest()
{
super(null);
}
}
