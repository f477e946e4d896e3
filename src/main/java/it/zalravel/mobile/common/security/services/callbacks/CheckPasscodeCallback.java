package it.zalravel.mobile.common.security.services.callbacks;

import it.zalravel.mobile.common.security.services.output.TimestampOutput;
import it.zalravel.mobile.common.services.output.ErrorBean;

/***
 * CheckPasscodeCallback
 */
public interface CheckPasscodeCallback {

    /**
     * Method is called when Check has passed
     *
     * @param timestampOutput
     * @param serverURL
     * @param sessionId
     */
	void onCheckPasscodeSuccess(TimestampOutput timestampOutput, String serverURL, String sessionId);

	/**
	 * Method is called when a CheckPasscode has failed
	 * 
	 * @param errorBean
	 */
	void onCheckPasscodeFailed(ErrorBean errorBean);
}
