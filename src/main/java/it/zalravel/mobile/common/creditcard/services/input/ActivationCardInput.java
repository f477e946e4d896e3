/*
 * Write-only request bean: setters fill three strings that no method in this class reads back, and
 * the fixed serialVersionUID pins its serialized form.
 */
package it.zalravel.mobile.common.creditcard.services.input;

import it.zalravel.mobile.common.services.input.InputBean;

/**
 * Request that activates a card with its activation code and PIN.
 */
public class ActivationCardInput extends InputBean {

	private static final long serialVersionUID = 1L;

	private String activationCode;
	private String pin;
	/**
	 * Set by the caller with no check on its value.
	 */
	private String function;

	public void setActivationCode(String activationCode) {
		this.activationCode = activationCode;
	}

	public void setPin(String pin) {
		this.pin = pin;
	}

	public void setFunction(String function) {
		this.function = function;
	}
}
