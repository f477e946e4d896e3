/*
 * Request that calls searchPlayersForAccount with its account name, query and count, passing the
 * flags true and false.
 */
package unnamed;

import android.os.RemoteException;

class PlayerQueryPageRequest extends PlayersApiImpl.PlayerListAdapter
{
int count;
String accountName;
String query;

@Override
protected void execute(IPlayersService service) throws RemoteException
{
service.searchPlayersForAccount(this, accountName, query, count, true, false);
}

protected PlayerQueryPageRequest()
{
super(null);
}
}
