/*
 * Carries one list of phone-number strings from a contacts check. The list is null until set, and
 * the getter returns the stored list itself, so a caller's changes reach this object.
 */
package it.zalravel.mobile.chatcash.services.output;

import it.zalravel.mobile.common.services.output.DataWrapperOutput;

import java.util.List;

public class CheckContactsOutput implements DataWrapperOutput {
    private List<String> verifiedContactsPhoneNumbers;

	public List<String> getVerifiedContactsPhoneNumbers() {
		return verifiedContactsPhoneNumbers;
	}

	public void setVerifiedContactsPhoneNumbers(List<String> verifiedContactsPhoneNumbers) {
		this.verifiedContactsPhoneNumbers = verifiedContactsPhoneNumbers;
	}
}
