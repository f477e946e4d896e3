/*
 * Request that calls loadPlayerSetPage on the players service with its count and the flags true
 * and false.
 */
package unnamed;

import android.os.RemoteException;

class PlayerCountRequest extends PlayersApiImpl.PlayerListAdapter
{
int count;

@Override
protected void execute(IPlayersService service) throws RemoteException
{
service.loadPlayerSetPage(this, count, true, false);
}

protected PlayerCountRequest()
{
super(null);
}
}
