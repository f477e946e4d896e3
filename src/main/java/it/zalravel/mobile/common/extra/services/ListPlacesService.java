/*
 * Declares a search for places around a point and radius, with results delivered to
 * ListPlacesCallback; an interceptor can be set.
 */
package it.zalravel.mobile.common.extra.services;

import it.zalravel.mobile.common.extra.services.callbacks.ListPlacesCallback;
import it.zalravel.mobile.common.services.ServiceInterceptorCapable;

/**
 * Interface for list places service.
 * 
 *
 */
public interface ListPlacesService extends ServiceInterceptorCapable{

	public void getListPlaces(String lat, String lng, String radius, ListPlacesCallback callback);

}
