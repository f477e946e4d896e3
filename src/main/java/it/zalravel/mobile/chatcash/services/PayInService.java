/*
 * Declares a single pay-in operation, taking a PayInInput and a PayInCallback.
 */
package it.zalravel.mobile.chatcash.services;

import it.zalravel.mobile.chatcash.services.callbacks.PayInCallback;
import it.zalravel.mobile.chatcash.services.input.PayInInput;
import it.zalravel.mobile.common.services.ServiceInterceptorCapable;

public interface PayInService extends ServiceInterceptorCapable {
public void payIn(PayInInput payInInput, PayInCallback callback);
}
