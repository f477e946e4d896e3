package it.zalravel.mobile.common.phone.services;

import it.zalravel.mobile.common.phone.services.callbacks.CarrierListCallback;
import it.zalravel.mobile.common.phone.services.callbacks.RechargePhoneCallback;
import it.zalravel.mobile.common.phone.services.callbacks.RechargePhoneFinalizeCallback;
import it.zalravel.mobile.common.phone.services.callbacks.RechargePhoneParametersCallback;
import it.zalravel.mobile.common.phone.services.input.ChargeFinalizePhoneInput;
import it.zalravel.mobile.common.phone.services.input.ChargePhoneInput;
import it.zalravel.mobile.common.services.ServiceInterceptorCapable;

/**
 * Service used by Ricarica cellulare use-case to manage cell phones recharges.
 */
public interface RechargePhoneService extends ServiceInterceptorCapable {

	/**
	 * Retrieves the carrier list used for recharging cell phones.
	 * 
	 * @param callback result of the operation callback
	 */
	void getCarrierList(CarrierListCallback callback);
	
	/**
	 * Retrieves parameters used to recharge a cell phone of a particular carrier.
	 * 
	 * @param carrierCode associated carrier code
	 * @param number cell phone number, or null
	 * @param callback result of the operation callback
	 */
	void getRechargePhoneParameters(String carrierCode, String number,
			RechargePhoneParametersCallback callback);

	/**
	 * Recharges a cell phone.
	 * 
	 * @param inputBean input parameters
	 * @param callback result of the operation callback
	 */
	void rechargePhone(ChargePhoneInput inputBean,
			RechargePhoneCallback callback);

	/**
	 * Finalizes the cell phone recharge.
	 * 
	 * @param inputBean input parameters
	 * @param callback result of the operation
	 */
	void rechargePhoneFinalize(ChargeFinalizePhoneInput inputBean,
			RechargePhoneFinalizeCallback callback);
}
