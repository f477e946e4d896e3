/*
 * Write-only request bean whose only field is the phone number; the passcode itself is not a field
 * of this class.
 */
package it.zalravel.mobile.common.security.services.input;

import it.zalravel.mobile.common.services.input.InputBean;

/**
 * Request that checks a temporary passcode of a phone number.
 */
public class CheckTemporaryPassCodeInput extends InputBean {

	private static final long serialVersionUID = 1L;

	private String phoneNumber;

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}
}
