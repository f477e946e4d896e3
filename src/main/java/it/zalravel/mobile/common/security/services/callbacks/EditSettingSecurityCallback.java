package it.zalravel.mobile.common.security.services.callbacks;

import it.zalravel.mobile.common.security.services.input.SecurityConfigurationInput;
import it.zalravel.mobile.common.services.output.ErrorBean;

/***
 * EditSettingSecurityCallback
 */
public interface EditSettingSecurityCallback {

    /**
     * Method is called when edit setting security has passed
     */
    void onEditSettingSecuritySuccess(SecurityConfigurationInput securityConfigurationOutput);

	/**
	 * Method is called when a EditSettingSecurity has failed
	 * 
	 * @param errorBean
	 */
	void onEditSettingSecurityFailed(ErrorBean errorBean);

}
