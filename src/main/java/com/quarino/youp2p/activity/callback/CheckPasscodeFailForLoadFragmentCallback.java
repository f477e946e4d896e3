package com.quarino.youp2p.activity.callback;

/**
 * Notifies a fragment load that the passcode check did not succeed.
 */
public interface CheckPasscodeFailForLoadFragmentCallback {

	void passcodeFailed();
}
