package it.zalravel.mobile.common.creditcard.services.callbacks;

import it.zalravel.mobile.common.services.output.ErrorBean;

/**
 * Callback del servizio di notifica della carta di credito.
 */
public interface CreditCardNotifyCallback {

	/**
	 * Invocata con il buon esito del servizio.
	 */
	void onCreditCardNotifySuccess();

	/**
	 * Invocata quando il servizio fallisce.
	 *
	 * @param errorBean
	 *            ErrorBean.
	 */
	void onCreditCardNotifyFailed(ErrorBean errorBean);

}
