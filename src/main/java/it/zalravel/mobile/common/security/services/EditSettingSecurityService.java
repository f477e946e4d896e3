package it.zalravel.mobile.common.security.services;

import it.zalravel.mobile.common.security.services.callbacks.EditSettingSecurityCallback;
import it.zalravel.mobile.common.security.services.callbacks.EditSettingSecurityPostCallback;
import it.zalravel.mobile.common.security.services.input.SecurityConfigurationInput;
import it.zalravel.mobile.common.services.ServiceInterceptorCapable;

/***
 * EditSettingSecurityService
 */
public interface EditSettingSecurityService extends ServiceInterceptorCapable {

	/**
	 * GetEditSettingSecurity method
	 *
	 * @param editSettingSecurityCallback
	 */
	void getEditSettingSecurity(EditSettingSecurityCallback editSettingSecurityCallback);

	/**
	 * SetEditSettingSecurity method
	 *
	 * @param inputBean
	 * @param editSettingSecurityPostCallback
	 */
	void setEditSettingSecurity (SecurityConfigurationInput inputBean,
			EditSettingSecurityPostCallback editSettingSecurityPostCallback);

}
