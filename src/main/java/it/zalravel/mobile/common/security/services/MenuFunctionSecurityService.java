package it.zalravel.mobile.common.security.services;

import it.zalravel.mobile.common.security.services.callbacks.MenuFunctionSecurityCallback;
import it.zalravel.mobile.common.services.ServiceInterceptorCapable;

/***
 * MenuFunctionSecurityService
 */
public interface MenuFunctionSecurityService extends ServiceInterceptorCapable {

	/**
	 * Get list places
	 *
	 * @param menuFunctionSecurityCallback
	 */
	void getListPlaces(MenuFunctionSecurityCallback menuFunctionSecurityCallback);

}
