package it.zalravel.mobile.common.iban.services.callbacks;

import it.zalravel.mobile.common.services.output.ErrorBean;

/**
 * Receives the outcome of IbanRegistrationService.registerIban; success carries no payload, and
 * cancellation arrives as a failure.
 */
public interface RegisterIbanCallback {

	/**
	 * Invoked when service call is successfully completed
	 */
	void onRegisterIbanSuccess();

	/**
	 * Invoked when service fails
	 * 
	 * @param error
	 */
	void onRegisterIbanFailed(ErrorBean error);
	
}
