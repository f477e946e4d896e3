package it.zalravel.mobile.common.creditcard.services.callbacks;

import it.zalravel.mobile.common.services.output.ErrorBean;

/**
 * Callback del servizio di attivazione della carta di credito.
 */
public interface ActivateCreditCardCallback {

	/**
	 * Invocata con il buon esito del servizio.
	 */
	void onActivateCreditCardSuccess();

	/**
	 * Invocata quando il servizio fallisce.
	 *
	 * @param errorBean
	 *            ErrorBean.
	 */
	void onActivateCreditCardFailed(ErrorBean errorBean);

}
