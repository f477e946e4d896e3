/*
 * Request that loads the "played_with" player collection for its playerId and count, passing false
 * and its forceReload value.
 */
package unnamed;

import android.os.RemoteException;

class PlayedWithPlayersRequest extends PlayersApiImpl.PlayerListAdapter
{
boolean forceReload;
int count;
String playerId;

@Override
protected void execute(IPlayersService service) throws RemoteException
{
service.loadPlayerCollectionFor(this, "played_with", playerId, count, false,
forceReload);
}

protected PlayedWithPlayersRequest()
{
super(null);
}
}
