/*
 * Asynchronous phone number change request; the callback gets either a payload-free success or an
 * ErrorBean when the change fails.
 */
package it.zalravel.mobile.common.userprofile.services;

import it.zalravel.mobile.common.services.ServiceInterceptorCapable;
import it.zalravel.mobile.common.userprofile.services.callbacks.ModifyPhoneNumberCallback;
import it.zalravel.mobile.common.userprofile.services.input.ModifyPhoneNumberInput;

public interface PhoneNumberService extends ServiceInterceptorCapable {
	public void modifyPhoneNumber(ModifyPhoneNumberInput input, ModifyPhoneNumberCallback callback);
}
