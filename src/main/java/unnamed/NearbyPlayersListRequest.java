/*
 * Request that loads the "nearby" player collection for its query and count, passing the flags
 * true and false.
 */
package unnamed;

import android.os.RemoteException;

class NearbyPlayersListRequest extends PlayersApiImpl.PlayerListAdapter
{
int count;
String query;

@Override
protected void execute(IPlayersService service) throws RemoteException
{
service.loadPlayerCollectionFor(this, "nearby", query, count, true, false);
}

protected NearbyPlayersListRequest()
{
super(null);
}
}
