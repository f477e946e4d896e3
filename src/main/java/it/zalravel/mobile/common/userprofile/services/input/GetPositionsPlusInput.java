/*
 * Write-only request bean with only a phone number, unlike GetPositionsEnrollInput, which also
 * carries the login credentials.
 */
package it.zalravel.mobile.common.userprofile.services.input;

import it.zalravel.mobile.common.services.input.InputBean;

/**
 * Request for the positions of a phone number.
 */
public class GetPositionsPlusInput extends InputBean {

	private static final long serialVersionUID = 1L;

	private String phoneNumber;

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}
}
