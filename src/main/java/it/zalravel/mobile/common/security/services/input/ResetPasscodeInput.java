/*
 * Write-only request bean pairing a phone number with a token; both are plain strings, set
 * separately, with no getters.
 */
package it.zalravel.mobile.common.security.services.input;

import it.zalravel.mobile.common.services.input.InputBean;

/**
 * Request that resets the passcode of a phone number.
 */
public class ResetPasscodeInput extends InputBean {

	private static final long serialVersionUID = 1L;

	private String phoneNumber;
	private String token;

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
