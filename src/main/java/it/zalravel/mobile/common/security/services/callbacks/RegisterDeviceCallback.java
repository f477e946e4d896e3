package it.zalravel.mobile.common.security.services.callbacks;

import it.zalravel.mobile.common.services.output.ErrorBean;

/***
 * RegisterDeviceCallback
 */
public interface RegisterDeviceCallback {

	/**
	 * On register device success
	 */
    void onRegisterDeviceSuccess();

	/**
	 * On register device error
	 * 
	 * @param errorBean
	 */
	void onRegisterDeviceError(ErrorBean errorBean);
}
