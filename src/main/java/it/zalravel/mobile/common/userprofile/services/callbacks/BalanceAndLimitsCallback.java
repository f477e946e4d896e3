/*
 * Receiver for getBalanceAndLimits results: the output on success, or an ErrorBean describing the
 * failure.
 */
package it.zalravel.mobile.common.userprofile.services.callbacks;

import it.zalravel.mobile.common.services.output.ErrorBean;
import it.zalravel.mobile.common.userprofile.services.output.BalanceAndLimitsOutput;

public interface BalanceAndLimitsCallback {

	public void onBalanceAndLimitsSuccess(
			BalanceAndLimitsOutput output
		);
	
	public void onBalanceAndLimitsFailed(
			ErrorBean error
		);

}
