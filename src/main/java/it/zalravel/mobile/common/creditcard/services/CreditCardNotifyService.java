package it.zalravel.mobile.common.creditcard.services;

import it.zalravel.mobile.common.creditcard.services.callbacks.CreditCardNotifyCallback;
import it.zalravel.mobile.common.creditcard.services.input.CreditCardNotifyInput;
import it.zalravel.mobile.common.services.ServiceInterceptorCapable;

/**
 * Servizio di configurazione delle notifiche della carta di credito.
 */
public interface CreditCardNotifyService extends ServiceInterceptorCapable {

	/**
	 * Invia la richiesta al server per l'aggiornamento del servizio di notifica.
	 *
	 * @param input
	 *            CreditCardNotifyInput.
	 * @param callback
	 *            callback da richiamare col risultato del servizio.
	 */
	void creditCardNotify(CreditCardNotifyInput input, CreditCardNotifyCallback callback);

}
