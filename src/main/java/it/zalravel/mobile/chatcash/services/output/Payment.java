/*
 * Read-only bean with one BigDecimal amount and no setter.
 */
package it.zalravel.mobile.chatcash.services.output;

import java.math.BigDecimal;

/**
 * Payment carried by a message.
 */
public class Payment {

	private BigDecimal amount;

	public BigDecimal getAmount() {
		return amount;
	}
}
