package com.quarino.youp2p.activity.callback;

import it.zalravel.mobile.chatcash.services.output.ChatGroup;

import java.util.List;

/**
 * Callback utilizzato per passare il risultato dell'operazione di recupero dei
 * Gruppi di Chat tra gli utenti chatCash.
 * 
 */
public interface UpdateChatListCallback {

	/**
	 * The flag reports whether any group exists, so callers need not inspect the list.
	 */
	void updateChatListSuccess(List<ChatGroup> groupList, boolean hasGroups);
}
