/*
 * Request bean holding a list of blacklisted phone number strings. The setter stores the caller's
 * list itself and the getter returns that same reference, which is null until set.
 */
package it.zalravel.mobile.chatcash.services.input;

import it.zalravel.mobile.common.services.input.InputBean;

import java.util.List;

public class BlackListInput extends InputBean {

	private static final long serialVersionUID = 3072223095946253136L;

	public BlackListInput() {
		super();
	}

	private List<String> blacklistedPhoneNumbers;
	public List<String> getBlacklistedPhoneNumbers() { return blacklistedPhoneNumbers; }
	public void setBlacklistedPhoneNumbers(List<String> blacklistedPhoneNumbers) { this.blacklistedPhoneNumbers = blacklistedPhoneNumbers; }
	
}
