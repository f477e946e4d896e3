/*
 * Write-only request bean: a phone number plus the same user id, PIN and OTP code fields as
 * LoginYouWebEnrollInput, set one by one with no getters; any field left unset stays null.
 */
package it.zalravel.mobile.common.userprofile.services.input;

import it.zalravel.mobile.common.services.input.InputBean;

/**
 * Request for the bank positions, with the home-banking credentials.
 */
public class GetPositionsEnrollInput extends InputBean {

	private static final long serialVersionUID = 1L;

	private String phoneNumber;
	private String userId;
	private String pinCode;
	private String otpCode;

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setPinCode(String pinCode) {
		this.pinCode = pinCode;
	}

	public void setOtpCode(String otpCode) {
		this.otpCode = otpCode;
	}
}
