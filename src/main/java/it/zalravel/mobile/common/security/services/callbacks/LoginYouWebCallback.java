package it.zalravel.mobile.common.security.services.callbacks;

import it.zalravel.mobile.common.security.services.output.LoginYouWebEnrollOutput;
import it.zalravel.mobile.common.services.output.ErrorBean;

/***
 * LoginYouWebCallback
 */
public interface LoginYouWebCallback {

    /**
     * Method is called when LoginYouWeb has passed
     *
     * @param loginCallbackOutput
     */
    void onLoginYouWebSuccess(LoginYouWebEnrollOutput loginCallbackOutput);

	/**
	 * Method is called when an LoginYouWeb has failed
	 * 
	 * @param errorBean
	 */
	void onLoginYouWebFailed(ErrorBean errorBean);

}
