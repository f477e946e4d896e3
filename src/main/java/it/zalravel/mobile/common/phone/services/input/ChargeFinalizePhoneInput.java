/*
 * Write-only bean with one BigDecimal amount, so the value keeps its exact decimal digits instead
 * of being rounded as a binary floating-point number.
 */
package it.zalravel.mobile.common.phone.services.input;

import it.zalravel.mobile.common.services.input.InputBean;

import java.math.BigDecimal;

/**
 * Request that confirms a phone top-up of an amount.
 */
public class ChargeFinalizePhoneInput extends InputBean {

	private static final long serialVersionUID = 1L;

	private BigDecimal amount;

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}
}
