/*
 * Reply bean holding the list of Carrier objects in carrierList, read through one getter.
 */
package it.zalravel.mobile.common.phone.services.output;

import it.zalravel.mobile.common.services.output.DataWrapperOutput;

import java.util.List;

/**
 * Carriers that can be topped up.
 */
public class CarrierListOutput implements DataWrapperOutput {

	private List<Carrier> carrierList;

	public List<Carrier> getCarrierList() {
		return carrierList;
	}
}
