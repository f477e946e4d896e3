package it.zalravel.mobile.common.services;

import it.zalravel.mobile.common.services.interceptor.ServiceInterceptor;

/**
 * The implementor of this interface is capable of getting a ServiceInterceptor.
 * This object will be called to perform a Web service request. Through the ServiceInterceptor,
 * the caller will override the default in/out parameters and replace the standard behaviour
 * with custom actions.
 */
public interface ServiceInterceptorCapable {

	/**
	 * Set the serviceInterceptor for overriding the serviceInterceptor behaviour
	 * @param serviceInterceptor : the interceptor to use over a Web Service call
	 */
	public void setServiceInterceptor(ServiceInterceptor serviceInterceptor);
}
