package it.zalravel.mobile.common.userprofile.services.callbacks;

import it.zalravel.mobile.common.services.output.ErrorBean;
import it.zalravel.mobile.common.userprofile.services.output.ConditionsOutput;

/**
 * Callback utilizzata per la restituzione degli eventi del servizio che ritorna le
 * condizioni del conto
 */
public interface ConditionsCallback {

	/**
	 * Gets the account conditions once the call succeeds.
	 */
	public void onConditionsSuccess(
			ConditionsOutput output
		);
	
	public void onConditionsFailed(
			ErrorBean error
		);

}
