/*
 * Pairs one Carrier with its list of ChargePhoneAmount entries; both fields are null until set,
 * and the setter stores the list reference it is given.
 */
package it.zalravel.mobile.common.phone.services.output;

import java.util.List;

public class CarrierAmountList  {
	
	private Carrier carrier;
		
	private List<ChargePhoneAmount> chargePhoneAmount;
		

	public Carrier getCarrier() {
		return carrier;
	}
	public void setCarrier(Carrier carrier) {
		this.carrier = carrier;
	}
	public List<ChargePhoneAmount> getChargePhoneAmount() {
		return chargePhoneAmount;
	}
	public void setChargePhoneAmount(List<ChargePhoneAmount> chargePhoneAmount) {
		this.chargePhoneAmount = chargePhoneAmount;
	}
	
		

}
