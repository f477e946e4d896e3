/*
 * Write-only request bean with setters for name, surname and tax code; no check happens here, and
 * the fields are carried exactly as given.
 */
package it.zalravel.mobile.common.userprofile.services.input;

import it.zalravel.mobile.common.services.input.InputBean;

/**
 * Name, surname and tax code to check.
 */
public class CheckTaxCodeInput extends InputBean {

	private static final long serialVersionUID = 1L;

	private String name;
	private String surname;
	private String taxCode;

	public void setName(String name) {
		this.name = name;
	}

	public void setSurname(String surname) {
		this.surname = surname;
	}

	public void setTaxCode(String taxCode) {
		this.taxCode = taxCode;
	}
}
