package com.quarino.youp2p.activity.callback;

import com.quarino.youp2p.activity.conversation.Conversation;

import java.util.Map;

public interface WaitingPaymentRequestCallBack {

	/**
	 * Receives postponed conversations keyed by a string identifier.
	 */
	void onPostPonedReady(Map<String,Conversation> contactListPostponed);
}
