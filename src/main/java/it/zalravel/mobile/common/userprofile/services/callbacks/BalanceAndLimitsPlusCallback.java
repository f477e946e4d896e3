/*
 * Receiver for getBalanceAndLimitsPlus results, getting a BalanceAndLimitsPlusOutput on success or
 * an ErrorBean on failure.
 */
package it.zalravel.mobile.common.userprofile.services.callbacks;

import it.zalravel.mobile.common.services.output.ErrorBean;
import it.zalravel.mobile.common.userprofile.services.output.BalanceAndLimitsPlusOutput;

public interface BalanceAndLimitsPlusCallback {
	public void onBalanceAndLimitsPlusSuccess(BalanceAndLimitsPlusOutput output);

	public void onBalanceAndLimitsPlusFailed(ErrorBean error);
}
