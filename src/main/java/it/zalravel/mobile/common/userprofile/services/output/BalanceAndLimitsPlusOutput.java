/*
 * Returns a balance, a Limits object from the creditcard package and a maxP2PLimit together in one
 * response, with plain accessors and no checks.
 */
package it.zalravel.mobile.common.userprofile.services.output;

import it.zalravel.mobile.common.creditcard.services.output.Limits;
import it.zalravel.mobile.common.services.output.DataWrapperOutput;

import java.math.BigDecimal;

public class BalanceAndLimitsPlusOutput implements DataWrapperOutput {
	
	private BigDecimal balance;
	/**
	 * getLimits returns the same Limits instance that was passed to setLimits, not a copy.
	 */
	private Limits limits;
	private BigDecimal maxP2PLimit;
	


	public Limits getLimits() {
		return limits;
	}

	public void setLimits(Limits limits) {
		this.limits = limits;
	}

	public BigDecimal getBalance() {
		return balance;
	}

	public void setBalance(BigDecimal balance) {
		this.balance = balance;
	}

	public BigDecimal getMaxP2PLimit() {
		return maxP2PLimit;
	}

	public void setMaxP2PLimit(BigDecimal maxP2PLimit) {
		this.maxP2PLimit = maxP2PLimit;
	}

}
