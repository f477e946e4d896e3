/*
 * Read-only bean pairing an IBAN string with its state string stato; neither has a setter.
 */
package it.zalravel.mobile.common.iban.services.output;

/**
 * A certified IBAN and its state.
 */
public class Iban {

	private String iban;
	private String stato;

	public String getIban() {
		return iban;
	}

	public String getStato() {
		return stato;
	}
}
