/*
 * Controls the games popup. hidePopup and setPopupGravity push a gravity value straight to the
 * players service. Three abstract callback bases each turn a returned Status into the result type
 * a popup call expects. Each base passes a null client to Games.GamesCallbackBase, so a subclass
 * only has to supply the service dispatch.
 */
package unnamed;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public final class PopupControllerImpl implements PopupCallbacks {

	@Override
	public void hidePopup(GoogleApiClient client) {

		// 31 sets all five low bits
		setPopupGravity(client, 31);

	}

	@Override
	public void setPopupGravity(GoogleApiClient client, int gravity) {

		final IPlayersService service = Games.getService(client, false);

		// When no service is returned, the gravity change is dropped and no error is reported.
		if (service == null) {
			return;
		}

		service.setGravity(gravity);

	}

	abstract static class ResultFactory extends Games.GamesCallbackBase {

		@Override
		public Result toResult(final Status status) {
			return wrapResult(status);
		}

		/**
		 * The anonymous result carries only the status it was built from.
		 */
		public PopupCallbacks.BasicResult wrapResult(final Status status) {
			return new PopupCallbacks.BasicResult() {
				@Override
				public Status getStatus() {
					return status;
				}
			};
		}

		protected ResultFactory() {
			super(null);
		}

	}

	abstract static class IdentityResultFactory extends Games.GamesCallbackBase {
		@Override
		public Result toResult(Status status) {
			return passThrough(status);
		}

		/**
		 * Status already implements Result, so it is returned unchanged and no wrapper object is
		 * made.
		 */
		public Status passThrough(Status status) {
			return status;
		}

		protected IdentityResultFactory() {
			super(null);
		}
	}

	abstract static class ValueResultFactory extends Games.GamesCallbackBase {
		@Override
		public Result toResult(final Status status) {
			return wrapValue(status);
		}

		public PopupCallbacks.ValueResult wrapValue(final Status status) {
			return new PopupCallbacks.ValueResult() {
				@Override
				public Status getStatus() {
					return status;
				}
			};
		}

		protected ValueResultFactory() {
			super(null);
		}
	}

}
