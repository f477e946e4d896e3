/*
 * Nested read-only beans that mirror the reply JSON: GeocodingOutput holds the results list, each
 * Result holds its address components, and each component carries a long name, a short name and a
 * list of type strings.
 */
package it.zalravel.mobile.common.extra.services.output;

import com.google.gson.annotations.SerializedName;

import it.zalravel.mobile.common.services.output.PlanOutput;

import java.util.List;

/**
 * Reply of the geocoding API, read as the bare object (PlanOutput): the results, each with its
 * address components. The JSON names are the API's own.
 */
public class GeocodingOutput implements PlanOutput {

	private List<Result> results;

	public List<Result> getResults() {
		return results;
	}

	/**
	 * One address found for the query.
	 */
	public static class Result {

		@SerializedName("address_components")
		private List<AddressComponent> addressComponents;

		public List<AddressComponent> getAddressComponents() {
			return addressComponents;
		}
	}

	/**
	 * One part of an address (street number, route, locality, ...), named by its types.
	 */
	public static class AddressComponent {

		@SerializedName("long_name")
		private String longName;
		@SerializedName("short_name")
		private String shortName;
		/**
		 * Needs no annotation, because the JSON key and the field name are both types.
		 */
		private List<String> types;

		public String getLongName() {
			return longName;
		}

		public String getShortName() {
			return shortName;
		}

		public List<String> getTypes() {
			return types;
		}
	}
}
