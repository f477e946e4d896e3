package it.zalravel.mobile.common.security.services.callbacks;

import it.zalravel.mobile.common.security.services.output.GetMenuFunctionSecurityOutput;
import it.zalravel.mobile.common.services.output.ErrorBean;

/***
 * MenuFunctionSecurityCallback
 */
public interface MenuFunctionSecurityCallback {

    /**
     * Method is called when getListPlaces has passed
     *
     * @param getMenuFunctionSecurityOutput
     */
    void onMenuFunctionSecuritySuccess(GetMenuFunctionSecurityOutput getMenuFunctionSecurityOutput);

	/**
	 * Method is called when a getListPlaces has failed
	 * 
	 * @param errorBean
	 */
	void onMenuFunctionSecurityFailed(ErrorBean errorBean);

}
