/*
 * Asynchronous email change request; the input carries the new data and the callback receives
 * either a bare success or an ErrorBean.
 */
package it.zalravel.mobile.common.userprofile.services;

import it.zalravel.mobile.common.services.ServiceInterceptorCapable;
import it.zalravel.mobile.common.userprofile.services.callbacks.ModifyEmailCallback;
import it.zalravel.mobile.common.userprofile.services.input.ModifyEmailInput;

public interface EmailService extends ServiceInterceptorCapable {
	public void modifyEmail(ModifyEmailInput input, ModifyEmailCallback callback);
}
