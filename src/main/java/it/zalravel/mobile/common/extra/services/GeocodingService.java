/*
 * Declares an address check whose result comes back through GeocodingCallback, not as a return
 * value; implementers also accept an interceptor.
 */
package it.zalravel.mobile.common.extra.services;

import it.zalravel.mobile.common.extra.services.callbacks.GeocodingCallback;
import it.zalravel.mobile.common.services.ServiceInterceptorCapable;

/**
 * Interface for geocoding service.
 * 
 */
public interface GeocodingService extends ServiceInterceptorCapable{

	public void getAddressValidation(String street, String city, String province, GeocodingCallback callback);
	

}
