/*
 * Asynchronous contract for balance, limits and conditions lookups and for a two-step VPOS top-up.
 * Every method returns nothing and reports its outcome through the matching callback, which
 * receives either an output or an ErrorBean.
 */
package it.zalravel.mobile.common.userprofile.services;

import it.zalravel.mobile.common.services.ServiceInterceptorCapable;
import it.zalravel.mobile.common.userprofile.services.callbacks.BalanceAndLimitsCallback;
import it.zalravel.mobile.common.userprofile.services.callbacks.BalanceAndLimitsPlusCallback;
import it.zalravel.mobile.common.userprofile.services.callbacks.ConditionsCallback;
import it.zalravel.mobile.common.userprofile.services.callbacks.CreditCardConditionsCallback;
import it.zalravel.mobile.common.userprofile.services.callbacks.VPOSChargeFinalizeCallback;
import it.zalravel.mobile.common.userprofile.services.callbacks.VPOSChargeInitCallback;
import it.zalravel.mobile.common.userprofile.services.input.VPOSChargeFinalizeInput;

import java.math.BigDecimal;

public interface BalanceAndLimitsService extends ServiceInterceptorCapable {

	public abstract void getBalanceAndLimits(	
			BalanceAndLimitsCallback callback
		);

	public abstract void getConditions(	
			ConditionsCallback callback
		);

	public abstract void getCreditCardConditions(	
			CreditCardConditionsCallback callback
		);

	public abstract void getBalanceAndLimitsPlus(	
			BalanceAndLimitsPlusCallback callback
		);

	/**
	 * First step of a VPOS top-up for chargeAmount. The flag marks whether the card should be
	 * saved, and the result arrives as a VPOSChargeInitOutput.
	 */
	public abstract void getVPOSChargeInit(
			BigDecimal chargeAmount,
			boolean creditCardSavingFlag,
			VPOSChargeInitCallback callback
		);
	
	/**
	 * Second step, which completes the charge with the data in the finalize input; its success
	 * callback carries no payload.
	 */
	public abstract void finalizeVPOSCharge(
			VPOSChargeFinalizeInput vposFinalizeInput,
			VPOSChargeFinalizeCallback callback
			);

}
