/*
 * Request that asks the players service to load the players whose ids are in its ids array.
 */
package unnamed;

import android.os.RemoteException;

class PlayersByIdsRequest extends PlayersApiImpl.PlayerListAdapter
{
String[] ids;

@Override
protected void execute(IPlayersService service) throws RemoteException
{
service.loadPlayersByIds(this, ids);
}

protected PlayersByIdsRequest()
{
super(null);
}
}
