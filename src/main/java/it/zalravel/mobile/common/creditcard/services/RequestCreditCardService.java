package it.zalravel.mobile.common.creditcard.services;

import it.zalravel.mobile.common.creditcard.services.callbacks.RequestCreditCardCallback;
import it.zalravel.mobile.common.creditcard.services.input.RequestCreditCardInput;
import it.zalravel.mobile.common.services.ServiceInterceptorCapable;

/**
 * Servizio di richiesta della carta di credito.
 */
public interface RequestCreditCardService extends ServiceInterceptorCapable {

	/**
	 * Invia la richiesta di una nuova carta di credito.
	 *
	 * @param input
	 *            RequestCreditCardInput.
	 * @param callback
	 *            callback da richiamare col risultato del servizio.
	 */
	void requestCreditCard(RequestCreditCardInput input, RequestCreditCardCallback callback);

}
