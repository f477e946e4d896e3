package com.quarino.youp2p.activity.callback;

/**
 * Triggered when the user asks for a new OTP.
 */
public interface ResendOTPCallback {

	void onResendOTP();
}
