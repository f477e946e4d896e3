package it.zalravel.mobile.common.creditcard.services.callbacks;

import it.zalravel.mobile.common.services.output.ErrorBean;

/**
 * Callback dei servizi di sicurezza della carta di credito.
 */
public interface CardServicesCallback {

	/**
	 * Invocata con il buon esito del servizio.
	 */
	void onCardServiceSuccess();

	/**
	 * Invocata quando il servizio fallisce.
	 *
	 * @param errorBean
	 *            ErrorBean.
	 */
	void onCardServiceError(ErrorBean errorBean);

}
