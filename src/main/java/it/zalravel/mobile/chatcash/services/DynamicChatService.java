/*
 * Declares one query for dynamic chats, given a RetrieveDynamicChatInput and a
 * GetDynamicChatsCallback, and extends ServiceInterceptorCapable like the other services.
 */
package it.zalravel.mobile.chatcash.services;

import it.zalravel.mobile.chatcash.services.callbacks.GetDynamicChatsCallback;
import it.zalravel.mobile.chatcash.services.input.RetrieveDynamicChatInput;
import it.zalravel.mobile.common.services.ServiceInterceptorCapable;

public interface DynamicChatService extends ServiceInterceptorCapable {
	public void getDynamicChats(RetrieveDynamicChatInput retrieveDynamicChatInput, GetDynamicChatsCallback callback);
}
