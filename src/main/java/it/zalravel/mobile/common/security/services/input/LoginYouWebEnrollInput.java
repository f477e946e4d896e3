/*
 * Mutable bean with a getter and setter for the user id, PIN and OTP code. GetPositionsEnrollInput
 * has the same three fields plus a phone number, so values read here can be copied across.
 */
package it.zalravel.mobile.common.security.services.input;

import it.zalravel.mobile.common.services.input.InputBean;

/**
 * Home-banking credentials: user id, PIN and OTP code.
 */
public class LoginYouWebEnrollInput extends InputBean {

	private static final long serialVersionUID = 1L;

	private String userId;
	private String pinCode;
	private String otpCode;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getPinCode() {
		return pinCode;
	}

	public void setPinCode(String pinCode) {
		this.pinCode = pinCode;
	}

	public String getOtpCode() {
		return otpCode;
	}

	public void setOtpCode(String otpCode) {
		this.otpCode = otpCode;
	}
}
