/*
 * Declares one operation that takes an EditLimitsPlus object and an EditLimitsPlusCallback,
 * returning void.
 */
package it.zalravel.mobile.chatcash.services;

import it.zalravel.mobile.chatcash.services.callbacks.EditLimitsPlusCallback;
import it.zalravel.mobile.chatcash.services.input.EditLimitsPlus;
import it.zalravel.mobile.common.services.ServiceInterceptorCapable;

public interface EditLimitsPlusService extends ServiceInterceptorCapable {
	public void editLimitsPlus(EditLimitsPlus editLimitsPlus, EditLimitsPlusCallback callback);
}
