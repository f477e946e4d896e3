/*
 * Sends the stored name to the players service through invokeWithName, with itself as the
 * callback. The returned Status is wrapped in a PopupCallbacks.TypedResult that exposes only that
 * status.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

class PopupSimpleNameCall extends Games.GamesCallbackBase {
	String name;

	@Override
	protected void dispatchToService(ApiResults.ApiResult service) throws RemoteException {
		invokeServiceWithName((IPlayersService) service);
	}

	/**
	 * Unlike the invokeByName calls, this one passes no boolean, only the callback and the name.
	 */
	protected void invokeServiceWithName(IPlayersService service) throws RemoteException {
		service.invokeWithName(this, name);
	}

	public PopupCallbacks.TypedResult wrapResult(final Status status) {
		return new PopupCallbacks.TypedResult() {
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

	protected PopupSimpleNameCall() {
		super(null);
	}
}
