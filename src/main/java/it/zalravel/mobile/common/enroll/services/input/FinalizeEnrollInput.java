/*
 * Holds the phone number and user passcode sent to finalize an enrollment, as a request bean built
 * on InputBean with plain get/set pairs and no checks.
 */
package it.zalravel.mobile.common.enroll.services.input;

import it.zalravel.mobile.common.services.input.InputBean;

public class FinalizeEnrollInput extends InputBean {
	
	private static final long serialVersionUID = -2106850597482069249L;
	private String phoneNumber;
	private String userPassCode;
	
	public String getPhoneNumber() {
		return phoneNumber;
	}
	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}
	public String getUserPassCode() {
		return userPassCode;
	}
	public void setUserPassCode(String userPassCode) {
		this.userPassCode = userPassCode;
	}

}
