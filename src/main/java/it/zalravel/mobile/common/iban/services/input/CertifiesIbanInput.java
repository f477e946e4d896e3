/*
 * Request data for certifying an IBAN: the IBAN and its verification code, held in plain settable
 * fields that accept any value, null included, without checks.
 */
package it.zalravel.mobile.common.iban.services.input;

import it.zalravel.mobile.common.services.input.InputBean;

public class CertifiesIbanInput extends InputBean {

	private static final long serialVersionUID = 7847065344855980307L;

	private String iban;
	private String verificationCode;

	public String getIban() {
		return iban;
	}

	public String getVerificationCode() {
		return verificationCode;
	}

	public void setIban(String iban) {
		this.iban = iban;
	}

	public void setVerificationCode(String verificationCode) {
		this.verificationCode = verificationCode;
	}

}
