/*
 * Declares a single account deletion taking a DeleteAccountInput and a DeleteAccountCallback, with
 * no value returned from the call.
 */
package it.zalravel.mobile.chatcash.services;

import it.zalravel.mobile.chatcash.services.callbacks.DeleteAccountCallback;
import it.zalravel.mobile.chatcash.services.input.DeleteAccountInput;
import it.zalravel.mobile.common.services.ServiceInterceptorCapable;

public interface DeleteAccountService extends ServiceInterceptorCapable {
public void deleteAccount(DeleteAccountInput userName, DeleteAccountCallback callback);
}
