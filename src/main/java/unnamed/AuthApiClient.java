/*
 * Binds to the Google Play services auth service through GmsClient, supplying its descriptor,
 * start action and binder-to-stub conversion, and hands its stored extras bundle to the connection
 * as extra arguments.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.text.TextUtils;

public final class AuthApiClient extends GmsClient {

	private final Bundle extras;

	public AuthApiClient(Context context, Looper looper,
			ClientSettings clientSettings,
			AuthOptions.Extras extras,
			GoogleApiClient.ConnectionCallbacks connectionCallbacks,
			GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
		super(context, looper, 16, connectionCallbacks,
				onConnectionFailedListener, clientSettings);
		// A null extras object becomes an empty Bundle, so getExtraArgs still has a bundle to
		// return; the same instance is returned on each call.
		this.extras = (extras == null ? new Bundle() : extras
				.toBundle());
	}

	@Override
	protected IInterface createServiceInterface(IBinder binder) {
		return toAuthService(binder);
	}

	@Override
	protected String getServiceDescriptor() {
		return "com.google.android.gms.auth.api.internal.IAuthService";
	}

	@Override
	protected String getStartServiceAction() {
		return "com.google.android.gms.auth.service.START";
	}

	protected AuthService toAuthService(IBinder binder) {
		return AuthService.AuthServiceStub.asInterface(binder);
	}

	@Override
	protected Bundle getExtraArgs() {
		return this.extras;
	}

	@Override
	public boolean requiresSignIn() {
		ClientSettings clientSettings = getClientSettings();
		// Sign-in is required only when an account name is set and the option under
		// AuthOptions.OPTION_KEY is non-empty; an empty account name short-circuits, so the option
		// is not read.
		return (!TextUtils.isEmpty(clientSettings.getAccountName()))
				&& (!clientSettings
						.getOption(AuthOptions.OPTION_KEY)
						.isEmpty());
	}
}
