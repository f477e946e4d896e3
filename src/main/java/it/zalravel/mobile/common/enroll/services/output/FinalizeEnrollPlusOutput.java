package it.zalravel.mobile.common.enroll.services.output;

import it.zalravel.mobile.common.services.input.InputBean;
import it.zalravel.mobile.common.services.output.DataWrapperOutput;

/**
 * Returns the pan and iban of the borsellino anonimo after the plus finalization, as a bean
 * implementing DataWrapperOutput. Both stay null until set.
 */
public class FinalizeEnrollPlusOutput extends InputBean implements DataWrapperOutput {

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
