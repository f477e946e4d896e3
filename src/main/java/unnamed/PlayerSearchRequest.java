/*
 * Request that calls searchPlayers with its query and count, passing false and its forceReload
 * value.
 */
package unnamed;

import android.os.RemoteException;

class PlayerSearchRequest extends PlayersApiImpl.PlayerListAdapter
{
int count;
boolean forceReload;
String query;

@Override
protected void execute(IPlayersService service) throws RemoteException
{
service.searchPlayers(this, query, count, false, forceReload);
}

protected PlayerSearchRequest()
{
super(null);
}
}
