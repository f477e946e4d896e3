/*
 * Write-only request bean whose only field is the phone number; unlike SelectPositionInput, it
 * sends no position id.
 */
package it.zalravel.mobile.common.userprofile.services.input;

import it.zalravel.mobile.common.services.input.InputBean;

/**
 * Request that deselects the position of a phone number.
 */
public class DeselectPositionInput extends InputBean {

	private static final long serialVersionUID = 1L;

	private String phoneNumber;

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}
}
