/*
 * Copies server-side passcode requirements for two services, matched by the service id constants,
 * into local preferences. readEditSettingAndPopulatePreference fetches the security configuration
 * asynchronously and applies each matching entry, while updateEditSettingPreference applies one
 * known value directly. In both, ids other than the two constants are ignored.
 */
package com.quarino.youp2p.utils;

import android.content.Context;
import android.util.Log;

import it.zalravel.mobile.common.security.services.callbacks.EditSettingSecurityCallback;
import it.zalravel.mobile.common.security.services.input.SecurityConfigurationInput;
import it.zalravel.mobile.common.security.services.input.ServiceSecurityInput;
import it.zalravel.mobile.common.services.output.ErrorBean;

import unnamed.SecurityServiceProvider;

public class PreferenceEditSettingSecurityHelper {
	
	public static final String FLAG_PASSCODE_RECHARGE_PHONE = "ricarica_telefono";
	public static final String FLAG_PASSCODE_SINGLE_PAYMENT = "/messages/send_paymentRequest";
	
	public static void readEditSettingAndPopulatePreference(final Context context){

		SecurityServiceProvider
		.getInstance(context)
		.getEditSettingSecurityService()
		.getEditSettingSecurity(new EditSettingSecurityCallback() {
			
			@Override
			public void onEditSettingSecuritySuccess(SecurityConfigurationInput output) {
				PreferencesManager pm = PreferencesManager.getInstance(context);
				// Entries are applied in list order, so if a service id appears twice the later
				// entry wins; entries for other services change nothing.
				for(ServiceSecurityInput serviceSecurityConfiguration: output.getServices()){
					if(FLAG_PASSCODE_SINGLE_PAYMENT.equals(serviceSecurityConfiguration.getServiceId())){
						pm.setAskPassCodeOnPaymentRequestSingleChat(serviceSecurityConfiguration.isPassCodeNeeded());
					}
					else if(FLAG_PASSCODE_RECHARGE_PHONE.equals(serviceSecurityConfiguration.getServiceId())){
						pm.setAskPassCodeOnRechargePhone(serviceSecurityConfiguration.isPassCodeNeeded());
					}
				}
			}
			
			@Override
			public void onEditSettingSecurityFailed(ErrorBean output) {
				// On failure the stored preferences keep their previous values and the error is
				// only logged.
				Log.e(PreferenceEditSettingSecurityHelper.class.getName(),
						"Error while retrieving editSettingSecurity");
			}
		});

	}
	
	/**
	 * Used when a single requirement is already known, for example after the user changes it, with
	 * the same id matching as the bulk read.
	 */
	public static void updateEditSettingPreference(Context context, String serviceId, boolean passCodeNeeded){
		PreferencesManager pm = PreferencesManager.getInstance(context);
		
		if(FLAG_PASSCODE_SINGLE_PAYMENT.equals(serviceId)){
			pm.setAskPassCodeOnPaymentRequestSingleChat(passCodeNeeded);
		}else if(FLAG_PASSCODE_RECHARGE_PHONE.equals(serviceId)){
			pm.setAskPassCodeOnRechargePhone(passCodeNeeded);
		}
		
	}
}
