/*
 * Carries two strings from the wallet-opening response, panBorsellinoAnonimo and
 * ibanBorsellinoAnonimo, with plain accessors. Neither value is checked or formatted here, and
 * both are null until set.
 */
package it.zalravel.mobile.chatcash.services.output;

import it.zalravel.mobile.common.services.output.DataWrapperOutput;

public class OpenAnonymWalletOutput implements DataWrapperOutput {
	private String panBorsellinoAnonimo;
	private String ibanBorsellinoAnonimo;
	public String getPanBorsellinoAnonimo() {
		return panBorsellinoAnonimo;
	}
	public void setPanBorsellinoAnonimo(String panBorsellinoAnonimo) {
		this.panBorsellinoAnonimo = panBorsellinoAnonimo;
	}
	public String getIbanBorsellinoAnonimo() {
		return ibanBorsellinoAnonimo;
	}
	public void setIbanBorsellinoAnonimo(String ibanBorsellinoAnonimo) {
		this.ibanBorsellinoAnonimo = ibanBorsellinoAnonimo;
	}
}
