/*
 * Reply bean pairing the operation id string with a CarrierAmountList object; it has no setters,
 * so both are null until the reply fills them.
 */
package it.zalravel.mobile.common.phone.services.output;

import it.zalravel.mobile.common.services.output.DataWrapperOutput;

import java.util.List;

/**
 * Top-up amounts of a carrier and the id of the operation.
 */
public class ChargePhoneParametersOutput implements DataWrapperOutput {

	private String idOperazione;
	private CarrierAmountList carriersAmountList;

	public String getIdOperazione() {
		return idOperazione;
	}

	public CarrierAmountList getCarriersAmountList() {
		return carriersAmountList;
	}
}
