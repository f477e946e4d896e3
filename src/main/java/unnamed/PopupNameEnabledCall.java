/*
 * Sends the stored name to the players service through invokeByName and wraps the returned Status
 * in a PopupCallbacks.NamedResult. It follows the same flow as PopupNameCall, except that it
 * passes true.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

class PopupNameEnabledCall extends Games.GamesCallbackBase {
	String name;

	@Override
	protected void dispatchToService(ApiResults.ApiResult service) throws RemoteException {
		invokeServiceWithName((IPlayersService) service);
	}

	protected void invokeServiceWithName(IPlayersService service) throws RemoteException {
		// The third argument is true here, which is the only thing that sets this call apart from
		// PopupNameCall.
		service.invokeByName(this, name, true);
	}

	public PopupCallbacks.NamedResult wrapResult(final Status status) {
		return new PopupCallbacks.NamedResult() {
			@Override
			public Status getStatus() {
				return status;
			}
		};
	}

	@Override
	public Result toResult(Status status) {
		return wrapResult(status);
	}

	protected PopupNameEnabledCall() {
		super(null);
	}
}
