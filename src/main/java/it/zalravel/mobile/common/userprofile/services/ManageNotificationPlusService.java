/*
 * Asynchronous update of notification settings from the given input; the callback receives either
 * a payload-free success or an ErrorBean describing the failure.
 */
package it.zalravel.mobile.common.userprofile.services;

import it.zalravel.mobile.common.services.ServiceInterceptorCapable;
import it.zalravel.mobile.common.userprofile.services.callbacks.ManageNotificationPlusCallback;
import it.zalravel.mobile.common.userprofile.services.input.ManageNotificationPlusInput;

public interface ManageNotificationPlusService extends ServiceInterceptorCapable {
	public void manageNotificationPlus(ManageNotificationPlusInput input, ManageNotificationPlusCallback callback);
}
