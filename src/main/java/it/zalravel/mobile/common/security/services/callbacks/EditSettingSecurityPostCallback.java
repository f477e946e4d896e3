package it.zalravel.mobile.common.security.services.callbacks;

import it.zalravel.mobile.common.services.output.ErrorBean;

/***
 * EditSettingSecurityPostCallback
 */
public interface EditSettingSecurityPostCallback {

    /**
     * Method is called when edit setting security post has passed
     */
    void onEditSettingSecurityPostSuccess();

	/**
	 * Method is called when a EditSettingSecurityPost has failed
	 * 
	 * @param errorBean
	 */
	void onEditSettingSecurityPostFailed(ErrorBean errorBean);

}
