/*
 * Request that calls searchPlayers with its query and count, passing the flags true and false.
 */
package unnamed;

import android.os.RemoteException;

class PlayerLookupRequest extends PlayersApiImpl.PlayerListAdapter
{
int count;
String query;

@Override
protected void execute(IPlayersService service) throws RemoteException
{
service.searchPlayers(this, query, count, true, false);
}

protected PlayerLookupRequest()
{
super(null);
}
}
