package it.zalravel.mobile.common.security.services.callbacks;

import it.zalravel.mobile.common.services.output.ErrorBean;

/***
 * PingCallback
 */
public interface PingCallback {

	/**
	 * Method is called when Ping has passed
	 * 
	 * @param key
	 */
    void onPingSuccess(String key);

	/**
	 * Method is called when a Ping has failed
	 * 
	 * @param errorBean
	 */
	void onPingFailed(ErrorBean errorBean);

}
