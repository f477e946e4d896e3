package it.zalravel.mobile.common.iban.services.callbacks;

import it.zalravel.mobile.common.services.output.ErrorBean;

/**
 * Receives the outcome of IbanRegistrationService.certifiesIban; success carries no payload, and
 * cancellation arrives as a failure.
 */
public interface CertifiesIbanCallback {
	
	/**
	 * Invoked when service call is successfully completed
	 */
	void onCertifiesIbanSuccess();
	
	/**
	 * Invoked when service fails
	 * @param error
	 */
	void onCertifiesIbanFailed(ErrorBean error);
}
