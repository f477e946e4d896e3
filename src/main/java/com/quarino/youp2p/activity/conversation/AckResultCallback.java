/*
 * Handles the server's reply to one read ack sent by GroupMessageReadTask. On either outcome it
 * counts the message as processed on the shared task, records any new state in the database, in
 * the cached message and in the task's messageStates map, and then lets the task check whether the
 * whole batch is done.
 */
package com.quarino.youp2p.activity.conversation;

import com.quarino.youp2p.utils.db.DBHelper;
import com.quarino.youp2p.utils.db.DBMessageBean;

import it.zalravel.mobile.chatcash.services.callbacks.AckCallback;
import it.zalravel.mobile.chatcash.services.output.AckOutput;
import it.zalravel.mobile.common.services.output.ErrorBean;

class AckResultCallback implements AckCallback {
	final GroupMessageReadTask readTask;
	final DBHelper dbHelper;
	final FetchConversations fetchConversations;
	/**
	 * The message the ack was sent for; the error path uses its id because an error reply carries
	 * none.
	 */
	final DBMessageBean messageBean;

	AckResultCallback(GroupMessageReadTask task, DBHelper helper, FetchConversations conversations, DBMessageBean bean) {
		readTask = task;
		dbHelper = helper;
		fetchConversations = conversations;
		messageBean = bean;
	}

	@Override
	public void onAckSuccess(AckOutput output) {

		// Incremento il contatore dei messaggi processati
		readTask.processedCount++;

		// Default state when the reply carries none, the same state the ack was sent with.
		int state = 2;

		if (output.getMessageId() != null) {
			if (output.getState() != null) {
				state = output.getState();
			}
			dbHelper.setMessageStateById(output.getMessageId(), state);
			// Only messages still cached get their in-memory state updated and an entry in
			// messageStates, which finishIfAllProcessed later copies onto adapter rows.
			if (fetchConversations.getMessage(output.getMessageId()) != null) {
				DBMessageBean message = fetchConversations.getMessage(output.getMessageId());
				message.setMessageState(state);
				readTask.messageStates.put(output.getMessageId(), state);
			}
		}

		readTask.finishIfAllProcessed();
	}

	@Override
	public void onAckError(ErrorBean errorBean) {
		readTask.processedCount++;

		// Error code "9005" still gives the message state 2; any other error leaves its state
		// unchanged.
		if (errorBean != null && "9005".equals(errorBean.getErrorCode())) {
			dbHelper.setMessageStateById(messageBean.getId(), 2);

			DBMessageBean message = fetchConversations.getMessage(messageBean.getId());

			if (message != null) {
				message.setMessageState(2);
				readTask.messageStates.put(messageBean.getId(), 2);
			}
		}

		// Called on both paths so a failed ack still counts toward completing the batch.
		readTask.finishIfAllProcessed();
	}
}
