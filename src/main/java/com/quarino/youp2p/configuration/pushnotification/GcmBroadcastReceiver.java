/*
 * Handles push intents from Google Cloud Messaging: it saves any registration id that arrives,
 * then processes data messages in one of two ways. If a message id is present, the push is a
 * status update: the delivery or payment-request state is written to the database, the in-memory
 * conversation cache and whichever conversation screen is open, and group wrapper messages get a
 * state rolled up from their children. An acknowledgement may then be sent to the server. Without
 * a message id, the push announces a chat message, which leads to a notification and a refresh or
 * server fetch of messages. The appContext and notificationSound fields are set in onReceive and
 * read later by the notification helpers and the asynchronous service callbacks, so onReceive must
 * run first.
 */
package com.quarino.youp2p.configuration.pushnotification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.MainActivity;
import com.quarino.youp2p.activity.SplashScreenActivity;
import com.quarino.youp2p.activity.contact.Contact;
import com.quarino.youp2p.activity.contact.FetchContactsInfo;
import com.quarino.youp2p.activity.conversation.Conversation;
import com.quarino.youp2p.activity.conversation.ConversationActivity;
import com.quarino.youp2p.activity.conversation.ConversationGroupActivity;
import com.quarino.youp2p.activity.conversation.ConversationsListFragment;
import com.quarino.youp2p.activity.conversation.FetchConversations;
import com.quarino.youp2p.activity.conversation.FetchDynamicChat;
import com.quarino.youp2p.activity.conversation.UpdateMessages;
import com.quarino.youp2p.activity.groupchat.FetchChatGroup;
import com.quarino.youp2p.utils.DoLogin;
import com.quarino.youp2p.utils.PaymentRequestState;
import com.quarino.youp2p.utils.PreferencesManager;
import com.quarino.youp2p.utils.Utils;
import com.quarino.youp2p.utils.db.DBHelper;
import com.quarino.youp2p.utils.db.DBMessageBean;
import com.quarino.youp2p.view.AlertUtils;

import it.zalravel.mobile.chatcash.services.callbacks.AckCallback;
import it.zalravel.mobile.chatcash.services.callbacks.GetDynamicChatsCallback;
import it.zalravel.mobile.chatcash.services.callbacks.GetGroupsCallback;
import it.zalravel.mobile.chatcash.services.callbacks.GetMessagesWithDynamicCallback;
import it.zalravel.mobile.chatcash.services.input.AckInput;
import it.zalravel.mobile.chatcash.services.input.GetMessagesInput;
import it.zalravel.mobile.chatcash.services.input.RetrieveDynamicChatInput;
import it.zalravel.mobile.chatcash.services.input.RetrieveDynamicChatInputObject;
import it.zalravel.mobile.chatcash.services.output.AckOutput;
import it.zalravel.mobile.chatcash.services.output.GetGroupsOutput;
import it.zalravel.mobile.chatcash.services.output.GetMessagesOutput;
import it.zalravel.mobile.chatcash.services.output.RetrieveDynamicChatOutput;
import it.zalravel.mobile.chatcash.services.output.RetrieveDynamicChatOutputObject;
import it.zalravel.mobile.common.services.output.ErrorBean;
import it.zalravel.mobile.common.utils.CommonUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import unnamed.ChatCashServiceProvider;
import android.support.v4.app.NotificationCompat;
import unnamed.NotificationSpecification;
import unnamed.RegistrationStore;

/**
 * Also serves as the callback for the message fetch started in notifyMessage, so its handlers run
 * after onReceive has set appContext.
 */
public class GcmBroadcastReceiver extends BroadcastReceiver implements GetMessagesWithDynamicCallback {

    /**
     * Extras key for a value that onReceive reads into userState.
     */
    public static final String USER_UP_TO_DATE = "UP";

    private static String LOG_TAG = GcmBroadcastReceiver.class.getSimpleName();
    /**
     * Replaced on every onReceive and read at call time by the helpers and by every service
     * callback created here.
     */
    private Context appContext;
    private static final String APP_NAME = "Chat&Cash";
    /**
     * Set per data message from the SOUND extra; a non-empty value makes both notification
     * builders use the ringtone, vibration and, for chat notifications, the LED.
     */
    private String notificationSound;
    /**
     * Keys looked up in the push extras bundle; MESSAGE_ID selects the status-update path, and
     * CHAT_PHONE and CHAT_GROUP pick the chat for a notification.
     */
    public static final String CHAT_PHONE = "CHAT_PHONE";
    public static final String CHAT_GROUP = "CHAT_GROUP";
    public static final String TITLE = "title";
    public static final String TEXT = "text";
    public static final String SOUND = "sound";
    public static final String MESSAGE_ID = "ID";
    public static final String MESSAGE_STATE = "MS";
    public static final String PAYMENT_STATE = "PS";

    @Override
    public void onReceive(final Context context, Intent intent) {
        // Stored before anything else because the helpers and asynchronous callbacks read the
        // field rather than the parameter.
        appContext = context;
        try {
            // An intent with no extras ends handling here, before the registration check and the
            // message-type dispatch.
            if (intent.getExtras() == null) {
                return;
            }
            String registrationId = intent.getExtras().getString("registration_id");
            // A registration id is saved, and processing continues with the same extras.
            if (registrationId != null && !registrationId.isEmpty()) {
                Log.i(LOG_TAG, "RegistrationId: " + registrationId);
                RegistrationStore.saveRegistrationId(registrationId, appContext);
            }
        } catch (NegativeArraySizeException e) {
            return;
        }

        Bundle extras = intent.getExtras();

        GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(appContext);
        // An empty bundle is ignored; only MESSAGE_TYPE_MESSAGE intents do any work below.
        if (!extras.isEmpty()) {
            String messageType = gcm.getMessageType(intent);

            if (GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR.equals(messageType)) {
                // send errors are ignored
            } else if (GoogleCloudMessaging.MESSAGE_TYPE_DELETED.equals(messageType)) {
                // deleted messages are ignored
            } else if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE.equals(messageType)) {
                final String chatPhone = extras.getString(CHAT_PHONE);
                final String chatGroup = extras.getString(CHAT_GROUP);
                final String title = extras.getString(TITLE);
                String messageID = extras.getString(MESSAGE_ID);
                String messageState = extras.getString(MESSAGE_STATE);
                String paymentState = extras.getString(PAYMENT_STATE);
                String userState = extras.getString(USER_UP_TO_DATE);
                notificationSound = extras.getString(SOUND);
                final String text = extras.getString(TEXT);
                AckInput ackInput = null;

                // A message id means a status update for a stored message; this path shows no
                // notification.
                if (messageID != null) {
                    try {
                        // A non-numeric id, message state or payment state throws
                        // NumberFormatException, caught below, which ends the update; a message
                        // state already applied stays applied if the payment state then fails to
                        // parse.
                        long id = Long.parseLong(messageID);
                        // A null result skips both update blocks, and ackInput stays null, so no
                        // acknowledgement is sent.
                        DBMessageBean message = FetchConversations.getInstance(appContext).getMessage(id);
                        final String myNumber = PreferencesManager.getInstance(context).getPhoneNumber();

                        if (messageState != null && message != null) {
                            // Runs before the check below, which reads the state held by the bean.
                            updateMessageState(id, Integer.parseInt(messageState));

                            // A one-to-one message (group id 0) with no payment state asks for an
                            // acknowledgement flagged for deletion only when its state is 2; any
                            // other case with a wrapper id rolls states up to the wrapper.
                            if (message.getGroupId() == 0 && paymentState == null) {
                                if (message.getMessageState() == 2) {
                                    ackInput = new AckInput();
                                    ackInput.setMessageId(message.getId());
                                    ackInput.setToDelete(true);
                                }
                            } else if (message.getMessageGroupId() != 0) {
                                List<DBMessageBean> wrapper = DBHelper.getInstance(context).getMessageChildrenFromWrapperById(message.getMessageGroupId());
                                boolean isRead = true;
                                boolean isDelivered = true;

                                // Own child is skipped; a child below state 1 clears both flags
                                // and stops the scan, and a child below 2 clears only isRead.
                                // Example: other children at states 2, 1, 2 give delivered but not
                                // read, so the wrapper gets 1; states 2, 0 stop early and leave
                                // the wrapper unchanged. With no other children the wrapper gets
                                // 2.
                                for (DBMessageBean msg : wrapper) {
                                    if (msg.getToNumber().equals(myNumber)) {
                                        continue;
                                    }

                                    if (msg.getMessageState() < 1) {
                                        isDelivered = false;
                                        isRead = false;
                                        break;
                                    }

                                    if (msg.getMessageState() < 2) {
                                        isRead = false;
                                    }
                                }

                                if (isRead) {
                                    // The wrapper itself is found by its app id, a different key
                                    // from the wrapper id used to list its children.
                                    DBMessageBean msgWrapper = FetchConversations.getInstance(appContext).getMessage(message.getMessageGroupAppId());

                                    if (msgWrapper != null) {
                                        updateMessageState(msgWrapper.getId(), 2);
                                    }
                                } else if (isDelivered) {
                                    DBMessageBean msgWrapper = FetchConversations.getInstance(appContext).getMessage(message.getMessageGroupAppId());

                                    if (msgWrapper != null) {
                                        updateMessageState(msgWrapper.getId(), 1);
                                    }
                                }
                            }
                        }

                        // The payment rollup applies only to group messages that belong to a
                        // wrapper; other messages only get their own payment state set.
                        if (paymentState != null && message != null) {
                            updatePaymentRequestState(id, Integer.parseInt(paymentState));

                            if (message.getGroupId() != 0) {
                                if (message.getMessageGroupId() != 0) {
                                    List<DBMessageBean> wrapper = DBHelper.getInstance(context).getMessageChildrenFromWrapperById(message.getMessageGroupId());
                                    boolean isCanceled = false;
                                    boolean isFailed = false;
                                    boolean isPaid = true;
                                    // Sums the amount of the user's own child plus every accepted
                                    // child seen before the scan stops. Example: own 10, child A
                                    // accepted 5, child B pending 5 gives residual 15, and B
                                    // clears isPaid and ends the scan.
                                    BigDecimal residualAmount = new BigDecimal("0");

                                    // Order matters: an accepted child is added to the residual
                                    // before the refused, delayed and not-accepted checks, and the
                                    // first refused, delayed or other non-accepted child ends the
                                    // loop, so later children are not summed.
                                    for (DBMessageBean msg : wrapper) {
                                        if (msg.getToNumber().equals(myNumber)) {
                                            residualAmount = residualAmount.add(msg.getAmount());
                                            continue;
                                        }

                                        if (msg.getPaymentRequestState() == PaymentRequestState.ACCEPTED) {
                                            residualAmount = residualAmount.add(msg.getAmount());
                                        }

                                        if (msg.getPaymentRequestState() == PaymentRequestState.REFUSED) {
                                            isCanceled = true;
                                            break;
                                        }

                                        if (msg.getPaymentRequestState() == PaymentRequestState.DELAYED) {
                                            isFailed = true;
                                            break;
                                        }

                                        if (msg.getPaymentRequestState() != PaymentRequestState.ACCEPTED) {
                                            isPaid = false;
                                            break;
                                        }
                                    }

                                    // Precedence is refused (wrapper state 2), then delayed (3),
                                    // then all accepted (1 plus residual); otherwise only the
                                    // residual is stored. The refused and delayed branches store
                                    // no residual.
                                    if (isCanceled) {
                                        DBMessageBean msgWrapper = FetchConversations.getInstance(appContext).getMessage(message.getMessageGroupAppId());

                                        if (msgWrapper != null) {
                                            updatePaymentRequestState(msgWrapper.getId(), 2);
                                        }
                                    } else if (isFailed) {
                                        DBMessageBean msgWrapper = FetchConversations.getInstance(appContext).getMessage(message.getMessageGroupAppId());

                                        if (msgWrapper != null) {
                                            updatePaymentRequestState(msgWrapper.getId(), 3);
                                        }
                                    } else if (isPaid) {
                                        DBMessageBean msgWrapper = FetchConversations.getInstance(appContext).getMessage(message.getMessageGroupAppId());

                                        if (msgWrapper != null) {
                                            updatePaymentRequestState(msgWrapper.getId(), 1);
                                            // The residual is keyed by the wrapper's app id, not
                                            // its numeric id.
                                            storeResidualAmount(msgWrapper.getAppId(), residualAmount);
                                        }
                                    } else {
                                        DBMessageBean msgWrapper = FetchConversations.getInstance(appContext).getMessage(message.getMessageGroupAppId());
                                        if (msgWrapper != null) {
                                            storeResidualAmount(msgWrapper.getAppId(), residualAmount);
                                        }
                                    }
                                }
                            }
                        }

                        // Only the one-to-one case above builds an acknowledgement.
                        if (ackInput != null) {
                            // Copied into a final local so the anonymous callback can capture it.
                            final DBMessageBean ackMessage = message;

                            // Callback results arrive later; they use the appContext field as it
                            // stands at that time.
                            ChatCashServiceProvider.getInstance(GcmBroadcastReceiver.this.appContext).getMessagesService()
                                    .sendAckWithGroup(ackInput, null, new AckCallback() {
                                        @Override
                                        public void onAckSuccess(AckOutput output) {
                                            // On success the local message is set to state 1, and
                                            // so is the cached message found under the message's
                                            // group id, if one exists.
                                            if (ackMessage != null) {
                                                DBHelper.getInstance(GcmBroadcastReceiver.this.appContext)
                                                        .setMessageState(String.valueOf(ackMessage.getId()), 1);
                                                if (FetchConversations.getInstance(appContext).getMessage(ackMessage.getMessageGroupId()) != null) {
                                                    FetchConversations.getInstance(appContext).getMessage(ackMessage
                                                            .getMessageGroupId()).setMessageState(1);
                                                }
                                            }
                                        }

                                        @Override
                                        public void onAckError(ErrorBean error) {
                                            if (ackMessage != null) {
                                                // Any error code except "9005" is handled like
                                                // success; "9005" sets state 0 in both the database
                                                // and the cache.
                                                if (!error.getErrorCode().equals("9005")) {
                                                    DBHelper.getInstance(GcmBroadcastReceiver.this.appContext)
                                                            .setMessageState(String.valueOf(ackMessage.getId()), 1);
                                                    if (FetchConversations.getInstance(appContext).getMessage(ackMessage.getMessageGroupId()) != null) {
                                                        FetchConversations.getInstance(appContext).getMessage(ackMessage
                                                                .getMessageGroupId()).setMessageState(1);
                                                    }
                                                } else {
                                                    DBHelper.getInstance(GcmBroadcastReceiver.this.appContext)
                                                            .setMessageState(String.valueOf(ackMessage.getId()), 0);
                                                    if (FetchConversations.getInstance(appContext).getMessage(ackMessage.getMessageGroupId()) != null) {
                                                        FetchConversations.getInstance(appContext).getMessage(ackMessage
                                                                .getMessageGroupId()).setMessageState(0);
                                                    }
                                                }
                                            }
                                        }
                                    }, null);
                        }
                    } catch (NumberFormatException e) {
                        // Logs the parse failure; the push is otherwise dropped.
                        CommonUtils.printStackTrace(e);
                    }
                } else {
                    Log.i(GcmBroadcastReceiver.class.getSimpleName(), "Chat Phone in push notification: " + chatPhone);
                    Log.i(GcmBroadcastReceiver.class.getSimpleName(), "Title in push notification: " + title);

                    // A one-to-one dynamic-chat sender is notified only if its conversation is
                    // visible; an unknown one is first fetched from the server. A known but not
                    // visible conversation produces neither a notification nor a refresh.
                    if (chatGroup == null && Utils.isDynamicChatInterlocutor(chatPhone)) {
                        Conversation conv = FetchConversations.getInstance(appContext).getConversations().get(chatPhone);

                        if (conv != null && conv.getDynamicChatOutput().isVisible()) {
                            notifyMessage(title, text, chatPhone, chatGroup);
                        } else if (conv == null) {
                            List<RetrieveDynamicChatInputObject> retrieveDynamicChatInputObjectItems = new ArrayList<RetrieveDynamicChatInputObject>();
                            RetrieveDynamicChatInputObject retrieveDynamicChatInputObject = new RetrieveDynamicChatInputObject();
                            // The number is converted to the form the service expects, and numbers
                            // in the reply are converted back at the comparison below so they
                            // match chatPhone.
                            retrieveDynamicChatInputObject.setPhoneNumber(Utils.formatToDynamicChatPhoneNumberInvocation(chatPhone));
                            retrieveDynamicChatInputObjectItems.add(retrieveDynamicChatInputObject);
                            RetrieveDynamicChatInput retrieveDynamicChatInput = new RetrieveDynamicChatInput();
                            retrieveDynamicChatInput.setRetrieveDynamicChatInputObjectList(retrieveDynamicChatInputObjectItems);

                            ChatCashServiceProvider.getInstance(appContext).getDynamicChatService()
                                    .getDynamicChats(retrieveDynamicChatInput, new GetDynamicChatsCallback() {
                                        @Override
                                        public void onGetDynamicChatsSuccess(RetrieveDynamicChatOutput output) {
                                            if (output != null && output.getRetrieveDynamicChatObjectList() != null) {
                                                for (RetrieveDynamicChatOutputObject retrieveDynamicChatOutputObject : output.getRetrieveDynamicChatObjectList()) {
                                                    String retPhoneNumber = Utils.formatToDynamicChatPhoneNumber(retrieveDynamicChatOutputObject.getPhoneNumber());

                                                    if (chatPhone.equals(retPhoneNumber)) {
                                                        // The retrieved chat is stored before notifying, so
                                                        // the notification title can be taken from the
                                                        // cached chat name.
                                                        FetchDynamicChat.getInstance(GcmBroadcastReceiver.this.appContext).updateDynamicChat(retrieveDynamicChatOutputObject, false, true);

                                                        if (retrieveDynamicChatOutputObject.isVisible()) {
                                                            notifyMessage(title, text, chatPhone, chatGroup);
                                                        }
                                                        // Only the first entry matching the number is used.
                                                        break;
                                                    }
                                                }
                                            }
                                        }

                                        @Override
                                        public void onGetDynamicChatsFailed(ErrorBean error) {
                                            // A failed lookup shows an alert and no notification.
                                            String dialogTitle = appContext.getResources().getString(R.string.dialog_error_title);
                                            AlertUtils.showAlert(appContext, dialogTitle, error);
                                        }
                                    });
                        }
                    } else {
                        // Groups and ordinary numbers are notified directly.
                        notifyMessage(title, text, chatPhone, chatGroup);
                    }
                }
            }
        }
    }

    /**
     * First picks the kind of notification, then refreshes whatever is on screen or fetches
     * messages from the server; the refresh runs right away, without waiting for the asynchronous
     * group lookup below.
     */
    private void notifyMessage(final String title, final String text, final String chatPhone, final String chatGroup) {
        // a chat notification is shown only when the target chat is not already open
        if (title == null || title.equals("null") || title.isEmpty() ||
                ((chatPhone == null || (ConversationActivity.isVisible && CommonUtils.formatPhoneNumber(ConversationActivity.phoneNumber).equals(chatPhone))) &&
                (chatGroup == null || (ConversationGroupActivity.isVisible && ConversationGroupActivity.groupId == Long.parseLong(chatGroup))))) {
            // The simple notification is chosen when the title is null, empty or the literal
            // "null", or when each target that is given is the chat already open. Example:
            // chatPhone X with the conversation for X open and chatGroup null gives the simple
            // notification; with both targets null it is also chosen. Its text follows the same
            // null, "null" and empty checks, and failing them shows nothing.
            if (text != null && !text.equals("null") && !text.isEmpty()) {
                showSimpleNotification(appContext, text);
            }
        } else {
            if (chatGroup != null) {
                Conversation groupConversation = FetchConversations.getInstance(appContext).getConversations().get(chatGroup);
                // A group that is not cached or has no name is fetched first so the notification
                // can show its name; the notification is shown even if the fetch fails, then with
                // the fallback group title.
                if (groupConversation == null || groupConversation.getChatGroup().getName() == null) {
                    ChatCashServiceProvider.getInstance(appContext).getChatGroupService().getGroups(Long.parseLong(chatGroup), 0, new GetGroupsCallback() {
                        @Override
                        public void onGetGroupsSuccess(GetGroupsOutput output) {
                            FetchChatGroup.getInstance(GcmBroadcastReceiver.this.appContext).updateGroup(output.getGroups(), false);

                            showMessageNotification(appContext, chatGroup, title, true);
                        }

                        @Override
                        public void onGetGroupsFailed(ErrorBean error, long groupId) {
                            showMessageNotification(appContext, chatGroup, title, true);
                        }
                    });
                } else {
                    showMessageNotification(appContext, chatGroup, title, true);
                }
            }  else {
                showMessageNotification(appContext, chatPhone, title, false);
            }
        }

        // On the main screen the list is refreshed only when its fragment is visible; an open
        // conversation refetches its messages; with no screen of these open, messages are fetched
        // from the server and handled by this receiver's callbacks.
        if (MainActivity.isVisible) {
            if (ConversationsListFragment.isVisible) {
                ConversationsListFragment.refreshMessages();
            }
        } else if (ConversationActivity.isVisible) {
            ConversationActivity.fetchMessages(false, true);
        } else if (ConversationGroupActivity.isVisible) {
            ConversationGroupActivity.fetchMessages(false, true);
        } else {
            GetMessagesInput input = new GetMessagesInput();
            input.setUserNumber(chatPhone);
            input.setGroupId(chatGroup);
            // Outgoing messages are excluded from this fetch.
            input.setHideOutgoingMessages(true);

            //<editor-fold desc="fetch messages service call">
            ChatCashServiceProvider.getInstance(appContext).getMessagesService().getWithDynamicAndContact(input, null, GcmBroadcastReceiver.this);
            //</editor-fold>
        }
    }

    /**
     * Writes the residual to the database in all cases, to the cached wrapper if cached, and to
     * the group conversation screen if it is open.
     */
    private void storeResidualAmount(String requestId, BigDecimal amount) {
        DBMessageBean msgWrapper = FetchConversations.getInstance(appContext).getMessage(requestId);
        DBHelper.getInstance(appContext).setResidualRequestAmount(requestId, amount);
        if (msgWrapper != null) {
            msgWrapper.setResidualRequestAmount(amount);
        }
        if (ConversationGroupActivity.isVisible) {
            ConversationGroupActivity.updateResidualAmount(requestId, amount);
        }
    }

    /**
     * Database first, then the cached bean if any, then whichever conversation screen is visible,
     * with the one-to-one screen checked first.
     */
    private void updatePaymentRequestState(long messageId, int state) {
        DBMessageBean message = FetchConversations.getInstance(appContext).getMessage(messageId);
        DBHelper.getInstance(appContext).setPaymentRequestStateById(messageId, state);
        if (message != null) {
            message.setPaymentRequestState(state);
        }

        if (ConversationActivity.isVisible) {
            ConversationActivity.updatePaymentMessage(messageId, state);
        } else if (ConversationGroupActivity.isVisible) {
            ConversationGroupActivity.updatePaymentMessage(messageId, state);
        }
    }

    /**
     * Same order as the payment update, with the conversation list refreshed when neither
     * conversation screen is open but the main screen is.
     */
    private void updateMessageState(long messageId, int state) {
        DBMessageBean message = FetchConversations.getInstance(appContext).getMessage(messageId);
        DBHelper.getInstance(appContext).setMessageStateById(messageId, state);
        if (message != null) {
            message.setMessageState(state);
        }
        if (ConversationActivity.isVisible) {
            ConversationActivity.updateMessage(messageId, state);
        } else if (ConversationGroupActivity.isVisible) {
            ConversationGroupActivity.updateMessage(messageId, state);
        } else if (MainActivity.isVisible) {
            ConversationsListFragment.refreshMessages();
        }
    }

    @SuppressWarnings("deprecation")
    private void showSimpleNotification(Context context, String message) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher))
                .setSmallIcon(R.drawable.notification_small)
                .setContentTitle(APP_NAME);

        inboxStyle.setBigContentTitle(APP_NAME);
        inboxStyle.addLine(message);
        builder.setStyle(inboxStyle);
        builder.setAutoCancel(true);
        builder.setContentText(message);

        Intent intent = null;
        if (Utils.isAppClosed(context)) {
            intent = new Intent(context, SplashScreenActivity.class);
        } else {
            intent = new Intent(context, MainActivity.class);
        }
        // SINGLE_TOP with CLEAR_TOP reuses an existing instance of the target activity instead of
        // stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        builder.setContentIntent(PendingIntent.getActivity(context, 0, intent, 0));

        Notification notification = null;

        // Builders before Jelly Bean only offer the deprecated getNotification.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            notification = builder.getNotification();
        } else {
            notification = builder.build();
        }

        // A non-empty sound extra uses the user's ringtone, or the bundled ping when none is set,
        // and adds default vibration; without it the ping alone is set.
        if (notificationSound != null && !notificationSound.isEmpty()) {
            String ringtoneUri = PreferencesManager.getInstance(context).getRingtoneUri();
            if (ringtoneUri != null) {
                notification.sound = Uri.parse(ringtoneUri);
            } else {
                notification.sound = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.ping);
            }
            notification.defaults |= Notification.DEFAULT_VIBRATE;
        } else {
            notification.sound = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.ping);
        }
        // A one-element pattern with no vibration period; with DEFAULT_VIBRATE set above the
        // default vibration is used instead.
        notification.vibrate = new long[] { 0 };
        // The mask keeps the low 28 bits of the current time, giving a non-negative int id, so
        // simple notifications posted at different milliseconds get separate ids.
        notificationManager.notify((int) (System.currentTimeMillis() & 0xfffffff), notification);
    }

    @SuppressWarnings("deprecation")
    private void showMessageNotification(Context context, String key, String message, boolean isGroup) {
        FetchContactsInfo fContacts = FetchContactsInfo.getInstance(context);
        String destination;
        // Dynamic-chat keys take precedence over the group flag; the cached chat name is used if
        // present, otherwise the raw key.
        if (Utils.isDynamicChatInterlocutor(key)) {
            if (FetchConversations.getInstance(context).getConversations().get(key) != null && 
            		FetchConversations.getInstance(context).getConversations().get(key).getDynamicChatOutput().getName() != null) {
                destination = FetchConversations.getInstance(context).getConversations().get(key).getDynamicChatOutput().getName();
            } else {
                destination = key;
            }
        } else if (isGroup) {
            if (FetchConversations.getInstance(context).getConversations().get(key) != null && 
            		FetchConversations.getInstance(context).getConversations().get(key).getChatGroup().getName() != null) {
                destination = FetchConversations.getInstance(context).getConversations().get(key).getChatGroup().getName();
            } else {
                destination = "Nuovo Gruppo";
            }
        } else {
            // Ordinary numbers show the contact name when found, otherwise the number formatted
            // with a leading plus.
            Contact c = fContacts.getContactsList().findContactByPhone(key);
            if (c != null) {
                destination = c.getName(false);
            } else {
                destination = CommonUtils.formatPhoneNumberFromZeroToPlus(key);
            }
        }

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher))
                .setSmallIcon(R.drawable.notification_small)
                .setContentTitle(destination);

        inboxStyle.setBigContentTitle(destination);
        inboxStyle.addLine(message);
        builder.setStyle(inboxStyle);
        builder.setAutoCancel(true);

        // The stored record keeps, per key, the notification id, a message count and the
        // accumulated text.
        NotificationSpecification notificationSpecification = DBHelper.getInstance(context).getNotificationSpecification(key);
        if (notificationSpecification != null) {
            // Example: a first message "hi" creates a record with count 1 and text "hi"; a second
            // message "yo" makes count 2, content text "2 nuovi messaggi." and stored text
            // "yo\nhi", so the inbox lines become "yo" and then "yo\nhi".
            int messageCount = notificationSpecification.getCount();
            messageCount++;
            notificationSpecification.setCount(messageCount);
            builder.setContentText(messageCount + " nuovi messaggi.");
            notificationSpecification.setText(message + "\n" + notificationSpecification.getText());
            inboxStyle.addLine(notificationSpecification.getText());
            builder.setStyle(inboxStyle);
        } else {
            // Same 28-bit time mask as the simple notification; the id is then reused for every
            // later message on this key.
            int id = (int) (System.currentTimeMillis() & 0xfffffff);
            notificationSpecification = new NotificationSpecification(key, id, message, 1);
            builder.setContentText(message);
        }

        // Saved before posting so the next push for this key finds the updated count and text.
        DBHelper.getInstance(context).addOrUpdateNotificationSpecification(notificationSpecification);

        Intent notificationAction = new Intent(context, NotificationClickedReceiver.class);
        notificationAction.putExtra("com.quarino.youp2p.chatKey", key);
        notificationAction.putExtra("com.quarino.youp2p.isGroup", isGroup);
        int notificationId = notificationSpecification.getId();
        // The record id is used as request code, so each chat gets its own PendingIntent and its
        // own key and group extras.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context.getApplicationContext(), notificationId, notificationAction,
                0);
        builder.setContentIntent(pendingIntent);
        builder.setContentIntent(pendingIntent);

        // The dismiss receiver gets the record id.
        notificationAction = new Intent(context, NotificationDismissedReceiver.class);
        notificationAction.putExtra("com.quarino.youp2p.notificationId", notificationSpecification.getId());
        int dismissId = notificationSpecification.getId();
        PendingIntent deleteIntent = PendingIntent.getBroadcast(context.getApplicationContext(), dismissId, notificationAction, 0);

        builder.setDeleteIntent(deleteIntent);

        Notification notification = null;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            notification = builder.getNotification();
        } else {
            notification = builder.build();
        }

        // A non-empty sound extra also turns on a blue LED blinking 600 ms on and 600 ms off, plus
        // default vibration; without it no sound is set here and vibration is turned off.
        if (notificationSound != null && !notificationSound.isEmpty()) {
            String ringtoneUri = PreferencesManager.getInstance(context).getRingtoneUri();

            if (ringtoneUri != null) {
                notification.sound = Uri.parse(ringtoneUri);
            } else {
                notification.sound = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.ping);
            }

            notification.ledARGB = 0xFF8BDBFC;
            notification.flags |= Notification.FLAG_SHOW_LIGHTS;
            notification.ledOnMS = 600;
            notification.ledOffMS = 600;

            notification.defaults |= Notification.DEFAULT_VIBRATE;
        } else {
            notification.vibrate = new long[] { 0 };
        }

        // Posting under the record id replaces the chat's earlier notification instead of adding
        // another.
        notificationManager.notify(notificationSpecification.getId(), notification);
    }

    @Override
    public void onGetMessagesWithDynamicSuccess(GetMessagesOutput output, String chatPhoneNumber) {
        //<editor-fold desc="notification fetch messages task">
        final UpdateMessages updateMessages = new UpdateMessages(null, appContext, false, true);
        // The fetched messages are passed to UpdateMessages.
        updateMessages.execute(output);
        //</editor-fold>
    }

    @Override
    public void onGetMessagesWithDynamicError(ErrorBean error, String chatPhoneNumber) {
        // Only a short error code of "401" is acted on, by starting a login with the
        // notification-fetch action; other errors are dropped.
        if (error != null && error.getErrorCodeShort().equals("401")) {
            DoLogin.getInstance(appContext).login(DoLogin.Action.GET_MESSAGES_FROM_NOTIFICATION, null, null, null);
        }
    }
}
