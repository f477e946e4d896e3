package it.zalravel.mobile.common.creditcard.services;

import it.zalravel.mobile.common.creditcard.services.callbacks.SostitutionCreditCardCallback;
import it.zalravel.mobile.common.services.ServiceInterceptorCapable;

/**
 * Carta di credito sostituzione - recupera le ragioni della sostituzione della carta di credito
 *
 */
public interface SostitutionCreditCardService extends ServiceInterceptorCapable {

	/**
	 * Recupera i motivi di sostituzione della carta di credito.
	 *
	 * @param callback
	 *            callback da richiamare col risultato del servizio.
	 */
	void getSostitutionReason(SostitutionCreditCardCallback callback);

}
