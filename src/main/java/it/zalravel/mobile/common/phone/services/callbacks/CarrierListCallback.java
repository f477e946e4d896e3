/*
 * Callback pair through which the carrier-list request reports either its parsed output or an
 * error bean.
 */
package it.zalravel.mobile.common.phone.services.callbacks;

import it.zalravel.mobile.common.phone.services.output.CarrierListOutput;
import it.zalravel.mobile.common.services.output.ErrorBean;

public interface CarrierListCallback {
	
	
	
	void onCarrierListSuccess(CarrierListOutput output);

	void onCarrierListFailed(ErrorBean errorBean);

	
}
