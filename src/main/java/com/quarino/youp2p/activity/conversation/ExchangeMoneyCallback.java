package com.quarino.youp2p.activity.conversation;

/**
 * Callback for send-money and request-money actions to a target, with an optional extra message.
 */
public interface ExchangeMoneyCallback {
	void onSendMoneyOperation(String target, String extraMessage);

	void onRequestMoneyOperation(String target, String extraMessage);
}
