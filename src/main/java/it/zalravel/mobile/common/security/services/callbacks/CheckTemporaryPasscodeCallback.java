package it.zalravel.mobile.common.security.services.callbacks;

import it.zalravel.mobile.common.services.output.ErrorBean;

/***
 * CheckTemporaryPasscodeCallback
 */
public interface CheckTemporaryPasscodeCallback {

    /**
     * Method is called when Check has passed
     */
    void onCheckTemporaryPasscodeSuccess();

    /**
	 * Method is called when a CheckTemporaryPasscode has failed
	 * 
	 * @param errorBean
	 */
	void onCheckTemporaryPasscodeFailed(ErrorBean errorBean);
}
