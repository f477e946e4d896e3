/*
 * Request bean holding a list of contact phone number strings. The setter keeps the caller's list
 * itself rather than a copy, so later changes to that list show here.
 */
package it.zalravel.mobile.chatcash.services.input;

import it.zalravel.mobile.common.services.input.InputBean;

import java.util.List;

public class CheckContactsInput extends InputBean {

	private static final long serialVersionUID = 8728510752651524254L;
	
	public CheckContactsInput() {
		super();
	}
	
	private List<String> contactsPhoneNumbers;
	public List<String> getContactsPhoneNumbers() { return contactsPhoneNumbers; }
	public void setContactsPhoneNumbers(List<String> contactsPhoneNumbers) { this.contactsPhoneNumbers = contactsPhoneNumbers; }
	
}
