package com.quarino.youp2p.activity.callback;

import it.zalravel.mobile.common.userprofile.services.output.BalanceAndLimitsPlusOutput;

/**
 * Receives the balance and limits response.
 */
public interface PaymentLimitsCallback {

	/**
	 * Callback ritorna la risposta alla richiesta del limite spese mensili.
	 */
	public void gotPaymentLimits(BalanceAndLimitsPlusOutput gbalal);
}
