/*
 * Request that calls loadPlayerListPage on the players service with its count, the flag false, and
 * its forceReload value.
 */
package unnamed;

import android.os.RemoteException;

class PlayerListRequest extends PlayersApiImpl.PlayerListAdapter
{
int count;
boolean forceReload;

@Override
protected void execute(IPlayersService service) throws RemoteException
{
service.loadPlayerListPage(this, count, false, forceReload);
}

protected PlayerListRequest()
{
super(null);
}
}
