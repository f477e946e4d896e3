package it.zalravel.mobile.common.security.services.callbacks;

import it.zalravel.mobile.common.services.output.ErrorBean;

/***
 * CheckOTPCallback
 */
public interface CheckOTPCallback {

    /**
     * Method is called when Check has passed
     */
    void onCheckOTPSuccess();

	/**
	 * Method is called when a CheckOTP has failed
	 * 
	 * @param errorBean
	 */
	void onCheckOTPFailed(ErrorBean errorBean);
    
}
