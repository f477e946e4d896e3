/*
 * Read-only reply bean with name, surname and tax code. The field is taxcode in lower case, unlike
 * taxCode in EnrollUserInput and CheckTaxCodeInput.
 */
package it.zalravel.mobile.common.security.services.output;

import it.zalravel.mobile.common.services.output.DataWrapperOutput;

/**
 * Personal data returned by the home-banking login.
 */
public class LoginYouWebEnrollOutput implements DataWrapperOutput {

	private String name;
	private String surname;
	private String taxcode;

	public String getName() {
		return name;
	}

	public String getSurname() {
		return surname;
	}

	public String getTaxcode() {
		return taxcode;
	}
}
