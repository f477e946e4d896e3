package it.zalravel.mobile.common.extra.services.callbacks;

import it.zalravel.mobile.common.extra.services.output.GeocodingOutput;
import it.zalravel.mobile.common.services.output.ErrorBean;

/**
 * Callback for geocoding service.
 */
public interface GeocodingCallback  {
	
	/**
	 * Geocoding success action
	 * 
	 * @param output
	 */
	public void onGeocodingSuccess(GeocodingOutput output);
	
	/**
	 * Geocoding failed action
	 * 
	 * @param error
	 */
	public void onGeocodingFailed(ErrorBean error);
	
}
