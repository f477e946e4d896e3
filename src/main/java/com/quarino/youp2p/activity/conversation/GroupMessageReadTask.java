/*
 * Runs in the background when a group conversation is read: it marks each message addressed to
 * this user as read locally and sends a read ack with state 2 for incoming ones not yet
 * acknowledged. Completion is tracked by counting: totalCount is the message count, each skipped
 * message raises processedCount at once, and each sent ack raises it later in AckResultCallback.
 * Whichever call brings the counts level lets finishIfAllProcessed copy the collected states onto
 * the adapter's rows and refresh the list on the UI thread.
 */
package com.quarino.youp2p.activity.conversation;

import android.os.Process;

import com.quarino.youp2p.utils.PaymentRequestState;
import com.quarino.youp2p.utils.PreferencesManager;
import com.quarino.youp2p.utils.db.DBHelper;
import com.quarino.youp2p.utils.db.DBMessageBean;

import it.zalravel.mobile.chatcash.services.input.AckInput;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.ChatCashServiceProvider;

@SuppressWarnings("rawtypes")
class GroupMessageReadTask implements Runnable {
	private int totalCount;
	int processedCount;
	/**
	 * Message id to new state, filled by AckResultCallback and applied to adapter rows at the end.
	 */
	HashMap<Long, Integer> messageStates;

	final ConversationGroupActivity.ConversationUpdateCallback conversationUpdateCallback;

	GroupMessageReadTask(ConversationGroupActivity.ConversationUpdateCallback callback) {
		conversationUpdateCallback = callback;
		processedCount = 0;
		totalCount = 0;
		messageStates = new HashMap<>();
	}

	@Override
	public void run() {
		Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

		String myPhone = PreferencesManager.getInstance(ConversationGroupActivity.context).getPhoneNumber();

		List<DBMessageBean> messages;
		// With no open conversation the list is empty, totalCount is 0 and the batch finishes at
		// once.
		if (ConversationGroupActivity.currentConversation != null) {
			messages = ConversationGroupActivity.currentConversation.getMessages();
		} else {
			messages = new ArrayList<>();
		}

		totalCount = messages.size();

		Iterator iterator = messages.iterator();
		final FetchConversations fetchConversations = FetchConversations.getInstance(ConversationGroupActivity.context);
		final DBHelper dbHelper = DBHelper.getInstance(ConversationGroupActivity.context);

		long enrollTimestamp = PreferencesManager.getInstance(ConversationGroupActivity.context).getEnrollTimestamp();

		while (iterator.hasNext()) {
			DBMessageBean message = (DBMessageBean) iterator.next();

			// Messages older than enrollment are skipped: with enrollTimestamp 1000, a message
			// whose text timestamp is 900 is counted and left alone. A zero timestamp disables the
			// check.
			if (enrollTimestamp != 0 &&
					(message.getPaymentTimestamp() < enrollTimestamp || message.getTextTimestamp() < enrollTimestamp)) {
				processedCount++;
				continue;
			}

			// Keeps only messages sent to this user's number, or payments with no recipient
			// number; anything else is counted as processed.
			if (!(message.getToNumber() != null && message.getToNumber().equals(myPhone))
					&& (message.getToNumber() != null || !(message.isPayment() || message.isPayment()))) {
				processedCount++;
				continue;
			}

			// Every kept message is marked read in the database and in the cache, including those
			// skipped just below.
			dbHelper.setRead(message.getAppId());

			if (fetchConversations.getMessage(message.getId()) != null) {
				DBMessageBean readMessage = fetchConversations.getMessage(message.getId());
				readMessage.setMessageRead(true);
			}

			if (message.isPaymentRequest()) { // Se è un payment request
				// Payment requests already accepted or refused need no ack.
				if (message.getPaymentRequestState() == PaymentRequestState.ACCEPTED
						|| message.getPaymentRequestState() == PaymentRequestState.REFUSED) {
					processedCount++;
					continue;
				}
			} else if (message.getMessageState() == 2 || !message.isIncoming()) { // Se messaggio normale già letto o non ricevuto
				processedCount++;
				continue;
			}

			// The ack is sent only for incoming, non-group-change messages from someone else to
			// this user whose state is neither 2 nor -2; the rest are counted here.
			if (
					message.isIncoming() && !message.isChangeGroup() &&
							!message.getFromNumber().equals(PreferencesManager.getInstance(ConversationGroupActivity.context).getPhoneNumber()) &&
							message.getMessageState() != 2 &&
							message.getMessageState() != -2 &&
							message.getToNumber() != null && message.getToNumber().equals(PreferencesManager.getInstance(ConversationGroupActivity.context).getPhoneNumber())// e la destinazione sono io, mando l'ack
					) {
				if (ConversationGroupActivity.context != null && ConversationGroupActivity.context instanceof ConversationGroupActivity && !ConversationGroupActivity.context.isFinishing()) {
					// The ack input is kept in a static field of the activity; AckResultCallback
					// gets this message so its error path can still update it.
					ConversationGroupActivity.ackInput = new AckInput();
					ConversationGroupActivity.ackInput.setMessageId(message.getId());
					ConversationGroupActivity.ackInput.setState(2);

					//noinspection unchecked
					ChatCashServiceProvider.getInstance(ConversationGroupActivity.context).getMessagesService().sendAckWithGroup(ConversationGroupActivity.ackInput, null, new AckResultCallback(GroupMessageReadTask.this, dbHelper, fetchConversations, message), null);
				}
			} else {
				processedCount++;
			}
		}

		// Finishes batches where every message was counted here; with acks pending, the last
		// AckResultCallback call finishes instead.
		finishIfAllProcessed();
	}

	final void finishIfAllProcessed() {
		// Runs only once every message has been counted; each non-separator row's id is compared
		// against every recorded state.
		if (totalCount == processedCount) {
			for (Message m : ConversationGroupActivity.messageListForAdapter) {
				if (!m.isSeparator()) {
					for (Map.Entry entry : messageStates.entrySet()) {
						if (m.getMessageId() == ((Long) entry.getKey()).longValue()) {
							m.setMessageState((Integer) entry.getValue());
						}
					}
				}
			}

			// The refresh is posted only while the group activity is still open.
			if (ConversationGroupActivity.context != null && ConversationGroupActivity.context instanceof ConversationGroupActivity && !ConversationGroupActivity.context.isFinishing()) {
				ConversationGroupActivity.context.runOnUiThread(new AdapterRefreshTask(GroupMessageReadTask.this));
			}
		}
	}
}
