/*
 * Request that calls loadPlayerGroupPage with its count, the flag false, and its forceReload
 * value.
 */
package unnamed;

import android.os.RemoteException;

class PlayerCountForceRequest extends PlayersApiImpl.PlayerListAdapter
{
int count;
boolean forceReload;

@Override
protected void execute(IPlayersService service) throws RemoteException
{
service.loadPlayerGroupPage(this, count, false, forceReload);
}

protected PlayerCountForceRequest()
{
super(null);
}
}
