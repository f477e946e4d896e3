/*
 * Request that calls loadPlayerSetPage with its count, the flag false, and its forceReload value.
 */
package unnamed;

import android.os.RemoteException;

class PlayedWithCountRequest extends PlayersApiImpl.PlayerListAdapter
{
boolean forceReload;
int count;

@Override
protected void execute(IPlayersService service) throws RemoteException
{
service.loadPlayerSetPage(this, count, false, forceReload);
}

protected PlayedWithCountRequest()
{
super(null);
}
}
