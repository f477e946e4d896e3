/*
 * Request that loads the "played_with" player collection for its playerId and count, with the
 * flags true and false.
 */
package unnamed;

import android.os.RemoteException;

class PlayedWithPlayersListRequest extends PlayersApiImpl.PlayerListAdapter
{
int count;
String playerId;

@Override
protected void execute(IPlayersService service) throws RemoteException
{
service.loadPlayerCollectionFor(this, "played_with", playerId, count, true, false);
}

protected PlayedWithPlayersListRequest()
{
super(null);
}
}
