/*
 * Receiver for getProfileP2P; its output type lives in the security services package, not in
 * userprofile.
 */
package it.zalravel.mobile.common.userprofile.services.callbacks;

import it.zalravel.mobile.common.security.services.output.ProfileP2POutput;
import it.zalravel.mobile.common.services.output.ErrorBean;

public interface ProfileP2PCallback {

	public void onProfileP2PSuccess(
			ProfileP2POutput output
		);
	
	public void onProfileP2PFailed(
			ErrorBean error
		);
}
