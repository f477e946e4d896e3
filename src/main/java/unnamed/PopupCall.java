/*
 * Sends a request with no arguments to the players service, with itself as the callback, and
 * reports the outcome as a PopupCallbacks.BasicResult.
 */
package unnamed;

import android.os.RemoteException;

class PopupCall extends PopupControllerImpl.ResultFactory{

	@Override
	protected void dispatchToService(ApiResults.ApiResult service) throws RemoteException {
		invokeService((IPlayersService) service);
	}

	protected void invokeService(IPlayersService service) throws RemoteException {
		service.invokeSimple(this);
	}
}
