/*
 * Request bean that carries a single notification on or off flag; its serialVersionUID fixes the
 * Java serialization identity.
 */
package it.zalravel.mobile.common.creditcard.services.input;

import it.zalravel.mobile.common.services.input.InputBean;

public class CreditCardNotifyInput extends InputBean {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Package-private with a primitive type, so it is false unless set.
	 */
	boolean notificationEnabled;

	public boolean isNotificationEnabled() {
		return notificationEnabled;
	}

	public void setNotificationEnabled(boolean notificationEnabled) {
		this.notificationEnabled = notificationEnabled;
	}

	
}
