/*
 * Mutable bean with code and name strings, each with a getter and setter; CarrierListOutput
 * carries a list of these.
 */
package it.zalravel.mobile.common.phone.services.output;

/**
 * A phone carrier.
 */
public class Carrier {

	private String carrierCode;
	private String carrierName;

	public String getCarrierCode() {
		return carrierCode;
	}

	public void setCarrierCode(String carrierCode) {
		this.carrierCode = carrierCode;
	}

	public String getCarrierName() {
		return carrierName;
	}

	public void setCarrierName(String carrierName) {
		this.carrierName = carrierName;
	}
}
