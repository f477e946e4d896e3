/*
 * Declares a single getUrl operation that takes no input, only a StoreUrlCallback.
 */
package it.zalravel.mobile.chatcash.services;

import it.zalravel.mobile.chatcash.services.callbacks.StoreUrlCallback;
import it.zalravel.mobile.common.services.ServiceInterceptorCapable;

public interface StoreUrlService extends ServiceInterceptorCapable {
	public void getUrl(StoreUrlCallback storeUrlCallback);
}
