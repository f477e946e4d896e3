/*
 * Write-only request bean: setters for the IBAN, the beneficiary and the address parts, with no
 * getters and no format check, so the IBAN is sent exactly as given.
 */
package it.zalravel.mobile.common.iban.services.input;

import it.zalravel.mobile.common.services.input.InputBean;

/**
 * Request that registers an IBAN with its beneficiary and address.
 */
public class RegisterIbanInput extends InputBean {

	private static final long serialVersionUID = 1L;

	private String iban;
	private String beneficiary;
	private String address;
	/**
	 * zipCode and city are separate strings next to address, and none of them is validated here.
	 */
	private String zipCode;
	private String city;

	public void setIban(String iban) {
		this.iban = iban;
	}

	public void setBeneficiary(String beneficiary) {
		this.beneficiary = beneficiary;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}

	public void setCity(String city) {
		this.city = city;
	}
}
