/*
 * Sends the stored name to the players service through invokeByName with the boolean argument
 * false and itself as the callback. The returned Status is wrapped in a
 * PopupCallbacks.NamedResult.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

class PopupNameCall extends Games.GamesCallbackBase {
	String name;

	@Override
	protected void dispatchToService(ApiResults.ApiResult service) throws RemoteException {
		invokeService((IPlayersService) service);
	}

	protected void invokeService(IPlayersService service) throws RemoteException {
		service.invokeByName(this, name, false);
	}

	/**
	 * The anonymous result holds only the status, with no other data, and toResult returns it as
	 * the generic Result.
	 */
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

	protected PopupNameCall() {
		super(null);
	}
}
