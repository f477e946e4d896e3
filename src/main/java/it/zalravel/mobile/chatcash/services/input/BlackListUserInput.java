/*
 * Request bean holding a phone number and a blacklist flag, each set through its own setter; a
 * flag left unset is false.
 */
package it.zalravel.mobile.chatcash.services.input;

import it.zalravel.mobile.common.services.input.InputBean;

/**
 * Request that adds one user to, or removes one user from, the block list.
 */
public class BlackListUserInput extends InputBean {

	private static final long serialVersionUID = 1L;

	private boolean blacklist;
	private String userPhoneNumber;

	public void setBlacklist(boolean blacklist) {
		this.blacklist = blacklist;
	}

	public void setUserPhoneNumber(String userPhoneNumber) {
		this.userPhoneNumber = userPhoneNumber;
	}
}
