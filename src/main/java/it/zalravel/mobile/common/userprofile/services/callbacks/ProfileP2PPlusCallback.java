/*
 * Receiver for getProfileP2PPlus: a ProfileP2PPlusOutput from the security package on success, or
 * an ErrorBean.
 */
package it.zalravel.mobile.common.userprofile.services.callbacks;

import it.zalravel.mobile.common.security.services.output.ProfileP2PPlusOutput;
import it.zalravel.mobile.common.services.output.ErrorBean;

public interface ProfileP2PPlusCallback {

	public void onProfileP2PPlusSuccess(
			ProfileP2PPlusOutput output
		);
	
	public void onProfileP2PPlusFailed(
			ErrorBean error
		);
}
