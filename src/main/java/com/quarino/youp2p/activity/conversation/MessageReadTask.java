/*
 * Runs on a worker thread at background priority over the messages of the conversation held in
 * ConversationActivity's static fields. Each message is first marked read in the database and in
 * the FetchConversations cache. Incoming messages that are neither already in state 2 or -2 nor
 * settled payment requests are acked with state 2. Every message is counted either at once or when
 * its ack callback fires. The loop and the callbacks share processedCount and messageStates. When
 * the count reaches the total, the collected states are copied onto the static adapter list and
 * the list is refreshed on the UI thread.
 */
package com.quarino.youp2p.activity.conversation;

import android.os.Process;

import com.quarino.youp2p.activity.ConversationUtils;
import com.quarino.youp2p.utils.PaymentRequestState;
import com.quarino.youp2p.utils.db.DBHelper;
import com.quarino.youp2p.utils.db.DBMessageBean;

import it.zalravel.mobile.chatcash.services.callbacks.AckCallback;
import it.zalravel.mobile.chatcash.services.input.AckInput;
import it.zalravel.mobile.chatcash.services.output.AckOutput;
import it.zalravel.mobile.common.services.output.ErrorBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.ChatCashServiceProvider;

/**
 * Background job that marks every message of the open conversation read and sends a read ack for
 * incoming ones not yet acknowledged.
 */
class MessageReadTask implements Runnable {

    final ConversationActivity.RefreshMessage refreshMessage;
    /**
     * Increased by the loop for each message it skips and by each ack callback; it never
     * decreases.
     */
    int processedCount = 0;
    private int totalCount = 0;
    /**
     * Maps a server message id to the state learned from an ack; refreshWhenDone copies these onto
     * the matching UI rows.
     */
    HashMap<Long, Integer> messageStates = new HashMap<Long, Integer>();

    MessageReadTask(ConversationActivity.RefreshMessage refreshMessage) {
        super();
        this.refreshMessage = refreshMessage;
    }

    @Override
    public void run() {
        // Background priority, so the loop does not compete with the UI thread.
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        List<DBMessageBean> messageList;
        // With no current conversation the list is empty, so the total is 0 and the final
        // refreshWhenDone refreshes at once.
        if (ConversationActivity.currentConversation != null) {
            messageList = ConversationActivity.currentConversation.getMessages();
        } else {
            messageList = new ArrayList<DBMessageBean>();
        }
        // The UI refresh fires only when processedCount reaches this total, so each message must
        // be counted exactly once.
        totalCount = messageList.size();
        Iterator<DBMessageBean> messageIterator = messageList.iterator();
        // Both singletons are reached through the activity's static context, which is read again
        // later for the finishing checks.
        final FetchConversations fetchConversations = FetchConversations.getInstance(ConversationActivity.context);
        final DBHelper dbHelper = DBHelper.getInstance(ConversationActivity.context);
        while(messageIterator.hasNext()) {
            final DBMessageBean dbBean = messageIterator.next();
            dbHelper.setRead(dbBean.getAppId());
            // Assumes the cached conversation still holds this app id; a missing entry would throw
            // here.
            fetchConversations.getMessage(dbBean.getAppId()).setMessageRead(true);
            // The first filter counts and skips settled payment requests, plus non-request
            // messages that are outgoing or already in state 2; for example, an outgoing text in
            // state 1 is skipped here.
            if (dbBean.isPaymentRequest() && (dbBean.getPaymentRequestState() == PaymentRequestState.ACCEPTED || dbBean.getPaymentRequestState() == PaymentRequestState.REFUSED)
                    || !dbBean.isPaymentRequest() && (dbBean.getMessageState() == 2 || !dbBean.isIncoming())) {
                //allora non faccio niente
                processedCount++;
                continue;
            }
            // This filter then catches open payment requests: outgoing ones, and incoming ones in
            // state 2 or -2. An incoming request with delivery state 1 passes on to the ack.
            if (!dbBean.isIncoming() || dbBean.getMessageState() == 2 || dbBean.getMessageState() == -2) {
                processedCount++;
                continue;
            }
            // When the activity is gone the message is skipped without counting, so the final
            // refresh never runs.
            if (ConversationActivity.context == null || !(ConversationActivity.context instanceof ConversationActivity) || ((ConversationActivity)ConversationActivity.context).isFinishing()) {
                continue;
            } else {
                // The ack names the server id (getId) and asks for state 2, while the database and
                // the cache are keyed by app id.
                final AckInput ackInput = new AckInput();
                ackInput.setMessageId(dbBean.getId());
                ackInput.setState(2);
                // The loop does not wait for the reply; counting for this message happens only in
                // one of the two callbacks.
                ChatCashServiceProvider.getInstance(ConversationActivity.context).getMessagesService().sendAckWithGroup(ackInput, null, new AckCallback() {

                    @Override
                    public void onAckSuccess(AckOutput result) {
                        // Counted before anything else, so even a reply without a message id moves
                        // the count toward the total.
                        processedCount++;
                        if (result.getMessageId() != null) {
                            // A missing state in the reply is treated as state 2.
                            int state = result.getState() != null ? result.getState() : 2;
                            dbHelper.setMessageState(dbBean.getAppId(), state);
                            DBMessageBean updatedMessage = fetchConversations.getMessage(dbBean.getAppId());
                            if (updatedMessage != null) {
                                // The cache gets the requested state 2 while the database and the
                                // UI map get the reply state, so they can differ.
                                updatedMessage.setMessageState(ackInput.getState());
                                // Keyed by the id in the reply, which refreshWhenDone compares
                                // with each UI row's message id.
                                messageStates.put(result.getMessageId(), state);
                            }
                        }
                        refreshWhenDone();
                    }

                    @Override
                    public void onAckError(ErrorBean errorBean) {
                        processedCount++;
                        // Error code 9005 is handled by marking the message state 2 as if the ack
                        // succeeded; other errors leave the state as is.
                        if (errorBean != null && "9005".equals(errorBean.getErrorCode())) {
                            dbHelper.setMessageState(dbBean.getAppId(), 2);
                            DBMessageBean updatedMessage = fetchConversations.getMessage(dbBean.getAppId());
                            if (updatedMessage != null) {
                                updatedMessage.setMessageState(2);
                                // Here the key is the message's own server id, since an error
                                // carries none.
                                messageStates.put(dbBean.getId(), 2);
                            }
                        }
                        refreshWhenDone();
                    }
                }, null);
            }
        }
        // Covers the case where every message was skipped, or the list was empty, and no callback
        // will come.
        refreshWhenDone();
    }

    /**
     * Package-visible and final; the equality test means that, for example, with a total of 3, two
     * skipped messages and one ack, only the ack callback's call finds 3 == 3.
     */
    final void refreshWhenDone() {
        // Callbacks and the loop all call this; only the one that makes the counts equal applies
        // the states.
        if (totalCount == processedCount) {
            // For each non-separator row, every collected state is checked; rows are matched to
            // states by message id.
            for (Message uiMessage : ConversationActivity.messageListForAdapter) {
                if (uiMessage.isSeparator()) {
                    continue;
                }
                for (Map.Entry<Long, Integer> stateEntry: messageStates.entrySet()) {
                    // Compares a boxed key with a primitive id, so the key is unboxed and compared
                    // by value.
                    if (uiMessage.getMessageId() == stateEntry.getKey()) {
                        uiMessage.setMessageState(stateEntry.getValue());
                    }
                }
            }
            // If the activity is gone, the states are still written to the static list but no
            // redraw is posted.
            if (ConversationActivity.context == null || !(ConversationActivity.context instanceof ConversationActivity) || ((ConversationActivity)ConversationActivity.context).isFinishing()) {
                return;
            } else {
                ((ConversationActivity)ConversationActivity.context).runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        // The redraw runs only while the list view and its adapter exist.
                        if (ConversationActivity.messagesListView != null && ConversationActivity.messagesListView.getAdapter() != null) {
                            ConversationUtils.refreshMessagesAdapter(ConversationActivity.messagesListView, ConversationActivity.context);
                        }
                    }
                });
            }
        }
    }
}
