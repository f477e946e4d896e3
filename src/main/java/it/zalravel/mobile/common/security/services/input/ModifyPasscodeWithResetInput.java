/*
 * Holds the same passcode pair and reset flag as the plain modify input, plus a phone number.
 * Every field is a string stored and returned exactly as given and is null until set. Nothing here
 * checks that the old and new values differ or that the number is well formed.
 */
package it.zalravel.mobile.common.security.services.input;

import it.zalravel.mobile.common.services.input.InputBean;


public class ModifyPasscodeWithResetInput extends InputBean {

	private static final long serialVersionUID = 2661448770591625480L;

	private String phoneNumber;

	/**
	 * Stored as text, so the code that reads it decides which values count as set.
	 */
	private String resetFlag;

	private String passcodeOld;

	private String passcodeNew;

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public String getResetFlag() {
		return resetFlag;
	}

	public void setResetFlag(String resetFlag) {
		this.resetFlag = resetFlag;
	}

	public String getPasscodeOld() {
		return passcodeOld;
	}

	public void setPasscodeOld(String passcodeOld) {
		this.passcodeOld = passcodeOld;
	}

	public String getPasscodeNew() {
		return passcodeNew;
	}

	public void setPasscodeNew(String passcodeNew) {
		this.passcodeNew = passcodeNew;
	}

}
