/*
 * Declares the messaging operations; every method takes a String stn, and the send and
 * acknowledgement methods also take a trailing String roomId after the callback. Inputs and
 * callbacks are distinct types per operation, except that both message-retrieval variants share
 * GetMessagesInput and GetMessagesWithDynamicCallback.
 */
package it.zalravel.mobile.chatcash.services;

import it.zalravel.mobile.chatcash.services.callbacks.AckCallback;
import it.zalravel.mobile.chatcash.services.callbacks.AckListWithGroupCallback;
import it.zalravel.mobile.chatcash.services.callbacks.GetMediaCallback;
import it.zalravel.mobile.chatcash.services.callbacks.GetMessagesWithDynamicCallback;
import it.zalravel.mobile.chatcash.services.callbacks.GetPublicKeysCallback;
import it.zalravel.mobile.chatcash.services.callbacks.SendMessageCallback;
import it.zalravel.mobile.chatcash.services.callbacks.SendMessageGroupCallback;
import it.zalravel.mobile.chatcash.services.input.AckInput;
import it.zalravel.mobile.chatcash.services.input.GetMediaInput;
import it.zalravel.mobile.chatcash.services.input.GetMessagesInput;
import it.zalravel.mobile.chatcash.services.input.GetPublicKeysInput;
import it.zalravel.mobile.chatcash.services.input.SendGroupMessageInput;
import it.zalravel.mobile.chatcash.services.input.SendMessageInput;
import it.zalravel.mobile.common.services.ServiceInterceptorCapable;

public interface MessagesService extends ServiceInterceptorCapable {
/**
 * roomId comes after the callback rather than before it, so positional calls must place it last.
 */
public void sendMessage(SendMessageInput sendMessageInput, String stn, SendMessageCallback sendMessageCallback, String roomId); 

public void getWithDynamic(GetMessagesInput retrieveMessageInput, String stn, GetMessagesWithDynamicCallback callback);

/**
 * Same parameter types as getWithDynamic, so only the method name tells the two apart.
 */
public void getWithDynamicAndContact(GetMessagesInput retrieveMessageInput, String stn, GetMessagesWithDynamicCallback callback);

public void getMedia(GetMediaInput getMedia, String stn, GetMediaCallback callback);

public void getPublicKeys(GetPublicKeysInput getPublickeysinput,String stn, GetPublicKeysCallback callback);

public void sendGroup(SendGroupMessageInput sendMessageInput, String stn, SendMessageGroupCallback sendMessageGroupCallback, String roomId);

public void sendAckWithGroup(AckInput ackInput, String stn, AckCallback callback, String roomId);

/**
 * votes is declared as Object, so the compiler accepts any argument here and this signature does
 * not fix the expected type.
 */
public void sendAckListWithGroup(Object votes, String stn, AckListWithGroupCallback callback, String roomId);
}
