package it.zalravel.mobile.common.iban.services.callbacks;

import it.zalravel.mobile.common.services.output.ErrorBean;

/**
 * Receives the outcome of IbanRegistrationService.fundTransfer; success carries no payload, and
 * cancellation arrives as a failure.
 */
public interface FundTransferCallback {
	
	/**
	 * Invoked when service call is successfully completed
	 */
	void onFundTransferSuccess();
	
	/**
	 * Invoked when service fails
	 * @param error
	 */
	void onFundTransferFailed(ErrorBean error);
}
