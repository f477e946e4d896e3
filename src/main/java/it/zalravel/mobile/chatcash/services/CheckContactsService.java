/*
 * Declares a single contact check that takes a CheckContactsInput and a CheckContactsCallback and
 * returns nothing to the caller.
 */
package it.zalravel.mobile.chatcash.services;

import it.zalravel.mobile.chatcash.services.callbacks.CheckContactsCallback;
import it.zalravel.mobile.chatcash.services.input.CheckContactsInput;
import it.zalravel.mobile.common.services.ServiceInterceptorCapable;

public interface CheckContactsService extends ServiceInterceptorCapable {
public void checkContacts(CheckContactsInput checkContactsInput, CheckContactsCallback checkContactsCallback);
}
