/*
 * Carries the id and value of a generated one-time code as two plain strings. Both are null until
 * set and are never checked here.
 */
package it.zalravel.mobile.common.security.services.output;

import it.zalravel.mobile.common.services.input.InputBean;

public class GenerateOTPPullOutput extends InputBean {

	private static final long serialVersionUID = -2693763359975450967L;
	
	private String idOTP;
	
	private String otpPull;

	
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
