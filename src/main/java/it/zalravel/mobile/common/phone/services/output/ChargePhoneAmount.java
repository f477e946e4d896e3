/*
 * Read-only bean for one cut. posizioneTaglio is an Integer, so it may be null, and both amounts
 * are strings, not numbers.
 */
package it.zalravel.mobile.common.phone.services.output;

/**
 * One top-up cut: its position, amount and total with fees.
 */
public class ChargePhoneAmount {

	private Integer posizioneTaglio;
	private String importo;
	private String totale;

	public Integer getPosizioneTaglio() {
		return posizioneTaglio;
	}

	public String getImporto() {
		return importo;
	}

	public String getTotale() {
		return totale;
	}
}
