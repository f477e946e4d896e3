/*
 * Request bean carrying a single phone number, which is null until setPhoneNumber stores it.
 */
package it.zalravel.mobile.chatcash.services.input;

import it.zalravel.mobile.common.services.input.InputBean;

/**
 * Request that opens the anonymous wallet of a phone number.
 */
public class OpenAnonymWalletInput extends InputBean {

	private static final long serialVersionUID = 1L;

	private String phoneNumber;

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}
}
