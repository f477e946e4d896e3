/*
 * Request that loads the "nearby" player collection for its query and count, with both flags
 * false.
 */
package unnamed;

import android.os.RemoteException;

class NearbyPlayersRequest extends PlayersApiImpl.PlayerListAdapter
{
int count;
String query;

@Override
protected void execute(IPlayersService service) throws RemoteException
{
service.loadPlayerCollectionFor(this, "nearby", query, count, false, false);
}

protected NearbyPlayersRequest()
{
super(null);
}
}
