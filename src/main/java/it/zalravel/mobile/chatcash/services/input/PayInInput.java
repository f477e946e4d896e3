/*
 * Request bean holding one amount as a BigDecimal, so decimal values such as 0.10 are kept
 * exactly.
 */
package it.zalravel.mobile.chatcash.services.input;

import it.zalravel.mobile.common.services.input.InputBean;

import java.math.BigDecimal;

/**
 * Request that tops up the default account with an amount.
 */
public class PayInInput extends InputBean {

	private static final long serialVersionUID = 1L;

	private BigDecimal amount;

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}
}
