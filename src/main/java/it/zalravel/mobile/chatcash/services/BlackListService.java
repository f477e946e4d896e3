/*
 * Declares three blacklist operations: a read that takes only a callback, a write of a whole
 * BlackListInput, and a write of one BlackListUserInput, each with a distinct callback type.
 */
package it.zalravel.mobile.chatcash.services;

import it.zalravel.mobile.chatcash.services.callbacks.GetBlackListCallback;
import it.zalravel.mobile.chatcash.services.callbacks.PutBlackListCallback;
import it.zalravel.mobile.chatcash.services.callbacks.PutBlackListUserCallback;
import it.zalravel.mobile.chatcash.services.input.BlackListInput;
import it.zalravel.mobile.chatcash.services.input.BlackListUserInput;
import it.zalravel.mobile.common.services.ServiceInterceptorCapable;

public interface BlackListService extends ServiceInterceptorCapable {
	/**
	 * Takes no input object, only the callback.
	 */
	void getBlackList(GetBlackListCallback callback);
	
	void putBlackList(BlackListInput blackListInput, PutBlackListCallback callback);
	
	void putBlackListUser(BlackListUserInput blackListUserInput, PutBlackListUserCallback callback);
}
