package it.zalravel.mobile.common.iban.services.callbacks;

import it.zalravel.mobile.common.iban.services.output.CertifiedIbanListOutput;
import it.zalravel.mobile.common.services.output.ErrorBean;

/**
 * Receives the outcome of IbanRegistrationService.certifiedIbanList; exactly one of the two
 * methods is called per request, cancellation arriving as a failure.
 */
public interface CertifiedIbanListCallback {
	
	/**
	 * Invoked when service call is successfully completed
	 * @param output
	 */
	void onCertifiedIbanListSuccess(CertifiedIbanListOutput output);
	
	/**
	 * Invoked when service fails
	 * @param error
	 */
	void onCertifiedIbanListFailed(ErrorBean error);
}
