package com.quarino.youp2p.activity.callback;

import it.zalravel.mobile.common.security.services.input.LoginYouWebEnrollInput;

public interface YouWebCallback {
	/**
	 * Passes the credentials the user entered for enrollment.
	 */
	void onYouWebCredentialsInsert(LoginYouWebEnrollInput loginYouWebEnrollInput);
}
