/*
 * Receives the recharge-parameters output when the lookup succeeds, or an error bean describing
 * why it failed.
 */
package it.zalravel.mobile.common.phone.services.callbacks;

import it.zalravel.mobile.common.phone.services.output.ChargePhoneParametersOutput;
import it.zalravel.mobile.common.services.output.ErrorBean;

public interface RechargePhoneParametersCallback {

	void onRechargePhoneParametersSuccess(ChargePhoneParametersOutput output);

	void onRechargePhoneParametersFailed(ErrorBean errorBean);

}
