/*
 * Outcome of setPrivacyFlagToProfileP2P: success carries no data, failure carries an ErrorBean.
 */
package it.zalravel.mobile.common.userprofile.services.callbacks;

import it.zalravel.mobile.common.services.output.ErrorBean;

public interface SetPrivacyFlagToProfileP2PCallback {

	public void onSetPrivacyFlagToProfileP2PSuccess();
	
	public void onSetPrivacyFlagToProfileP2PFailed(
			ErrorBean error
		);
}
