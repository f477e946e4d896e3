/*
 * Carries a one-time code and its identifier as two independent strings. Neither value is checked
 * here, and both stay null until set.
 */
package it.zalravel.mobile.common.security.services.input;

import it.zalravel.mobile.common.services.input.InputBean;

public class CheckOtpInput extends InputBean {

	/**
	 * Java serialization checks this version id when it reads stored instances, so changing it
	 * stops older serialized forms from loading.
	 */
	private static final long serialVersionUID = -2693763359975450967L;


	private String codeOTP;
	
	private String idOTP;

	public String getCodeOTP() {
		return codeOTP;
	}

	public void setCodeOTP(String codeOTP) {
		this.codeOTP = codeOTP;
	}
	
	public String getIdOTP() {
			return idOTP;
		}

		public void setIdOTP(String idOTP) {
			this.idOTP = idOTP;
		}

}
