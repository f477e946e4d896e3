/*
 * Pairs a phone number with an OTP id and the OTP value to verify. The three strings are
 * independent and unchecked, so a null or empty value passes through untouched.
 */
package it.zalravel.mobile.common.security.services.input;

import it.zalravel.mobile.common.services.input.InputBean;

public class VerifyOTPPullInput extends InputBean {

	/**
	 * Java serialization reads this version id for this class, and changing it breaks reading
	 * instances serialized earlier.
	 */
	private static final long serialVersionUID = -2693763359975450967L;
	private String phoneNumber;

	private String idOTP;
	
	private String otpPull;

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}
	
	public String getIdOTP() {
		return idOTP;
	}

	public void setIdOTP(String idOTP) {
		this.idOTP = idOTP;
	}
	
	public String getOtpPull() {
		return otpPull;
	}

	public void setOtpPull(String otpPull) {
		this.otpPull = otpPull;
	}

}
