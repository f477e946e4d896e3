/*
 * Declares one transfer call; stn and id are adjacent String parameters, so the compiler cannot
 * catch them being swapped.
 */
package it.zalravel.mobile.chatcash.services;

import it.zalravel.mobile.chatcash.services.callbacks.SendMoneyCallback;
import it.zalravel.mobile.chatcash.services.input.SendMoneyInput;
import it.zalravel.mobile.common.services.ServiceInterceptorCapable;

public interface SendMoneyService extends ServiceInterceptorCapable {
public void sendMoney(SendMoneyInput sendMoneyInput, String stn, String id, SendMoneyCallback callback);
}
