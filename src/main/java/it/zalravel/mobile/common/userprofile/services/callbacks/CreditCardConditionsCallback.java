package it.zalravel.mobile.common.userprofile.services.callbacks;

import it.zalravel.mobile.common.services.output.ErrorBean;
import it.zalravel.mobile.common.userprofile.services.output.CreditCardConditionsOutput;

/**
 * Callback utilizzata per la restituzione degli eventi del servizio che ritorna le
 * condizioni della carta di credito
 */
public interface CreditCardConditionsCallback {

	/**
	 * Gets the credit card conditions once the call succeeds.
	 */
	public void onCreditCardConditionsSuccess(
			CreditCardConditionsOutput output
	);

	public void onCreditCardConditionsFailed(
			ErrorBean error
	);

}
