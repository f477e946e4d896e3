package it.zalravel.mobile.common.creditcard.services.callbacks;

import it.zalravel.mobile.common.services.output.ErrorBean;

/**
 * Callback del servizio di richiesta della carta di credito.
 */
public interface RequestCreditCardCallback {

	/**
	 * Invocata con il buon esito del servizio.
	 */
	void onRequestCreditCardSuccess();

	/**
	 * Invocata quando il servizio fallisce.
	 *
	 * @param errorBean
	 *            ErrorBean.
	 */
	void onRequestCreditCardFailed(ErrorBean errorBean);

}
