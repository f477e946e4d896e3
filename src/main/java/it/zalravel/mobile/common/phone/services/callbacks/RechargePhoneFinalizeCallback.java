/*
 * Reports the finalize step's outcome: success carries no data, failure carries an error bean.
 */
package it.zalravel.mobile.common.phone.services.callbacks;

import it.zalravel.mobile.common.services.output.ErrorBean;

public interface RechargePhoneFinalizeCallback {

	void onRechargePhoneFinalizeSuccess();

	void onRechargePhoneFinalizeFailed(ErrorBean errorBean);

}
