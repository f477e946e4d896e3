/*
 * Request bean holding a list of phone numbers. The list is stored and returned as given, so it is
 * null until set.
 */
package it.zalravel.mobile.chatcash.services.input;

import it.zalravel.mobile.common.services.input.InputBean;

import java.util.List;

/**
 * Phone numbers whose chat public keys are requested.
 */
public class GetPublicKeysInput extends InputBean {

	private static final long serialVersionUID = 1L;

	private List<String> phoneNumbers;

	public List<String> getPhoneNumbers() {
		return phoneNumbers;
	}

	public void setPhoneNumbers(List<String> phoneNumbers) {
		this.phoneNumbers = phoneNumbers;
	}
}
