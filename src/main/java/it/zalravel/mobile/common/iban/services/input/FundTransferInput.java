/*
 * Holds the data for a fund transfer request (IBAN, amount, reason and estinzione), which
 * fundTransfer sends wrapped in a GlobalInput; setters store any value, null included, without
 * checks.
 */
package it.zalravel.mobile.common.iban.services.input;

import it.zalravel.mobile.common.services.input.InputBean;

import java.math.BigDecimal;

/**
 * FundTransferInput
 * 
 */
public class FundTransferInput extends InputBean {

	private static final long serialVersionUID = 3603648924136017012L;

	private String iban;
	/**
	 * BigDecimal keeps the amount as an exact decimal, so a value like 0.10 is not rounded the way
	 * a double would store it.
	 */
	private BigDecimal importValue;
	private String reason;
	private BigDecimal estinzione;

	public String getIban() {
		return iban;
	}

	public void setIban(String iban) {
		this.iban = iban;
	}

	public BigDecimal getImportValue() {
		return importValue;
	}

	public void setImportValue(BigDecimal importValue) {
		this.importValue = importValue;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public BigDecimal getEstinzione() {
		return estinzione;
	}

	public void setEstinzione(BigDecimal estinzione) {
		this.estinzione = estinzione;
	}

}
