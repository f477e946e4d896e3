/*
 * Request bean holding one idCarta string, which is null until setIdCarta stores it.
 */
package it.zalravel.mobile.chatcash.services.input;

import it.zalravel.mobile.common.services.input.InputBean;

/**
 * Request for the movements of one card.
 */
public class TransactionsPlusInput extends InputBean {

	private static final long serialVersionUID = 1L;

	private String idCarta;

	public void setIdCarta(String idCarta) {
		this.idCarta = idCarta;
	}
}
