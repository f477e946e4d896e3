package it.zalravel.mobile.common.creditcard.services;

import it.zalravel.mobile.common.creditcard.services.callbacks.ActivateCreditCardCallback;
import it.zalravel.mobile.common.creditcard.services.input.ActivationCardInput;
import it.zalravel.mobile.common.services.ServiceInterceptorCapable;

/**
 * Servizio di attivazione della carta di credito.
 */
public interface ActivateCreditCardService extends ServiceInterceptorCapable {

	/**
	 * Invia la richiesta di attivazione della carta di credito al server P2P.
	 *
	 * @param input
	 *            ActivationCardInput.
	 * @param callback
	 *            callback da richiamare col risultato del servizio.
	 */
	void activateCreditCard(ActivationCardInput input, ActivateCreditCardCallback callback);

}
