/*
 * Asynchronous reading of the P2P profile in base and Plus forms, plus setting its privacy flag;
 * each outcome arrives through the given callback.
 */
package it.zalravel.mobile.common.userprofile.services;

import it.zalravel.mobile.common.services.ServiceInterceptorCapable;
import it.zalravel.mobile.common.userprofile.services.callbacks.ProfileP2PCallback;
import it.zalravel.mobile.common.userprofile.services.callbacks.ProfileP2PPlusCallback;
import it.zalravel.mobile.common.userprofile.services.callbacks.SetPrivacyFlagToProfileP2PCallback;
import it.zalravel.mobile.common.userprofile.services.input.DatiUtilizzoPrivacyInput;

public interface ProfileP2PService extends ServiceInterceptorCapable {

	public abstract void getProfileP2P(
		ProfileP2PCallback callback
	);

	/**
	 * Sends the privacy usage data from the input; unlike the two profile reads, its success
	 * callback carries no payload.
	 */
	public abstract void setPrivacyFlagToProfileP2P(
		DatiUtilizzoPrivacyInput inputDatiUtilizzoPrivacy,
		SetPrivacyFlagToProfileP2PCallback callback
	);

	public abstract void getProfileP2PPlus(
		ProfileP2PPlusCallback callback
	);

}
