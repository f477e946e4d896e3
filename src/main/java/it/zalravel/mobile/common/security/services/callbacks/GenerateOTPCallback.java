package it.zalravel.mobile.common.security.services.callbacks;

import it.zalravel.mobile.common.services.output.ErrorBean;

/***
 * GenerateOTPCallback
 */
public interface GenerateOTPCallback {

    /**
     * Method is called when GenerateOTP has passed
     *
     * @param otp
     */
    void onGenerateOTPSuccess(String otp);

	/**
	 * Method is called when a GenerateOTP has failed
	 * 
	 * @param errorBean
	 */
	void onGenerateOTPFailed(ErrorBean errorBean);
    
}
