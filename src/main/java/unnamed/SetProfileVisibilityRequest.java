/*
 * Sends setProfileVisibility with its visible flag; on failure, the status itself becomes the
 * result.
 */
package unnamed;

import android.os.RemoteException;

class SetProfileVisibilityRequest extends PlayersApiImpl.StatusResultAdapter
{
boolean visible;

@Override
protected void execute(IPlayersService service) throws RemoteException
{
service.setProfileVisibility(this, visible);
}
}
