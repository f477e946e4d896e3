/*
 * Calls loadVisibility with its visible flag; a failure yields a value that reports visible but
 * not explicit.
 */
package unnamed;

import android.os.RemoteException;

class SetVisibilityRequest extends PlayersApiImpl.ValueResultAdapter
{
boolean visible;

@Override
protected void execute(IPlayersService service) throws RemoteException
{
service.loadVisibility(this, visible);
}
}
