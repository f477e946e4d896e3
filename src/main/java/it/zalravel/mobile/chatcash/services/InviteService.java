/*
 * Declares one invite operation taking an InviteInput, an stn string and an InviteCallback.
 */
package it.zalravel.mobile.chatcash.services;

import it.zalravel.mobile.chatcash.services.callbacks.InviteCallback;
import it.zalravel.mobile.chatcash.services.input.InviteInput;
import it.zalravel.mobile.common.services.ServiceInterceptorCapable;

public interface InviteService extends ServiceInterceptorCapable {
	public void sendInvite(InviteInput InviteInput, String stn, InviteCallback callback);
}
