package it.zalravel.mobile.common.security.services.callbacks;

import it.zalravel.mobile.common.security.services.output.GenerateOTPPullOutput;
import it.zalravel.mobile.common.services.output.ErrorBean;

/***
 * GenerateOTPPullCallback
 */
public interface GenerateOTPPullCallback {

    /**
     * Method is called when GenerateOTPPull has passed
     *
     * @param generateOTPPullOutput
     */
    void onGenerateOTPPullSuccess(GenerateOTPPullOutput generateOTPPullOutput);

	/**
	 * Method is called when a GenerateOTPPull has failed
	 * 
	 * @param errorBean
	 */
	void onGenerateOTPPullFailed(ErrorBean errorBean);

}
