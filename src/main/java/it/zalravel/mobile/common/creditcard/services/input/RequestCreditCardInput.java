/*
 * Write-only request bean with eight string setters and no getters or checks, so every field stays
 * null until its setter is called.
 */
package it.zalravel.mobile.common.creditcard.services.input;

import it.zalravel.mobile.common.services.input.InputBean;

/**
 * Request for a new or replacement card and where to send it.
 */
public class RequestCreditCardInput extends InputBean {

	private static final long serialVersionUID = 1L;

	/**
	 * operationType and reason are free strings; nothing here limits them to a set of codes.
	 */
	private String operationType;
	private String reason;
	private String recipient;
	/**
	 * atDestination is a string, not a boolean, and is sent exactly as given.
	 */
	private String atDestination;
	/**
	 * address, zipCode, locality and province make up the delivery address; each is set on its own
	 * and any may be left null.
	 */
	private String address;
	private String zipCode;
	private String locality;
	private String province;

	public void setOperationType(String operationType) {
		this.operationType = operationType;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public void setRecipient(String recipient) {
		this.recipient = recipient;
	}

	public void setAtDestination(String atDestination) {
		this.atDestination = atDestination;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}

	public void setLocality(String locality) {
		this.locality = locality;
	}

	public void setProvince(String province) {
		this.province = province;
	}
}
