/*
 * Declares a request for a map image of a point at a zoom level, delivered with its requestId to
 * StaticMapCallback.
 */
package it.zalravel.mobile.common.extra.services;

import it.zalravel.mobile.common.extra.services.callbacks.StaticMapCallback;
import it.zalravel.mobile.common.services.ServiceInterceptorCapable;

/**
 * Interface for static map service.
 */
public interface StaticMapService extends ServiceInterceptorCapable{

	public void getStaticMap(String lat, String lng, String zoom,String requestId, StaticMapCallback callback);

}
