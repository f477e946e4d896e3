/*
 * Sends the stored bundle and flag to the players service, with itself as the callback. The caller
 * gets back the bare Status that IdentityResultFactory returns.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

class PopupBundleCall extends PopupControllerImpl.IdentityResultFactory {
	Bundle bundle;
	boolean flag;

	@Override
	protected void dispatchToService(ApiResults.ApiResult service) throws RemoteException {
		invokeServiceWithBundle((IPlayersService) service);
	}

	protected void invokeServiceWithBundle(IPlayersService service) throws RemoteException {
		service.invokeWithBundle(this, flag, bundle);
	}
}
