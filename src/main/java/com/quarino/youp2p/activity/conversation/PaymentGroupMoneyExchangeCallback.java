/*
 * Callback that receives a boolean flag and the pending PaymentData messages of a group money
 * exchange operation.
 */
package com.quarino.youp2p.activity.conversation;

import com.quarino.youp2p.activity.groupchat.PaymentData;

import java.util.ArrayList;

public interface PaymentGroupMoneyExchangeCallback{
	public void onPaymentGroupMoneyExchangeOperation(boolean errore,ArrayList<PaymentData> pendingMessages);
}
