/*
 * Receives the result of a phone recharge request: the output object on success, or an error bean
 * on failure.
 */
package it.zalravel.mobile.common.phone.services.callbacks;

import it.zalravel.mobile.common.phone.services.output.ChargePhoneOutput;
import it.zalravel.mobile.common.services.output.ErrorBean;

public interface RechargePhoneCallback {
	
	
	void onRechargePhoneSuccess(ChargePhoneOutput output);
	
	void onRechargePhoneFailed(ErrorBean errorBean);

}
