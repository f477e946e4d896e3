/*
 * Sends its single boolean flag to the players service, with itself as the callback, and yields a
 * PopupCallbacks.ValueResult.
 */
package unnamed;

import android.os.RemoteException;

class PopupFlagCall extends PopupControllerImpl.ValueResultFactory {
	boolean flag;

	@Override
	protected void dispatchToService(IPlayersService service) throws RemoteException {
		service.invokeWithFlag(this, flag);
	}
}
