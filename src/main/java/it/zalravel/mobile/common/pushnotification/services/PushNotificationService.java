/*
 * Declares push-notification registration: the caller passes the registration input and a
 * callback, and extending ServiceInterceptorCapable brings in the interceptor setter.
 */
package it.zalravel.mobile.common.pushnotification.services;

import it.zalravel.mobile.common.pushnotification.services.callbacks.RegisterPushNotificationCallback;
import it.zalravel.mobile.common.pushnotification.services.input.RegisterPushNotificationInput;
import it.zalravel.mobile.common.services.ServiceInterceptorCapable;

public interface PushNotificationService extends ServiceInterceptorCapable {
	
	
	void registerPush(RegisterPushNotificationInput input, RegisterPushNotificationCallback callback);

}
