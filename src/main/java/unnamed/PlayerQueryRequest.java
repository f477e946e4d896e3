/*
 * Request that calls searchPlayersForAccount with its account name, query and count, passing false
 * and its forceReload value.
 */
package unnamed;

import android.os.RemoteException;

class PlayerQueryRequest extends PlayersApiImpl.PlayerListAdapter
{
int count;
boolean forceReload;
String accountName;
String query;

@Override
protected void execute(IPlayersService service) throws RemoteException
{
service.searchPlayersForAccount(this, accountName, query, count, false,
forceReload);
}

protected PlayerQueryRequest()
{
super(null);
}
}
