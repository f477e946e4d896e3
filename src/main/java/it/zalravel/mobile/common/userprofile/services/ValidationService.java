package it.zalravel.mobile.common.userprofile.services;

import it.zalravel.mobile.common.services.ServiceInterceptorCapable;
import it.zalravel.mobile.common.userprofile.services.callbacks.CheckTaxCodeCallback;
import it.zalravel.mobile.common.userprofile.services.input.CheckTaxCodeInput;

/**
 * Interfaccia contenente le operazioni generiche di validazione
 *
 */
public interface ValidationService extends ServiceInterceptorCapable {
	
	/**
	 * Richiede la verifica di un codice fiscale
	 * 
	 * @param inputCheckTaxCode
	 * @param callback
	 */
	public abstract void checkTaxCode(
			CheckTaxCodeInput inputCheckTaxCode, 
			CheckTaxCodeCallback callback
	);
}
