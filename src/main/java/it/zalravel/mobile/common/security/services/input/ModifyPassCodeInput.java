/*
 * Holds an old passcode, a new passcode and a reset flag as plain mutable strings. No validation,
 * comparison or encoding is applied, and any field left unset stays null.
 */
package it.zalravel.mobile.common.security.services.input;

import it.zalravel.mobile.common.services.input.InputBean;

public class ModifyPassCodeInput extends InputBean {

	private static final long serialVersionUID = 8346325095163808680L;

	private String passcodeOld;

	private String passcodeNew;

	/**
	 * Kept as free text rather than a boolean, so whatever value the sender supplies reaches the
	 * getter unchanged.
	 */
	private String resetFlag;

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

	public String getResetFlag() {
		return resetFlag;
	}

	public void setResetFlag(String resetFlag) {
		this.resetFlag = resetFlag;
	}

}
