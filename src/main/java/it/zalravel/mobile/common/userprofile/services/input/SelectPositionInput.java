/*
 * Write-only request bean: phone number, position id and position type are strings set separately
 * with no getters, and any field left unset stays null.
 */
package it.zalravel.mobile.common.userprofile.services.input;

import it.zalravel.mobile.common.services.input.InputBean;

/**
 * Request that selects a position for a phone number.
 */
public class SelectPositionInput extends InputBean {

	private static final long serialVersionUID = 1L;

	private String phoneNumber;
	private String positionId;
	private String positionType;

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public void setPositionId(String positionId) {
		this.positionId = positionId;
	}

	public void setPositionType(String positionType) {
		this.positionType = positionType;
	}
}
