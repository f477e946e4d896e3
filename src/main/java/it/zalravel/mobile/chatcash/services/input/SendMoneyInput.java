/*
 * Request bean pairing a recipientCode string with a BigDecimal amount. Both stay null until set,
 * since the constructor only calls the InputBean constructor.
 */
package it.zalravel.mobile.chatcash.services.input;

import it.zalravel.mobile.common.services.input.InputBean;

import java.math.BigDecimal;

public class SendMoneyInput extends InputBean {
	
	public SendMoneyInput() {
		super();
	}
	
	private String recipientCode;
	public String getRecipientCode() { return recipientCode; }
	public void setRecipientCode(String recipientCode) { this.recipientCode = recipientCode; }

	private BigDecimal amount;
	public BigDecimal getAmount() { return amount; }
	public void setAmount(BigDecimal amount) { this.amount = amount; }

}
