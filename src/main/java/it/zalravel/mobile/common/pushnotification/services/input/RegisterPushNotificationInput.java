/*
 * Request bean with one registration id that can be both set and read back, unlike most input
 * beans here, which only have setters.
 */
package it.zalravel.mobile.common.pushnotification.services.input;

import it.zalravel.mobile.common.services.input.InputBean;

/**
 * Request that registers the device for push notifications.
 */
public class RegisterPushNotificationInput extends InputBean {

	private static final long serialVersionUID = 1L;

	private String registrationId;

	public String getRegistrationId() {
		return registrationId;
	}

	public void setRegistrationId(String registrationId) {
		this.registrationId = registrationId;
	}

}
