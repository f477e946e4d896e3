/*
 * Declares one operation that takes a MuteUserInput and a MuteUserCallback and returns void.
 */
package it.zalravel.mobile.chatcash.services;

import it.zalravel.mobile.chatcash.services.callbacks.MuteUserCallback;
import it.zalravel.mobile.chatcash.services.input.MuteUserInput;
import it.zalravel.mobile.common.services.ServiceInterceptorCapable;

public interface MuteUserService extends ServiceInterceptorCapable {
public void muteUser(MuteUserInput muteUser, MuteUserCallback callback);
}
