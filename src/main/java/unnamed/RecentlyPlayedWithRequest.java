/*
 * Sends updateRecentlyPlayedWith with its account name and count, and turns a failure into a
 * status-only result.
 */
package unnamed;

import android.os.RemoteException;

class RecentlyPlayedWithRequest extends
PlayersApiImpl.StatusOnlyAdapter
{
String accountName;
int count;

@Override
protected void execute(IPlayersService service) throws RemoteException
{
service.updateRecentlyPlayedWith(this, accountName, count);
}
}
