/*
 * Merges one batch of server messages into the local conversation cache and database, then tells
 * the UI to refresh. execute chains three stages through callbacks. First it fetches metadata for
 * groups that changed or are unknown, then info for unknown dynamic chat senders. Only after both
 * finish are messages split into single and group chats, decrypted, stored and acknowledged. Media
 * previews, audio files, shared contacts and map thumbnails arrive later through further
 * asynchronous calls that patch the same cached DBMessageBean objects and database rows. The
 * FetchConversations, DBHelper and PreferencesManager singletons are the state every stage shares,
 * and creditCardListToRefresh carries numbers from the single chat pass to the final card refresh.
 */
package com.quarino.youp2p.activity.conversation;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Environment;
import android.os.Process;
import android.util.Base64;
import android.util.Log;
import android.widget.RelativeLayout;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.callback.UpdateConversationsCallback;
import com.quarino.youp2p.activity.callback.UpdateDynamicChatListCallback;
import com.quarino.youp2p.activity.callback.UpdateGroupListCallback;
import com.quarino.youp2p.activity.contact.ContactsList;
import com.quarino.youp2p.activity.contact.FetchContactsInfo;
import com.quarino.youp2p.activity.groupchat.FetchChatGroup;
import com.quarino.youp2p.application.YouP2PApplication;
import com.quarino.youp2p.utils.EncryptionUtils;
import com.quarino.youp2p.utils.PaymentLimits;
import com.quarino.youp2p.utils.PaymentRequestState;
import com.quarino.youp2p.utils.PreferencesManager;
import com.quarino.youp2p.utils.Utils;
import com.quarino.youp2p.utils.db.DBCreditCardProfilePlusOutputBean;
import com.quarino.youp2p.utils.db.DBGroupChatBean;
import com.quarino.youp2p.utils.db.DBHelper;
import com.quarino.youp2p.utils.db.DBMessageBean;
import com.quarino.youp2p.view.AlertUtils;

import it.zalravel.mobile.chatcash.services.callbacks.AckCallback;
import it.zalravel.mobile.chatcash.services.callbacks.GetDynamicChatsCallback;
import it.zalravel.mobile.chatcash.services.callbacks.GetGroupsCallback;
import it.zalravel.mobile.chatcash.services.callbacks.GetMediaCallback;
import it.zalravel.mobile.chatcash.services.input.AckInput;
import it.zalravel.mobile.chatcash.services.input.GetMediaInput;
import it.zalravel.mobile.chatcash.services.input.RetrieveDynamicChatInput;
import it.zalravel.mobile.chatcash.services.input.RetrieveDynamicChatInputObject;
import it.zalravel.mobile.chatcash.services.output.AckOutput;
import it.zalravel.mobile.chatcash.services.output.ChatGroup;
import it.zalravel.mobile.chatcash.services.output.GetGroupsOutput;
import it.zalravel.mobile.chatcash.services.output.GetMediaOutput;
import it.zalravel.mobile.chatcash.services.output.GetMessagesOutput;
import it.zalravel.mobile.chatcash.services.output.Message;
import it.zalravel.mobile.chatcash.services.output.RetrieveDynamicChatOutput;
import it.zalravel.mobile.common.creditcard.services.callbacks.EditSettingCardPlusCallback;
import it.zalravel.mobile.common.creditcard.services.output.CreditCardProfilePlusOutput;
import it.zalravel.mobile.common.extra.services.callbacks.StaticMapCallback;
import it.zalravel.mobile.common.services.output.ErrorBean;
import it.zalravel.mobile.common.utils.CommonUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import unnamed.ChatCashServiceProvider;
import unnamed.CreditCardServiceProvider;
import unnamed.CryptoException;
import unnamed.DecryptionException;
import unnamed.EncryptionException;
import unnamed.ExtraServiceProvider;
import unnamed.NotificationSpecification;

/**
 * Each instance is meant for one batch. After execute finishes, callback is null, so running
 * execute again on the same instance would not notify anyone. creditCardListToRefresh is never
 * cleared, so numbers from an earlier batch would be processed again.
 */
public class UpdateMessages {

    /**
     * Used for every singleton lookup, resource string and system service. execute also checks
     * whether it is an Activity to choose how payment limits and credit cards are refreshed.
     */
    private Context context;
    /**
     * Notified once, when the whole chain completes. It is set to null right after that call so a
     * later completion does not notify again.
     */
    private UpdateConversationsCallback callback;
    /**
     * Taken once in the constructor. updateSingleChat uses it to decide whether the recipient of a
     * sent payment request is a known contact.
     */
    private ContactsList contactsList;
    /**
     * Passed unchanged to updateConversations when the chain finishes.
     */
    private boolean refreshContactInfo;
    /**
     * Passed unchanged to updateConversations when the chain finishes.
     */
    private boolean isFromNotification;
    /**
     * Filled by updateSingleChat with the senders of dynamic chats with payments, and read by
     * execute after updateAllChat returns. Entries are not deduplicated, so a number that sent
     * three messages appears three times and gets three refreshes.
     */
    private List<String> creditCardListToRefresh;

    public UpdateMessages(UpdateConversationsCallback callback, Context context, boolean refreshContactInfo,
            boolean isFromNotification) {
        this.callback = callback;
        this.context = context;
        // The contacts list is read here rather than at use time. Contacts loaded after this
        // instance is built are not seen by it.
        contactsList = FetchContactsInfo.getInstance(context).getContactsList();
        this.refreshContactInfo = refreshContactInfo;
        this.isFromNotification = isFromNotification;

        this.creditCardListToRefresh = new ArrayList<String>();
    }

    /**
     * Starts the asynchronous chain and returns true at once, before any stage has completed.
     * Callers learn of completion only through UpdateConversationsCallback. Each stage calls the
     * next from its own completion callback, so the order groups, then dynamic chats, then
     * messages is always kept. The finishing code runs on whatever thread delivers the last
     * service callback.
     */
    public Boolean execute(final GetMessagesOutput output) {
        // - Download all new groups
        updateAllGroups(output.getMessages(), new UpdateGroupListCallback() {
            public void updateGroupListFinished() {
                // - Download all new dynamic chats
                updateAllDynamicChats(output.getMessages(), new UpdateDynamicChatListCallback() {
                    public void updateDynamicChatListFinished() {
                        // - Add/update all chats
                        if (updateAllChat(output.getMessages())) {
                            // With an Activity, the limits view is found by its
                            // payment_limits_layout id and every queued number gets its own
                            // background card refresh.
                            if (context instanceof Activity) {
                                Activity act = (Activity) context;
                                // getInstance receives the Activity, its layout and the CHAT
                                // position. The non-Activity branch below calls getInstance with
                                // no arguments, which relies on an instance already created
                                // elsewhere.
                                PaymentLimits.getInstance(act, (RelativeLayout) act.findViewById(R.id.payment_limits_layout), PaymentLimits.Position.CHAT).loadPaymentLimits();

                                if (creditCardListToRefresh != null && !creditCardListToRefresh.isEmpty()) {
                                    // Duplicate numbers in the list each start their own
                                    // updateCreditCard thread.
                                    for (String phoneNumber : creditCardListToRefresh) {
                                        updateCreditCard(phoneNumber);
                                    }
                                }
                            }
                            else {
                                // Without an Activity, the previously created PaymentLimits
                                // instance is reused. Instead of fetching cards here, the stored
                                // last credit card update value is set to 0 when any number was
                                // queued.
                                PaymentLimits.getInstance().loadPaymentLimits();

                                if (creditCardListToRefresh != null && !creditCardListToRefresh.isEmpty()) {
                                    PreferencesManager.getInstance(YouP2PApplication.getAppContext()).setLastUpdateCreditCard(0);
                                }
                            }
                        }

                        // Runs whether or not anything payment-related changed, so the UI is
                        // refreshed after every batch, even an empty one.
                        if (callback != null) {
                            callback.updateConversations(refreshContactInfo, true, isFromNotification);
                            callback = null;
                        }
                    }
                });
            }
        });

        return true;
    }

    /**
     * Decides which group ids need fresh metadata and calls groupCallback once every request has
     * answered, or at once when none is needed. A group needs a download when a message marks a
     * group change or when the group is not stored yet. Example: a change for group 5, group 7 not
     * in the database and group 9 stored give {5=true, 7=true, 9=false}. That means two requests,
     * and the finish comes after the second reply.
     */
    private void updateAllGroups(List<Message> messageList, final UpdateGroupListCallback groupCallback) {
        final HashMap<Long, Boolean> groupMap = new HashMap<Long, Boolean>();
        boolean downloadNeeded = false;

        // - fill group list (with updated=true/false)
        for (Message mess : messageList) {
            if (mess.getGroupId() == -1 || mess.getGroupId() == 0)
                continue; // skip single chat

            if (mess.isGroupChange()) {
                groupMap.put(mess.getGroupId(), true);
                downloadNeeded = true;
            } else {
                // Only the first non-change message of a group reads the database; later ones keep
                // the existing entry. A true value set by a group change is therefore never turned
                // back to false, while a later change can still turn a false into true.
                if (!groupMap.containsKey(mess.getGroupId())) {
                    DBGroupChatBean dbGroup = DBHelper.getInstance(context).getGroup(mess.getGroupId());
                    if (dbGroup == null) {
                        groupMap.put(mess.getGroupId(), true);
                        downloadNeeded = true;
                    } else {
                        groupMap.put(mess.getGroupId(), false);
                    }
                }
            }
        }

        // updateCount is the number of true entries and seeds the countdown. It is positive
        // whenever downloadNeeded is true, because every true entry is stored together with
        // setting that flag.
        int updateCount = 0;

        for (Long key : groupMap.keySet()) {
            if (groupMap.get(key))
                ++updateCount;
        }

        if (downloadNeeded) {
            // Each success or failure callback decrements the counter once, and the callback that
            // then reads zero calls updateGroupListFinished. Failed group requests therefore still
            // let the chain move on to dynamic chats.
            final SynchronizedCounter counter = new SynchronizedCounter(updateCount);

            for (final Long key : groupMap.keySet()) {
                if (groupMap.get(key)) {
                    // The second argument is the stored group's last modification date, or 0 when
                    // the group is not in the database yet. The database is read twice here when
                    // the group exists.
                    ChatCashServiceProvider.getInstance(context).getChatGroupService().getGroups(key, DBHelper.getInstance(context).getGroup(key) != null ? DBHelper.getInstance(context)
                            .getGroup(key).getLastModificationDate() : 0,
                            new GetGroupsCallback() {
                                public void onGetGroupsSuccess(GetGroupsOutput output) {
                                    // The counter is decremented first and checked last, so the
                                    // finish call comes only after this group's data has been
                                    // stored in FetchChatGroup.
                                    counter.decrement();

                                    // save updated group in memory
                                    FetchChatGroup.getInstance(context)
                                            .updateGroup(output.getGroups(), false);

                                    if (counter.value() == 0)
                                        groupCallback.updateGroupListFinished();
                                }

                                // groupId is the id reported with the failure. The cleanup below
                                // is skipped when it is 0 even if the error code matches.
                                public void onGetGroupsFailed(ErrorBean error, long groupId) {
                                    counter.decrement();

                                    // Only error code 9007 with a nonzero group id triggers this
                                    // cleanup. The group is marked read-only in the database, in
                                    // the stored bean, in the FetchChatGroup map and in the cached
                                    // conversation, each only when present. Any other error just
                                    // counts down.
                                    if (error.getErrorCode().equals("9007") && groupId != 0) {
                                        // - exit group
                                        DBGroupChatBean group = DBHelper.getInstance(context).getGroup(groupId);
                                        if (group != null) {
                                            group.setGroupReadOnly(true);
                                            DBHelper.getInstance(context).setGroupReadOnly(group.getGroupId(), true);
                                        }
                                        if (FetchChatGroup.getInstance(context).getChatGroupMap().get(String.valueOf(groupId)) != null) {
                                            ChatGroup chatGroup = FetchChatGroup.getInstance(context).getChatGroupMap().get(String.valueOf(groupId));
                                            chatGroup.setReadOnly(true);
                                        }
                                        if (FetchConversations.getInstance(context).getConversations().get(String.valueOf(groupId)) != null) {
                                            Conversation conversation = FetchConversations.getInstance(context).getConversations().get(String.valueOf(groupId));
                                            conversation.getChatGroup().setReadOnly(true);
                                        }

                                        // - delete notification
                                        NotificationSpecification notificationSpecification = DBHelper.getInstance(context).getNotificationSpecification(String.valueOf(groupId));
                                        // A stored notification specification for the group is
                                        // deleted from the database and its notification id is
                                        // cancelled. Without a stored specification, no
                                        // notification is cancelled.
                                        if (notificationSpecification != null) {
                                            DBHelper.getInstance(context).deleteNotificationSpecification(String.valueOf(groupId));
                                            // Canceling the notification for that group
                                            NotificationManager nmgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                                            // Uses the notification id kept in the specification,
                                            // read before the row was deleted, to remove the
                                            // notification from the status bar.
                                            nmgr.cancel(notificationSpecification.getNotificationId());
                                        }
                                    }

                                    if (counter.value() == 0)
                                        groupCallback.updateGroupListFinished();
                                }

                            });
                }

            }
        } else {
            // No group needs fetching, so the next stage starts synchronously on the calling
            // thread.
            groupCallback.updateGroupListFinished();
        }
    }

    /**
     * Collects every sender of a non-group message that Utils recognises as a dynamic chat
     * interlocutor and that FetchDynamicChat does not know yet. It fetches them all in one batched
     * request. The HashSet keeps each number once, so three messages from one unknown number and
     * one from a known number produce a single request entry. callback fires exactly once on every
     * path, so a failed fetch never stops the chain.
     */
    private void updateAllDynamicChats(List<Message> messageList, final UpdateDynamicChatListCallback
            callback) {
        final HashSet<String> phoneNumbers = new HashSet<String>();
        final FetchDynamicChat fetchDynamicChat = FetchDynamicChat.getInstance(context);

        // - verify which dynamic chat has to be updated
        for (Message messageObj : messageList) {
            String interlocutor = messageObj.getFrom();

            // Any group id greater than 0 marks a group message. Ids 0 and -1 count as single
            // chats here and in updateAllChat.
            if (messageObj.getGroupId() > 0 || !Utils.isDynamicChatInterlocutor(interlocutor))
                continue;

            // Senders already in the dynamic chat map are not fetched again, even if their info is
            // old.
            if (fetchDynamicChat.getDynamicChatMap().containsKey(interlocutor))
                continue;

            phoneNumbers.add(interlocutor);
        }

        // With no unknown senders, the request is skipped and the next stage starts synchronously.
        if (!phoneNumbers.isEmpty()) {
            RetrieveDynamicChatInput input = new RetrieveDynamicChatInput();

            input.setRetrieveDynamicChatInputObjectList(new ArrayList<RetrieveDynamicChatInputObject>());

            for (String phoneNumber : phoneNumbers) {
                RetrieveDynamicChatInputObject outputObject = new RetrieveDynamicChatInputObject();
                // Numbers are converted with formatToDynamicChatPhoneNumberInvocation only for the
                // request. The set and the map keep the form used in the messages.
                outputObject.setPhoneNumber(Utils.formatToDynamicChatPhoneNumberInvocation(phoneNumber));

                input.getRetrieveDynamicChatInputObjectList().add(outputObject);
            }

            //get info for all dynamic chats
            ChatCashServiceProvider.getInstance(context).getDynamicChatService().getDynamicChats(input, new GetDynamicChatsCallback() {
                @Override
                public void onGetDynamicChatsSuccess(RetrieveDynamicChatOutput output) {
                    // A null output is tolerated and just skips the cache update. Success and
                    // failure both continue the chain.
                    if (output != null) {
                        FetchDynamicChat.getInstance(context).updateDynamicChat(output.getRetrieveDynamicChatObjectList(), false, true);
                    }
                    callback.updateDynamicChatListFinished();
                }

                @Override public void onGetDynamicChatsFailed(ErrorBean error) {
                    // A failed fetch leaves the senders unknown to FetchDynamicChat; messages are
                    // still processed.
                    callback.updateDynamicChatListFinished();
                }
            });
        } else {
            callback.updateDynamicChatListFinished();
        }

    }

    /**
     * Splits by group id: any id above 0 is a group message, and everything else, including 0 and
     * -1, goes to the single chat pass. The order matters: single chats, then group chats, then
     * wrapper acks.
     */
    private boolean updateAllChat(List<Message> messageList) {
        // - split by group
        List<Message> groupChatList = new ArrayList<Message>();
        List<Message> singleChatList = new ArrayList<Message>();
        for (Message message : messageList) {
            if (message.getGroupId() > 0)
                groupChatList.add(message);
            else
                singleChatList.add(message);
        }

        // The single chat pass runs first. It is the only pass that adds numbers to
        // creditCardListToRefresh.
        boolean updatePaymentLimits = updateSingleChat(singleChatList);

        // The non-short-circuit |= makes updateGroupChats run even when the single pass already
        // asked for a payment limits refresh.
        updatePaymentLimits |= updateGroupChats(groupChatList);

        // Runs after updateGroupChats so the wrapper lookups in the database see the group
        // messages that were just stored.
        updateGroupWrapperMessages(groupChatList);

        return updatePaymentLimits;

    }

    private boolean updateSingleChat(List<Message> messageList) {
        boolean refreshPaymentLimits = false;

        String currentUserPhoneNumber = PreferencesManager.getInstance(context).getPhoneNumber();
        // - Update existing and add new messages
        DBHelper dbHelper = DBHelper.getInstance(context);

        // The private key is parsed once per call. If that fails, the user sees an alert and
        // privateKey stays null; every decryption below then lands in its catch and keeps the raw
        // server value.
        PrivateKey privateKey = null;
        try {
            privateKey = EncryptionUtils.getPrivateKey(PreferencesManager.getInstance(context).getRSAPrivate());
        } catch (NoSuchAlgorithmException | InvalidKeySpecException | EncryptionException | IOException e) {
            AlertUtils.show(context, context.getResources().getString(R.string.dialog_error_title), context.getResources().getString(R.string.dialog_error_retrieving_private_key));
        }

        for (Message messageObj : messageList) {
            // Effective payment timestamp: the payment timestamp if set, else the message
            // timestamp, else the current time. Examples: paymentTimestamp 5000 gives 5000.
            // paymentTimestamp 0 with timestamp 1200 gives 1200. Both 0 give the device clock at
            // this moment.
            long timestamp = messageObj.getPaymentTimestamp() == 0 ? messageObj.getTimestamp() != 0 ? messageObj.getTimestamp() : (new Date()).getTime() : messageObj.getPaymentTimestamp();
            DBMessageBean chatMessage = FetchConversations.getInstance(context).getMessage(messageObj.getId());
            if (messageObj.getFrom().equals(currentUserPhoneNumber) && chatMessage != null) {
                // - if it is a message from me, update status
                dbHelper.setMessageState(chatMessage.getAppId(), messageObj.getState());
                chatMessage.setMessageState(messageObj.getState());

                // - if I received an ACK from the server for a text message or for a completed payment request, then delete it
                if ((!messageObj.isMedia() && !messageObj.isPaymentRequest() && messageObj.getState() == 2)
                        || (messageObj.isPaymentRequest() && (
                        messageObj.getPaymentRequestState() == PaymentRequestState.ACCEPTED || messageObj.getPaymentRequestState() == PaymentRequestState.REFUSED))) {
                    // A delete ack is sent for a plain text message in state 2, or for a payment
                    // request once it is ACCEPTED or REFUSED whatever its state. A media message
                    // in state 2 gets none. The local copy is not removed here.
                    AckInput input = new AckInput();
                    input.setMessageId(messageObj.getId());
                    input.setToDelete(true);
                    // Both callbacks are empty, so the result of the delete ack never changes
                    // local state and a failed ack is not retried.
                    ChatCashServiceProvider.getInstance(context).getMessagesService().sendAckWithGroup(input,
                            null,
                            new AckCallback() {
                                public void onAckSuccess(AckOutput outputAck) {
                                }

                                public void onAckError(ErrorBean error) {
                                }
                            },
                            null);
                }
                // - if payment request update status and update timestamp
                if (messageObj.isPaymentRequest() && contactsList.findContactByPhone(messageObj.getTo()) != null) {
                    // Runs only when the request's recipient is in contactsList. The server
                    // timestamp becomes the text timestamp. The derived timestamp from above
                    // becomes the payment timestamp in both branches.
                    dbHelper.setTextTimestamp(chatMessage.getAppId(), messageObj.getTimestamp());
                    chatMessage.setTextTimestamp(messageObj.getTimestamp());
                    chatMessage.setMessageState(messageObj.getState());
                    if (chatMessage.getPaymentRequestState() != messageObj.getPaymentRequestState()) {
                        dbHelper.setPaymentTimestamp(chatMessage.getAppId(), timestamp);
                        dbHelper.setPaymentRequestState(chatMessage.getAppId(), messageObj.getPaymentRequestState());
                        chatMessage.setPaymentTimestamp(timestamp);
                        chatMessage.setPaymentRequestState(messageObj.getPaymentRequestState());
                        // The request state is copied only when it differs from the cached one,
                        // and that is the only moment ACCEPTED sets the refresh flag. Example:
                        // cached SENT and server ACCEPTED gives a state update and true. Cached
                        // ACCEPTED and server ACCEPTED only rewrites the payment timestamp.
                        if (messageObj.getPaymentRequestState() == PaymentRequestState.ACCEPTED)
                            refreshPaymentLimits = true;
                    } else {
                        dbHelper.setPaymentTimestamp(chatMessage.getAppId(), timestamp);
                        if (chatMessage != null)
                            chatMessage.setPaymentTimestamp(timestamp);
                    }
                }
            } else if (messageObj.getFrom().equals(currentUserPhoneNumber) || messageObj.getState() == 2 || messageObj.getState() == 1) {
                // - nothing to do for own messages not stored locally or for already delivered messages
            } else {
                // - Add received message
                // - check if message.text is encrypted
                String messageText = "";
                String gpsPosition = "";

                // Text is decrypted with the RSA private key. Any exception the decryption throws,
                // including those with a null key, keeps the server text, so text that was never
                // encrypted passes through. A null text stays the empty string.
                if (messageObj.getText() != null) {
                    try {
                        messageText = new String(EncryptionUtils.decryptUsingPrivate(messageObj.getText(), privateKey));
                    } catch (InvalidKeyException | NoSuchAlgorithmException
                            | NoSuchPaddingException | IllegalBlockSizeException
                            | BadPaddingException | EncryptionException | IOException | ArrayIndexOutOfBoundsException e) {
                        messageText = messageObj.getText();
                    } catch (RuntimeException e) { messageText = messageObj.getText();

                    }
                }
                // A null or empty GPS position stays the empty string, which later skips the map
                // preview request.
                if (messageObj.getGpsPosition() != null && !messageObj.getGpsPosition().isEmpty()) {
                    try {
                        gpsPosition = new String(EncryptionUtils.decryptUsingPrivate(messageObj.getGpsPosition(), privateKey));
                    } catch (InvalidKeyException | NoSuchAlgorithmException
                            | NoSuchPaddingException | IllegalBlockSizeException
                            | BadPaddingException | EncryptionException | IOException | ArrayIndexOutOfBoundsException e) {
                        gpsPosition = messageObj.getGpsPosition();
                    } catch (RuntimeException e) { gpsPosition = messageObj.getGpsPosition();

                    }
                }

                // The amount comes from the request amount for payment requests and from the
                // payment for payments, and stays null for plain messages. In the constructor
                // below, the payment flag is true only for a payment that is not a request.
                java.math.BigDecimal amount = null;
                if (messageObj.isPaymentRequest())
                    amount = messageObj.getPaymentRequestAmount();
                else if (messageObj.getPayment() != null)
                    amount = messageObj.getPayment().getAmount();
                // The three media flags compare the integer media type with the GetMediaInput enum
                // values. A null media type makes all three false.
                boolean isAudio = messageObj.getMediaType() == null ? false : messageObj.getMediaType().intValue() == GetMediaInput.MediaType.AUDIO.getIntValue();
                boolean isVideo = messageObj.getMediaType() == null ? false : messageObj.getMediaType().intValue() == GetMediaInput.MediaType.VIDEO.getIntValue();
                boolean isContact = messageObj.getMediaType() == null ? false : messageObj.getMediaType().intValue() == GetMediaInput.MediaType.CONTACT.getIntValue();
                // The bean is keyed by the server id. The chatMessage != null argument is true
                // when the message was already cached, which can happen for a received message
                // still in state 0.
                final DBMessageBean messageBean = new DBMessageBean(messageObj.getId(), true,
                        messageObj.getFrom(), messageText,
                        messageObj.isPaymentRequest(), messageObj.getPayment() != null
                            ? !messageObj.isPaymentRequest()
                            : false,
                        amount, messageObj.getTimestamp(),
                        timestamp, messageObj.getState(),
                        messageObj.getPaymentRequestState(),
                        chatMessage != null,
                        messageObj.isMedia(), gpsPosition,
                        messageObj.getMediaDuration(), isAudio, isVideo, messageObj.getCustomStatusFlag(), isContact, messageObj.getContact());
                // The bean is cached before the database write and before any asynchronous call
                // starts. The map and media callbacks find the message through FetchConversations
                // and skip or fail without it.
                FetchConversations.getInstance(context).addMessage(messageBean);

                //Save gps preview
                if (messageBean != null && messageBean.getGpsPosition() != null &&
                        !messageBean.getGpsPosition().isEmpty() &&
                        (messageBean.getImagePreview() == null || messageBean.getImagePreview().isEmpty())) {
                    // A preview is requested only when a GPS position exists and the bean has no
                    // preview yet. When a thumbnail array is returned, its first two elements and
                    // the string 15 are sent with the bean's app id as uniqueId, and that id comes
                    // back in the callback to find the message.
                    final String array[] = Utils.getGoogleMapThumbnail(messageBean.getGpsPosition());
                    if (array != null) {
                        ExtraServiceProvider.getInstance(ConversationActivity.context).getStaticMapService().getStaticMap(array[0], array[1], "15", messageBean.getAppId(), new StaticMapCallback() {
                            @Override
                            public void onStaticMapSuccess(byte[] mapImage, String uniqueId) {
                                String image = "";
                                // A null or undecodable image leaves image empty, and the empty
                                // string is still saved as the preview. A decoded image is
                                // re-encoded as PNG at quality 100 and stored as Base64.
                                Bitmap staticMap = mapImage != null ? BitmapFactory.decodeByteArray(mapImage, 0, mapImage.length) : null;
                                if (staticMap != null) {
                                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                    staticMap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                                    image = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
                                }
                                saveStaticMapPreviewSingle(uniqueId, image);
                            }

                            @Override
                            public void onStaticMapFailed(ErrorBean error, String uniqueId) {
                                // On failure the user sees an alert and the no_maps drawable,
                                // converted to Base64 PNG, is saved as the preview, so the message
                                // still shows an image.
                                String titleDialog = context.getResources()
                                        .getString(R.string.dialog_error_title);
                                AlertUtils.showAlert(context, titleDialog, error);
                                Drawable d = Utils.getDrawable(context, R.drawable.no_maps);
                                Bitmap preview = Utils.drawableToBitmap(d);
                                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                preview.compress(Bitmap.CompressFormat.PNG, 100, baos);
                                String imagePreview = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
                                saveStaticMapPreviewSingle(uniqueId, imagePreview);
                            }
                        });
                    }
                }

                // Any payment asks for a payment limits refresh, whether or not it is a request.
                if (messageObj.getPayment() != null)
                    refreshPaymentLimits = true;

                // A sender recognised as a dynamic chat with payments both sets the flag and
                // queues its number for updateCreditCard in execute.
                if (Utils.isDynamicChatWithPaymentsInterlocutor(messageObj.getFrom())) {
                    refreshPaymentLimits = true;
                    creditCardListToRefresh.add(messageObj.getFrom());
                }

                //insert in local db
                dbHelper.addMessage(messageBean);

                // - download possible media
                if (messageObj.isMedia() && messageObj.getMediaType() != null &&
                        (Environment.getExternalStorageDirectory().canWrite() || !Environment.getExternalStorageDirectory().canWrite() &&
                                messageObj.getMediaType().intValue() != GetMediaInput.MediaType.AUDIO.getIntValue())) {
                    // The condition above reduces to: a media message with a known type, where
                    // audio is fetched only when external storage is writable and any other type
                    // is fetched either way. Example: audio with read-only storage is skipped, an
                    // image is requested. Video, full image and preview types all request
                    // IMAGE_PREVIEW, so only a preview is downloaded here; other types ask for
                    // their own type.
                    GetMediaInput mediaInput = new GetMediaInput();
                    mediaInput.setMessageId(messageObj.getId());
                    if (messageObj.getMediaType().intValue() == GetMediaInput.MediaType.VIDEO.getIntValue() ||
                            messageObj.getMediaType().intValue() == GetMediaInput.MediaType.IMAGE_FULL.getIntValue() ||
                            messageObj.getMediaType().intValue() == GetMediaInput.MediaType.IMAGE_PREVIEW.getIntValue())
                        mediaInput.setType(GetMediaInput.MediaType.IMAGE_PREVIEW);
                    else
                        mediaInput.setType(GetMediaInput.MediaType.parseInt(messageObj.getMediaType()));

                    // Keeps the message for the final fallback, which stores a blank image under
                    // its app id.
                    final Message messageCall = messageObj;
                    ChatCashServiceProvider.getInstance(context).getMessagesService().getMedia(mediaInput, null, new GetMediaCallback() {
                        @Override
                        public void onGetMediaSuccess(GetMediaOutput output, String uniqueId) {
                            // Each returned medium is matched to a cached bean by its message id,
                            // and media for messages no longer cached are ignored. The try covers
                            // one medium, so a failure is logged and the loop moves on to the next
                            // one.
                            for (GetMediaOutput.MessageMedium medium : output.getMedia()) {
                                // - work on database
                                DBMessageBean chatMessage = FetchConversations.getInstance(context)
                                        .getMessage(medium.getMessageId());
                                if (chatMessage != null) {
                                    try {
                                        // When the medium carries a key, the key is first
                                        // RSA-decrypted with a private key loaded fresh from
                                        // preferences. The content is then AES-decrypted with that
                                        // key; without a key, the content itself is RSA-decrypted.
                                        String mediumKey = null;
                                        if (medium.getMediumKey() != null)
                                            mediumKey = new String(EncryptionUtils
                                                    .decryptUsingPrivate(
                                                            medium.getMediumKey(),
                                                            EncryptionUtils
                                                                    .getPrivateKey(
                                                                    PreferencesManager
                                                                            .getInstance(YouP2PApplication.getAppContext())
                                                                            .getRSAPrivate())));


                                        // The branch is chosen by the type the server reports for
                                        // the medium, not by the type requested.
                                        if (medium.getType() == GetMediaInput.MediaType.IMAGE_PREVIEW.getIntValue()) {
                                            String imagePreview = medium.getMedium();
                                            // If decryption fails, the raw medium string is kept,
                                            // so an IMAGE_PREVIEW medium always gets some preview
                                            // written.
                                            try {
                                                if (mediumKey != null)
                                                    imagePreview = EncryptionUtils
                                                            .decryptUsingAES(Base64
                                                                    .decode(medium.getMedium(),
                                                                            Base64
                                                                                    .DEFAULT),
                                                                    mediumKey);
                                                else
                                                    imagePreview = new String(EncryptionUtils.decryptUsingPrivate(medium.getMedium(), EncryptionUtils.getPrivateKey(PreferencesManager
                                                            .getInstance(YouP2PApplication.getAppContext())
                                                            .getRSAPrivate())));
                                            } catch (java.lang.Exception e) {
                                                CommonUtils.printStackTrace(e);
                                            }

                                            // The cached bean and the database row receive the
                                            // same preview and from-gallery flag, so the open
                                            // conversation and a later reload show the same image.
                                            chatMessage.setImagePreview(imagePreview);
                                            chatMessage.setFromGallery(medium.isFromGallery());
                                            dbHelper.
                                                    setMessageImagePreview(medium
                                                                    .getMessageId(),
                                                            imagePreview,
                                                            medium.isFromGallery());
                                        } else if (medium.getType() == GetMediaInput.MediaType.AUDIO.getIntValue()) {
                                            // Audio is AES-decrypted with the medium key, and the
                                            // result is Base64-decoded into the bytes written to
                                            // disk. Any failure here, including a missing key,
                                            // ends in the outer catches and no file is written.
                                            byte[] fullImage = Base64.decode(EncryptionUtils
                                                    .decryptUsingAES(Base64
                                                                    .decode(medium
                                                                                    .getMedium(),
                                                                            Base64
                                                                                    .DEFAULT),
                                                            mediumKey), Base64.DEFAULT);

                                            // mkdirs creates any missing folders under the media
                                            // path returned for this SDK level. An existing folder
                                            // is left as it is.
                                            String folder = Utils.getValidMediaPath(context, Build.VERSION.SDK_INT) + File.separator + "Chat&Cash" + File.separator + ".Chat&Cash Audio";
                                              File wallpaperDirectory = new File(folder);
                                            wallpaperDirectory.mkdirs();

                                            // The file name uses the id of the message that
                                            // started the request. Example: id 42 gives
                                            // SOUND-42.mp4. An existing file with that name is
                                            // overwritten.
                                            String finalPath = wallpaperDirectory.getAbsolutePath() + "/SOUND-" + messageObj.getId() + ".mp4";
                                            FileOutputStream fos = new FileOutputStream(finalPath);
                                            fos.write(fullImage);
                                            fos.close();
                                        }
                                        else if (medium.getType() == GetMediaInput.MediaType.CONTACT.getIntValue()) {
                                            // Contacts use the same key rule as previews. Unlike
                                            // previews, a failed decryption stores nothing,
                                            // because setContact and setMessageContactShare sit
                                            // inside the try.
                                            String value = medium.getMedium();
                                            String finalValue = null;
                                            try {
                                                if (mediumKey != null) {
                                                    finalValue = EncryptionUtils.decryptUsingAES(Base64.decode(medium.getMedium(), Base64.DEFAULT), mediumKey);
                                                }
                                                else
                                                    finalValue = new String(EncryptionUtils.decryptUsingPrivate(medium.getMedium(), EncryptionUtils.getPrivateKey(PreferencesManager.getInstance(YouP2PApplication.getAppContext()).getRSAPrivate())));
                                                // The decrypted value goes to the cached bean first
                                                // and then to the database row under the medium's
                                                // message id.
                                                chatMessage.setContact(finalValue);

                                                dbHelper.setMessageContactShare(medium.getMessageId(), finalValue);

                                            }
                                            catch (java.lang.Exception e) {
                                                CommonUtils.printStackTrace(e);
                                            }

                                        }

                                    } catch (InvalidKeyException e) {
                                        // Failures while decrypting the medium key, writing the
                                        // audio file, or any runtime error are only logged. The
                                        // bean and the database row keep what they had.
                                        CommonUtils.printStackTrace(e);
                                    } catch (NoSuchAlgorithmException e) {
                                        CommonUtils.printStackTrace(e);
                                    } catch (NoSuchPaddingException e) {
                                        CommonUtils.printStackTrace(e);
                                    } catch (IllegalBlockSizeException e) {
                                        CommonUtils.printStackTrace(e);
                                    } catch (BadPaddingException e) {
                                        CommonUtils.printStackTrace(e);
                                    } catch (InvalidKeySpecException e) {
                                        CommonUtils.printStackTrace(e);
                                    } catch (EncryptionException e) {
                                        CommonUtils.printStackTrace(e);
                                    } catch (IOException e) {
                                        CommonUtils.printStackTrace(e);
                                    } catch (DecryptionException e) {
                                        CommonUtils.printStackTrace(e);
                                    } catch (IllegalStateException e) {
                                        CommonUtils.printStackTrace(e);
                                    } catch (CryptoException e) {
                                        CommonUtils.printStackTrace(e);
                                    } catch (ArrayIndexOutOfBoundsException e) {
                                        CommonUtils.printStackTrace(e);
                                    } catch (RuntimeException e) {
                                        CommonUtils.printStackTrace(e);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onGetMediaError(ErrorBean error, String uniqueId) {
                            // The first failure is logged and shown to the user. Only a preview
                            // request is retried, once, with the same input; other media types are
                            // not retried.
                            Log.d(UpdateMessages.class.getCanonicalName(), error.getErrorMessage());
                            String titleDialog = context.getResources()
                                    .getString(R.string.dialog_error_title);
                            AlertUtils.showAlert(context, titleDialog, error);

                            // in case of error, retry the preview download and show a blank image if it fails again
                            if (mediaInput.getType().getIntValue() == GetMediaInput.MediaType.IMAGE_PREVIEW.getIntValue()) {
                                // The retry handles its media the same way as a preview in the
                                // first attempt: key decryption, fallback to the raw medium, then
                                // cache and database update.
                                ChatCashServiceProvider.getInstance(context).getMessagesService().getMedia(mediaInput, null, new GetMediaCallback() {
                                    @Override
                                    public void onGetMediaSuccess(GetMediaOutput output, String uniqueId) {
                                        for (GetMediaOutput.MessageMedium medium : output.getMedia()) {
                                            // - work on database
                                            DBMessageBean chatMessage = FetchConversations.getInstance(context)
                                                    .getMessage(medium.getMessageId());
                                            if (chatMessage != null) {
                                                try {
                                                    String mediumKey = null;
                                                    if (medium.getMediumKey() != null)
                                                        mediumKey = new String(EncryptionUtils
                                                                .decryptUsingPrivate(
                                                                        medium.getMediumKey(),
                                                                        EncryptionUtils
                                                                                .getPrivateKey(
                                                                                        PreferencesManager
                                                                                                .getInstance(YouP2PApplication.getAppContext())
                                                                                                .getRSAPrivate())));

                                                    String imagePreview = medium.getMedium();
                                                    try {
                                                        if (mediumKey != null)
                                                            imagePreview = EncryptionUtils
                                                                    .decryptUsingAES(Base64
                                                                                    .decode(medium.getMedium(),
                                                                                            Base64
                                                                                                    .DEFAULT),
                                                                            mediumKey);
                                                        else
                                                            imagePreview = new String(EncryptionUtils.decryptUsingPrivate(medium.getMedium(), EncryptionUtils.getPrivateKey(PreferencesManager
                                                                    .getInstance(YouP2PApplication.getAppContext())
                                                                    .getRSAPrivate())));
                                                    } catch (java.lang.Exception e) {
                                                        CommonUtils.printStackTrace(e);
                                                    }

                                                    chatMessage.setImagePreview(imagePreview);
                                                    chatMessage.setFromGallery(medium.isFromGallery());
                                                    dbHelper.
                                                            setMessageImagePreview(medium
                                                                            .getMessageId(),
                                                                    imagePreview,
                                                                    medium.isFromGallery());

                                                } catch (InvalidKeyException e) {
                                                    CommonUtils.printStackTrace(e);
                                                } catch (NoSuchAlgorithmException e) {
                                                    CommonUtils.printStackTrace(e);
                                                } catch (NoSuchPaddingException e) {
                                                    CommonUtils.printStackTrace(e);
                                                } catch (IllegalBlockSizeException e) {
                                                    CommonUtils.printStackTrace(e);
                                                } catch (BadPaddingException e) {
                                                    CommonUtils.printStackTrace(e);
                                                } catch (InvalidKeySpecException e) {
                                                    CommonUtils.printStackTrace(e);
                                                } catch (EncryptionException e) {
                                                    CommonUtils.printStackTrace(e);
                                                } catch (IOException e) {
                                                    CommonUtils.printStackTrace(e);
                                                } catch (DecryptionException e) {
                                                    CommonUtils.printStackTrace(e);
                                                    e.printStackTrace();
                                                } catch (IllegalStateException e) {
                                                    CommonUtils.printStackTrace(e);
                                                } catch (ArrayIndexOutOfBoundsException e) {
                                                    CommonUtils.printStackTrace(e);
                                                    e.printStackTrace();
                                                } catch (RuntimeException e) {
                                                    CommonUtils.printStackTrace(e);
                                                }
                                            }
                                        }
                                    }

                                    public void onGetMediaError(ErrorBean error, String uniqueId) {
                                        Log.d(UpdateMessages.class.getCanonicalName(), error.getErrorMessage());
                                        String titleDialog = context.getResources()
                                                .getString(R.string.dialog_error_title);
                                        AlertUtils.showAlert(context, titleDialog, error);
                                        // When the retry fails as well, the no_img resource is
                                        // stored as a Base64 PNG preview so the message does not
                                        // stay empty.
                                        try {
                                            // - show a blank image
                                            Bitmap bm = BitmapFactory.decodeResource(context.getResources(),
                                                    R.drawable.no_img);
                                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                            bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
                                            byte[] imageAsByte = baos.toByteArray();
                                            String imagePreview = Base64.encodeToString(imageAsByte,
                                                    Base64.DEFAULT);
                                            // Keyed by the original message's app id and marked as
                                            // from gallery. Only the database row is updated here,
                                            // not the cached bean.
                                            dbHelper.setMessageImagePreview(messageCall.getMessageAppId(),
                                                    imagePreview, true);
                                        } catch (DecryptionException e) {
                                            CommonUtils.printStackTrace(e);
                                        } catch (IllegalStateException e) {
                                            CommonUtils.printStackTrace(e);
                                        } catch (ArrayIndexOutOfBoundsException e) {
                                            CommonUtils.printStackTrace(e);
                                        } catch (RuntimeException e) {
                                            CommonUtils.printStackTrace(e);
                                        }
                                    }
                                });
                            }
                        }
                    });
                }

                // Read again after addMessage, so the check sees whatever the cache now holds for
                // this id. A state-1 ack is sent unless the cached message is already in state 1.
                chatMessage = FetchConversations.getInstance(context).getMessage(messageObj.getId());
                if (chatMessage == null || chatMessage.getMessageState() != 1) {
                    // second ack: ACK received
                    AckInput input = new AckInput();
                    input.setMessageId(messageObj.getId());
                    // State 1 is the value stored locally once this ack is confirmed.
                    input.setState(1);
                    ChatCashServiceProvider.getInstance(context).getMessagesService().sendAckWithGroup(input,
                            null,
                            new AckCallback() {
                                // On success, the database and the cache both get state 1. If the
                                // cache no longer holds the message, the local bean is put back
                                // with that state.
                                public void onAckSuccess(AckOutput outputAck) {
                                    dbHelper.setMessageState(String.valueOf(messageObj.getId()), 1);
                                    DBMessageBean chatMessage = FetchConversations.getInstance(context).getMessage(messageObj.getId());
                                    if (chatMessage == null) {
                                        if (messageBean != null) {
                                            messageBean.setMessageState(1);
                                            FetchConversations.getInstance(context).addMessage(messageBean);
                                        }
                                    } else {
                                        chatMessage.setMessageState(1);
                                    }
                                }

                                public void onAckError(ErrorBean error) {
                                    // On error, code 9005 still records state 1 and any other code
                                    // records 0, in the database and in the cache alike, re-adding
                                    // the bean if it is missing.
                                    int ackin = 0;
                                    if (error.getErrorCode().equals("9005")) {
                                        ackin = 1;
                                    }
                                    dbHelper.setMessageState(String.valueOf(messageObj.getId()), ackin);
                                    DBMessageBean chatMessage = FetchConversations.getInstance(
                                            context)
                                            .getMessage(messageObj.getId());
                                    if (chatMessage == null) {
                                        if (messageBean != null) {
                                            messageBean.setMessageState(ackin);
                                            FetchConversations.getInstance(
                                                    context)
                                                    .addMessage(messageBean);
                                        }
                                    } else {
                                        chatMessage.setMessageState(ackin);
                                    }
                                }
                            },
                            null);
                }
            }
        }

        return refreshPaymentLimits;
    }
    /*
        * Save the map preview
        * */
    private void saveStaticMapPreviewSingle(String uniqueId, String staticMap) {
        // Stores a map preview under the app id that was passed to getStaticMap. The database row
        // is written with fromGallery false before the cached bean is touched.
        DBHelper dbHelper = DBHelper.getInstance(ConversationGroupActivity.context);

        // The same string is used for preview and full image, so the map shows without any further
        // download.
        dbHelper.setMessageImagePreview(uniqueId, staticMap, false);
        // - work on database
        DBMessageBean chatMessage = dbHelper.getMessage(uniqueId);
        // The cached bean is written without a null check, so the message must still be in
        // FetchConversations when the map arrives.
        chatMessage = FetchConversations.getInstance(context).getMessage(uniqueId);

        chatMessage.setImagePreview(staticMap);
        chatMessage.setImageFull(staticMap);
    }

    private boolean updateGroupChats(List<Message> messageList) {
        boolean refreshPaymentLimits = false;

        // - Update existing and add new messages
        String currentUserPhoneNumber = PreferencesManager.getInstance(context).getPhoneNumber();
        DBHelper dbHelper = DBHelper.getInstance(context);

        // Loaded once as in updateSingleChat. A null key makes every decryption below keep the raw
        // value.
        PrivateKey privateKey = null;
        try {
            privateKey = EncryptionUtils.getPrivateKey(PreferencesManager.getInstance(context).getRSAPrivate());
        } catch (NoSuchAlgorithmException | InvalidKeySpecException | EncryptionException | IOException e) {
            AlertUtils.show(context, context.getResources().getString(R.string.dialog_error_title), context.getResources().getString(R.string.dialog_error_retrieving_private_key));
        }

        for (Message message : messageList) {
            // Same rule as in updateSingleChat with the inner test reversed: the payment
            // timestamp, else the message timestamp, else the current time.
            long timestamp = message.getPaymentTimestamp() == 0 ? message.getTimestamp() == 0 ? (new Date()).getTime() : message.getTimestamp() : message.getPaymentTimestamp();
            DBMessageBean chatMessage = FetchConversations.getInstance(context).getMessage(message.getId());
            // Own group changes that are not cached are stored directly, with no ack and no media
            // download.
            if (message.getFrom().equals(currentUserPhoneNumber) && message.isGroupChange() && chatMessage == null) {
                boolean isAudio = message.getMediaType() == null ? false : message.getMediaType().intValue() == GetMediaInput.MediaType.AUDIO.getIntValue();
                boolean isVideo = message.getMediaType() == null ? false : message.getMediaType().intValue() == GetMediaInput.MediaType.VIDEO.getIntValue();
                boolean isContact = message.getMediaType() == null ? false : message.getMediaType().intValue() == GetMediaInput.MediaType.CONTACT.getIntValue();
                // Built with the raw text and GPS position, no amount, an empty custom status flag
                // and the app id reported by the server. Nothing is decrypted for this case.
                DBMessageBean messageBean = new DBMessageBean(message.getId(),
                        message.getMessageAppId(), null, true,
                        message.getText(), message.isPaymentRequest(),
                        message.getPayment() != null
                                ? !message.isPaymentRequest()
                                : false,
                        null, message.getTimestamp(),
                        timestamp, message.getState(),
                        message.getPaymentRequestState(),
                        chatMessage != null,
                        message.getMessageGroupAppId(),
                        message.getMessageGroupId(),
                        message.getGroupId(),
                        message.isGroupChange(),
                        message.getFrom(), message.getTo(),
                        message.getMessageGroupCount(),
                        message.isEncrypted(),
                        message.isUserUpToDate(),
                        message.getResidualRequestAmount(),
                        message.isMedia(), message.getGpsPosition(),
                        message.getMediaDuration(), isAudio, isVideo, "", isContact, message.getContact());
                // Cached and written to the database right away, so later passes in this batch
                // find the group change.
                FetchConversations.getInstance(context).addMessage(messageBean);
                dbHelper.addMessage(messageBean);
            } else { // - update or add the message
                if (chatMessage == null) {
                    chatMessage = FetchConversations.getInstance(context)
                            .getMessage(message.getMessageAppId());
                }

                // My own message found by either id: its state is written to the database and the
                // cache under the cached app id.
                if (message.getFrom().equals(currentUserPhoneNumber) && chatMessage != null) {
                    dbHelper.setMessageState(chatMessage.getAppId(), message.getState());
                    chatMessage.setMessageState(message.getState());

                    // For payment requests, the text timestamp and the residual requested amount
                    // follow the server values every time.
                    if (message.isPaymentRequest()) {
                        dbHelper.setTextTimestamp(chatMessage.getAppId(), message.getTimestamp());
                        chatMessage.setTextTimestamp(message.getTimestamp());

                        dbHelper.setResidualRequestAmount(chatMessage.getAppId(), message.getResidualRequestAmount());
                        chatMessage.setResidualRequestAmount(message.getResidualRequestAmount());

                        // Only states other than SENT are copied, so a server still reporting SENT
                        // never overwrites the cached state. ACCEPTED also sets the refresh flag.
                        if (message.getPaymentRequestState() != PaymentRequestState.SENT) {
                            dbHelper.setPaymentRequestState(chatMessage.getAppId(), message.getPaymentRequestState());
                            chatMessage.setPaymentRequestState(message.getPaymentRequestState());
                            if (message.getPaymentRequestState() == PaymentRequestState.ACCEPTED)
                                refreshPaymentLimits = true;
                        }

                        long newTimestamp = 0L;
                        //check if to == admin (aka me) and isNotIncoming (aka outcoming)
                        if (message.getTo() == null && !chatMessage.isIncoming()) {
                            List<DBMessageBean> list = FetchConversations.getInstance(context).getMessagesListByMessageGroupAppId(chatMessage.getAppId());
                            for (DBMessageBean bean : list) {
                                if ((bean.getPaymentTimestamp() != 0) && (bean.getPaymentTimestamp() > newTimestamp))
                                    newTimestamp = bean.getPaymentTimestamp();
                            }

                        }

                        // The same chosen value goes to the database and to the cached bean.
                        dbHelper.setPaymentTimestamp(chatMessage.getAppId(), newTimestamp != 0 ? newTimestamp : timestamp);
                        chatMessage.setPaymentTimestamp(newTimestamp != 0 ? newTimestamp : timestamp);

                    }
                } else if (!message.getFrom().equals(currentUserPhoneNumber)) {

                    // For received messages the id lookup is repeated, dropping any match found by
                    // app id above. An existing bean only gets its state refreshed here before a
                    // new bean is built.
                    chatMessage = FetchConversations.getInstance(context).getMessage(message.getId());

                    if (chatMessage != null) {
                        // Unlike the other branches, the state is written by the bean's id rather
                        // than its app id.
                        dbHelper.setMessageStateById(chatMessage.getId(), message.getState());
                        chatMessage.setMessageState(message.getState());
                    }

                    // - check if message.text is encrypted
                    String messageText = "";
                    String gpsPosition = "";

                    // Decryption follows the single chat rule: any exception keeps the server
                    // value, and null text stays empty.
                    if (message.getText() != null) {
                        try {
                            messageText = new String(EncryptionUtils.decryptUsingPrivate(message.getText(), privateKey));
                        } catch (InvalidKeyException | NoSuchAlgorithmException
                                | NoSuchPaddingException | IllegalBlockSizeException
                                | BadPaddingException | EncryptionException | IOException | ArrayIndexOutOfBoundsException e) {
                            messageText = message.getText();
                        } catch (RuntimeException e) { messageText = message.getText();

                        }
                    }
                    if (message.getGpsPosition() != null && !message.getGpsPosition().isEmpty()) {
                        try {
                            gpsPosition = new String(EncryptionUtils.decryptUsingPrivate(message.getGpsPosition(), privateKey));
                        } catch (InvalidKeyException | NoSuchAlgorithmException
                                | NoSuchPaddingException | IllegalBlockSizeException
                                | BadPaddingException | EncryptionException | IOException | ArrayIndexOutOfBoundsException e) {
                            gpsPosition = message.getGpsPosition();
                        } catch (RuntimeException e) { gpsPosition = message.getGpsPosition();

                        }
                    }

                    // The amount and the payment flag are derived the same way as in
                    // updateSingleChat.
                    java.math.BigDecimal amount = null;
                    if (message.isPaymentRequest())
                        amount = message.getPaymentRequestAmount();
                    else if (message.getPayment() != null)
                        amount = message.getPayment().getAmount();
                    boolean isAudio = message.getMediaType() == null ? false : message.getMediaType().intValue() == GetMediaInput.MediaType.AUDIO.getIntValue();
                    boolean isVideo = message.getMediaType() == null ? false : message.getMediaType().intValue() == GetMediaInput.MediaType.VIDEO.getIntValue();
                    boolean isContact = message.getMediaType() == null ? false : message.getMediaType().intValue() == GetMediaInput.MediaType.CONTACT.getIntValue();
                    //Salvo il singolo messaggio per visualizzarlo nella conversazione;
                    DBMessageBean messageBean = new DBMessageBean(message.getId(),
                            String.valueOf(message.getId()), null, true,
                            messageText, message.isPaymentRequest(),
                            message.getPayment() != null
                                    ? !message.isPaymentRequest()
                                    : false,
                            amount, message.getTimestamp(),
                            timestamp, message.getState(),
                            message.getPaymentRequestState(),
                            chatMessage != null,
                            message.getMessageGroupAppId(),
                            message.getMessageGroupId(),
                            message.getGroupId(),
                            message.isGroupChange(),
                            message.getFrom(), message.getTo(),
                            message.getMessageGroupCount(),
                            message.isEncrypted(),
                            message.isUserUpToDate(),
                            message.getResidualRequestAmount(),
                            message.isMedia(), gpsPosition,
                            message.getMediaDuration(), isAudio, isVideo, message.getCustomStatusFlag(), isContact, message.getContact());
                    // Cached before the database write and the asynchronous calls, which find the
                    // message through FetchConversations.
                    FetchConversations.getInstance(context).addMessage(messageBean);

                    //Save gps preview
                    if (messageBean != null && messageBean.getGpsPosition() != null &&
                            !messageBean.getGpsPosition().isEmpty() &&
                            (messageBean.getImagePreview() == null || messageBean.getImagePreview().isEmpty())) {
                        // Same map preview flow as for single chats, but the result is saved
                        // through saveStaticMapPreviewGroup.
                        final String array[] = Utils.getGoogleMapThumbnail(messageBean.getGpsPosition());
                        if (array != null) {
                            ExtraServiceProvider.getInstance(ConversationActivity.context).getStaticMapService().getStaticMap(array[0], array[1], "15", messageBean.getAppId(), new StaticMapCallback() {
                                @Override
                                public void onStaticMapSuccess(byte[] mapImage, String uniqueId) {
                                    String image = "";
                                    Bitmap staticMap = mapImage != null ? BitmapFactory.decodeByteArray(mapImage, 0, mapImage.length) : null;
                                    if (staticMap != null) {
                                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                        staticMap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                                        image = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
                                    }
                                    saveStaticMapPreviewGroup(uniqueId, image);
                                }

                                @Override
                                public void onStaticMapFailed(ErrorBean error, String uniqueId) {
                                    String titleDialog = context.getResources()
                                            .getString(R.string.dialog_error_title);
                                    AlertUtils.showAlert(context, titleDialog, error);
                                    Drawable d = Utils.getDrawable(context, R.drawable.no_maps);
                                    Bitmap preview = Utils.drawableToBitmap(d);
                                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                    preview.compress(Bitmap.CompressFormat.PNG, 100, baos);
                                    String imagePreview = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
                                    saveStaticMapPreviewGroup(uniqueId, imagePreview);
                                }
                            });
                        }
                    }

                    // Group chats set the refresh flag only for payments. No credit card numbers
                    // are queued here.
                    if (message.getPayment() != null)
                        refreshPaymentLimits = true;

                    // The row is written on every pass through this branch, including when the
                    // message was already cached.
                    dbHelper.addMessage(messageBean);

                    // - download possible media
                    if (message.isMedia() && message.getMediaType() != null &&
                            (Environment.getExternalStorageDirectory().canWrite() || !Environment.getExternalStorageDirectory().canWrite() &&
                                    message.getMediaType().intValue() != GetMediaInput.MediaType.AUDIO.getIntValue())) {
                        // Same download rule as for single chats: audio needs writable external
                        // storage, other types are always requested, and image or video types
                        // fetch only the preview.
                        GetMediaInput mediaInput = new GetMediaInput();
                        mediaInput.setMessageId(message.getId());
                        if (message.getMediaType().intValue() == GetMediaInput.MediaType.VIDEO.getIntValue() ||
                                message.getMediaType().intValue() == GetMediaInput.MediaType.IMAGE_FULL.getIntValue() ||
                                message.getMediaType().intValue() == GetMediaInput.MediaType.IMAGE_PREVIEW.getIntValue())
                            mediaInput.setType(GetMediaInput.MediaType.IMAGE_PREVIEW);
                        else
                            mediaInput.setType(GetMediaInput.MediaType.parseInt(message.getMediaType()));
                        // Used by the final fallback to store the blank image under this message's
                        // app id.
                        final Message messageCall = message;
                        ChatCashServiceProvider.getInstance(context).getMessagesService().getMedia(mediaInput, null, new GetMediaCallback() {
                            @Override
                            public void onGetMediaSuccess(GetMediaOutput output, String uniqueId) {
                                // Each medium is handled in its own try, matched to a cached bean,
                                // and skipped when that bean is missing.
                                for (GetMediaOutput.MessageMedium medium : output.getMedia()) {
                                    // - work on database
                                    DBMessageBean chatMessage = FetchConversations.getInstance(context)
                                            .getMessage(medium.getMessageId());
                                    if (chatMessage != null) {
                                        try {
                                            String mediumKey = null;
                                            if (medium.getMediumKey() != null)
                                                mediumKey = new String(EncryptionUtils
                                                        .decryptUsingPrivate(
                                                                medium.getMediumKey(),
                                                                EncryptionUtils
                                                                        .getPrivateKey(
                                                                        PreferencesManager
                                                                                .getInstance(YouP2PApplication.getAppContext())
                                                                                .getRSAPrivate())));


                                            // The preview branch decrypts with the medium key when
                                            // present, else with the RSA key, and keeps the raw
                                            // medium on failure.
                                            if (medium.getType() == GetMediaInput.MediaType.IMAGE_PREVIEW.getIntValue()) {
                                                String imagePreview = medium.getMedium();
                                                try {
                                                    if (mediumKey != null)
                                                        imagePreview = EncryptionUtils
                                                                .decryptUsingAES(Base64
                                                                                .decode(medium.getMedium(),
                                                                                        Base64
                                                                                                .DEFAULT),
                                                                        mediumKey);
                                                    else
                                                        imagePreview = new String(EncryptionUtils.decryptUsingPrivate(medium.getMedium(), EncryptionUtils.getPrivateKey(PreferencesManager
                                                                .getInstance(YouP2PApplication.getAppContext())
                                                                .getRSAPrivate())));
                                                } catch (java.lang.Exception e) {
                                                    CommonUtils.printStackTrace(e);
                                                }

                                                chatMessage.setImagePreview(imagePreview);
                                                chatMessage.setFromGallery(medium.isFromGallery());
                                                dbHelper.
                                                        setMessageImagePreview(medium
                                                                        .getMessageId(),
                                                                imagePreview,
                                                                medium.isFromGallery());
                                            } else if (medium.getType() == GetMediaInput.MediaType.AUDIO.getIntValue()) {
                                                // Audio bytes come from AES decryption followed by
                                                // Base64 decoding. The file is named after the group
                                                // message that started the request, for example
                                                // SOUND-42.mp4 for id 42.
                                                byte[] fullImage = Base64.decode(EncryptionUtils
                                                        .decryptUsingAES(Base64
                                                                        .decode(medium
                                                                                        .getMedium(),
                                                                                Base64
                                                                                        .DEFAULT),
                                                                mediumKey), Base64.DEFAULT);

                                                String folder = Utils.getValidMediaPath(context, Build.VERSION.SDK_INT) + File.separator + "Chat&Cash" + File.separator + ".Chat&Cash Audio";
                                                File wallpaperDirectory = new File(folder);
                                                wallpaperDirectory.mkdirs();

                                                // An existing file with this name is overwritten by
                                                // the FileOutputStream.
                                                String finalPath = wallpaperDirectory.getAbsolutePath() + "/SOUND-" + message.getId() + ".mp4";
                                                FileOutputStream fos = new FileOutputStream(finalPath);
                                                fos.write(fullImage);
                                                fos.close();

                                            }
                                            else if (medium.getType() == GetMediaInput.MediaType.CONTACT.getIntValue()) {
                                                String value = medium.getMedium();

                                                String finalValue = null;
                                                try {
                                                    if (mediumKey != null) {
                                                        finalValue = EncryptionUtils.decryptUsingAES(Base64.decode(medium.getMedium(), Base64.DEFAULT), mediumKey);
                                                    }
                                                    else
                                                        finalValue = new String(EncryptionUtils.decryptUsingPrivate(medium.getMedium(), EncryptionUtils.getPrivateKey(PreferencesManager.getInstance(YouP2PApplication.getAppContext()).getRSAPrivate())));
                                                    chatMessage.setContact(finalValue);

                                                    dbHelper.setMessageContactShare(medium.getMessageId(), finalValue);

                                                }
                                                catch (java.lang.Exception e) {
                                                    CommonUtils.printStackTrace(e);
                                                }
                                            }

                                        } catch (InvalidKeyException e) {
                                            // As in the single chat path, failures are only logged
                                            // and leave the bean and the row unchanged.
                                            CommonUtils.printStackTrace(e);
                                        } catch (NoSuchAlgorithmException e) {
                                            CommonUtils.printStackTrace(e);
                                        } catch (NoSuchPaddingException e) {
                                            CommonUtils.printStackTrace(e);
                                        } catch (IllegalBlockSizeException e) {
                                            CommonUtils.printStackTrace(e);
                                        } catch (BadPaddingException e) {
                                            CommonUtils.printStackTrace(e);
                                        } catch (InvalidKeySpecException e) {
                                            CommonUtils.printStackTrace(e);
                                        } catch (EncryptionException e) {
                                            CommonUtils.printStackTrace(e);
                                        } catch (IOException e) {
                                            CommonUtils.printStackTrace(e);
                                        } catch (DecryptionException e) {
                                            CommonUtils.printStackTrace(e);
                                        } catch (IllegalStateException e) {
                                            CommonUtils.printStackTrace(e);
                                        } catch (CryptoException e) {
                                            CommonUtils.printStackTrace(e);
                                        } catch (ArrayIndexOutOfBoundsException e) {
                                            CommonUtils.printStackTrace(e);
                                        } catch (RuntimeException e) {
                                            CommonUtils.printStackTrace(e);
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onGetMediaError(ErrorBean error, String uniqueId) {
                                // Logged and shown first. Only a preview request is retried, once,
                                // with the same input.
                                Log.d(UpdateMessages.class.getCanonicalName(), error.getErrorMessage());
                                String titleDialog = context.getResources()
                                        .getString(R.string.dialog_error_title);
                                AlertUtils.showAlert(context, titleDialog, error);

                                // in case of error, retry the preview download and show a blank image if it fails again
                                if (mediaInput.getType().getIntValue() == GetMediaInput.MediaType.IMAGE_PREVIEW.getIntValue()) {
                                    // The retry handles its media like a first-attempt preview. On
                                    // a second failure the user sees another alert and no_img is
                                    // stored.
                                    ChatCashServiceProvider.getInstance(context).getMessagesService().getMedia(mediaInput, null, new GetMediaCallback() {
                                        @Override
                                        public void onGetMediaSuccess(GetMediaOutput output, String uniqueId) {
                                            for (GetMediaOutput.MessageMedium medium : output.getMedia()) {
                                                // - work on database
                                                DBMessageBean chatMessage = FetchConversations.getInstance(context)
                                                        .getMessage(medium.getMessageId());
                                                if (chatMessage != null) {
                                                    try {
                                                        String mediumKey = null;
                                                        if (medium.getMediumKey() != null)
                                                            mediumKey = new String(EncryptionUtils
                                                                    .decryptUsingPrivate(
                                                                            medium.getMediumKey(),
                                                                            EncryptionUtils
                                                                                    .getPrivateKey(
                                                                                            PreferencesManager
                                                                                                    .getInstance(YouP2PApplication.getAppContext())
                                                                                                    .getRSAPrivate())));


                                                        String imagePreview = medium.getMedium();
                                                        try {
                                                            if (mediumKey != null)
                                                                imagePreview = EncryptionUtils
                                                                        .decryptUsingAES(Base64
                                                                                        .decode(medium.getMedium(),
                                                                                                Base64
                                                                                                        .DEFAULT),
                                                                                mediumKey);
                                                            else
                                                                imagePreview = new String(EncryptionUtils.decryptUsingPrivate(medium.getMedium(), EncryptionUtils.getPrivateKey(PreferencesManager
                                                                        .getInstance(YouP2PApplication.getAppContext())
                                                                        .getRSAPrivate())));
                                                        } catch (java.lang.Exception e) {
                                                            CommonUtils.printStackTrace(e);
                                                        }
                                                        // The cached bean and the database row are updated
                                                        // together with the retried preview.
                                                        chatMessage.setImagePreview(imagePreview);
                                                        chatMessage.setFromGallery(medium.isFromGallery());
                                                        dbHelper.
                                                                setMessageImagePreview(medium
                                                                                .getMessageId(),
                                                                        imagePreview,
                                                                        medium.isFromGallery());
                                                    } catch (InvalidKeyException e) {
                                                        CommonUtils.printStackTrace(e);
                                                    } catch (NoSuchAlgorithmException e) {
                                                        CommonUtils.printStackTrace(e);
                                                    } catch (NoSuchPaddingException e) {
                                                        CommonUtils.printStackTrace(e);
                                                    } catch (IllegalBlockSizeException e) {
                                                        CommonUtils.printStackTrace(e);
                                                    } catch (BadPaddingException e) {
                                                        CommonUtils.printStackTrace(e);
                                                    } catch (InvalidKeySpecException e) {
                                                        CommonUtils.printStackTrace(e);
                                                    } catch (EncryptionException e) {
                                                        CommonUtils.printStackTrace(e);
                                                    } catch (IOException e) {
                                                        CommonUtils.printStackTrace(e);
                                                    } catch (DecryptionException e) {
                                                        CommonUtils.printStackTrace(e);
                                                    } catch (IllegalStateException e) {
                                                        CommonUtils.printStackTrace(e);
                                                    } catch (ArrayIndexOutOfBoundsException e) {
                                                        CommonUtils.printStackTrace(e);
                                                    } catch (RuntimeException e) {
                                                        CommonUtils.printStackTrace(e);
                                                    }
                                                }
                                            }
                                        }

                                        public void onGetMediaError(ErrorBean error, String uniqueId) {
                                            String titleDialog = context.getResources()
                                                    .getString(R.string.dialog_error_title);
                                            AlertUtils.showAlert(context, titleDialog, error);
                                            Log.d(UpdateMessages.class.getCanonicalName(), error.getErrorMessage());
                                            // - show a blank image
                                            Bitmap bm = BitmapFactory.decodeResource(context.getResources(),
                                                    R.drawable.no_img);
                                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                            bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
                                            byte[] imageAsByte = baos.toByteArray();
                                            String imagePreview = Base64.encodeToString(imageAsByte,
                                                    Base64.DEFAULT);
                                            // Keyed by the original message's app id and marked as
                                            // from gallery, as in the single chat fallback. The
                                            // cached bean is not touched.
                                            dbHelper.setMessageImagePreview(messageCall
                                                    .getMessageAppId(), imagePreview, true);
                                        }
                                    });
                                }
                            }
                        });
                    }
                }
            }
        }

        return refreshPaymentLimits;
    }
    /*
     * Save the map preview
     * */
    private void saveStaticMapPreviewGroup(String uniqueId, String staticMap) {
        // - work on database
        DBMessageBean chatMessage = FetchConversations.getInstance(context).getMessage(uniqueId);
        // Finds the cached bean by the uniqueId passed to getStaticMap, then writes the database
        // row keyed by that bean's message group id. The bean is used without a null check, so the
        // message must still be cached.
        DBHelper dbHelper = DBHelper.getInstance(ConversationGroupActivity.context);
        dbHelper.setMessageImagePreview(chatMessage.getMessageGroupId(), staticMap, false);

        chatMessage.setImagePreview(staticMap);
        chatMessage.setImageFull(staticMap);
    }

    /**
     * Second pass over group messages, after they are stored. It copies my own child's text and
     * payment timestamp onto wrapper messages, then decides which ack, if any, to send for each
     * message. At most one ack is built per message, and messages in state 1 never get one here.
     */
    private void updateGroupWrapperMessages(List<Message> messageList) {
        DBHelper dbHelper = DBHelper.getInstance(context);
        String currentUserPhoneNumber = PreferencesManager.getInstance(context).getPhoneNumber();

        // - handle message ACK
        for (Message message : messageList) {
            AckInput input = null;
            if (message.getMessageGroupId() == 0) {
                // - wrapper message: copy text and payment timestamp from my child message
                DBMessageBean ownMessage = dbHelper.getMessageChildFromWrapper(message.getId(), currentUserPhoneNumber);
                if (ownMessage != null) {
                    // Text is copied only when non-empty, into the Message object, the database
                    // row and the cached bean keyed by the child's message group app id.
                    if (ownMessage.getText() != null && ownMessage.getText().length() > 0) {
                        message.setText(ownMessage.getText());

                        dbHelper.setMessageText(ownMessage.getMessageGroupAppId(), ownMessage.getText());
                        if (FetchConversations.getInstance(context).getMessage(ownMessage.getMessageGroupAppId()) != null) {
                            FetchConversations.getInstance(context).getMessage(ownMessage.getMessageGroupAppId()).setText(message.getText());
                        }
                    }
                    // The payment timestamp is copied only when nonzero, through the same three
                    // places as the text.
                    if (ownMessage.getPaymentTimestamp() != 0L) {
                        message.setPaymentTimestamp(ownMessage.getPaymentTimestamp());
                        dbHelper.setPaymentTimestamp(ownMessage.getMessageGroupAppId(), ownMessage.getPaymentTimestamp());
                        if (FetchConversations.getInstance(context).getMessage(ownMessage.getMessageGroupAppId()) != null)
                            FetchConversations.getInstance(context).getMessage(ownMessage.getMessageGroupAppId()).setPaymentTimestamp(message.getPaymentTimestamp());
                    }
                }
            }
            // State 0 messages addressed to me get a state-1 ack. State 0 messages addressed to
            // others, or with no recipient, get none.
            if (message.getState() == 0) {
                // - message addressed to me: send the received ack
                if (message.getTo() != null && message.getTo().equals(currentUserPhoneNumber)) {
                    input = new AckInput();
                    input.setMessageId(message.getId());
                    input.setState(1);
                }
            } else if (message.getState() == 2) {
                if (message.getFrom().equals(currentUserPhoneNumber)) {
                    if (message.getPayment() != null || message.isPaymentRequest()) {
                        // - check if all single chats are up to date: in that case, remove message
                        if (message.getTo() == null) {
                            boolean allUserUpToDate = true;
                            boolean allpayRequestComplete = true;
                            // Children are read from the database by the wrapper id. Without
                            // stored children, no ack is built at all.
                            List<DBMessageBean> singleMessageList = dbHelper.getMessageChildrenFromWrapperById(message.getId());
                            if (singleMessageList != null && singleMessageList.size() > 0) {
                                for (DBMessageBean singleMessage : singleMessageList) {
                                    if (!singleMessage.isUserUpToDate())
                                        allUserUpToDate = false;
                                    if (!singleMessage.isPaymentRequest()) {
                                    }
                                }

                                // Media wrappers are never deleted here. A request wrapper is
                                // deleted only when every child reports isUserUpToDate; one child
                                // still pending keeps it.
                                if (!message.isMedia()) {
                                    if (message.isPaymentRequest() && allUserUpToDate) {
                                        input = new AckInput();
                                        input.setMessageId(message.getId());
                                        input.setToDelete(true);
                                    } else if (!message.isPaymentRequest() && allpayRequestComplete) {
                                        input = new AckInput();
                                        input.setMessageId(message.getId());
                                        input.setToDelete(true);
                                    }
                                }
                            }
                        }
                    } else {
                        // - if it is a text/media message without payment request, delete
                        if (message.getTo() != null && !message.isMedia()) {
                            input = new AckInput();
                            input.setMessageId(message.getId());
                            input.setToDelete(true);
                        }
                    }
                } else {
                    // - personal payment received: set as user up-to-date
                    if (message.getTo() != null && message.getTo().equals(currentUserPhoneNumber)) {
                        // A payment or request in state 2 sent to me by someone else gets an ack
                        // that marks me as up to date.
                        if (message.getPayment() != null || message.isPaymentRequest()) {
                            // The children are looked up by the message group id, so this ack is
                            // sent only when the wrapper's children are stored locally.
                            List<DBMessageBean> singleMessageList = dbHelper.getMessageChildrenFromWrapperById(message.getMessageGroupId());
                            if (singleMessageList != null && singleMessageList.size() > 0) {
                                boolean allpayRequestComplete = true;
                                for (DBMessageBean singleMessage : singleMessageList) {
                                    if (!singleMessage.isPaymentRequest()) {
                                    }
                                }
                                if (allpayRequestComplete) {
                                    input = new AckInput();
                                    input.setMessageId(message.getId());
                                    input.setUserUpToDate(true);
                                }
                            }
                        }
                    }
                }
            }

            // One ack call per message that built an input. The callbacks capture the loop
            // variable message.
            if (input != null) {
                ChatCashServiceProvider.getInstance(context).getMessagesService().sendAckWithGroup(input, null, new AckCallback() {
                    @Override public void onAckSuccess(AckOutput output) {
                        // Local state changes only for messages not in state 2, which are the
                        // state-0 received acks. Delete and up-to-date acks leave local state
                        // untouched.
                        if (message.getState() != 2) {
                            dbHelper.setMessageState(String.valueOf(message.getId()), 1);
                            if (FetchConversations.getInstance(context).getMessage(message.getMessageGroupId()) != null)
                                FetchConversations.getInstance(context).getMessage(message.getMessageGroupId()).setMessageState(1);
                        }
                    }

                    @Override public void onAckError(ErrorBean error) {
                        if (message.getState() != 2) {
                            // An error stores state 1 unless the code is 9005, which stores 0. The
                            // database row uses the message id, while the cache lookup uses the
                            // message group id.
                            if (!error.getErrorCode().equals("9005")) {
                                dbHelper.setMessageState(String.valueOf(message.getId()), 1);
                                if (FetchConversations.getInstance(context).getMessage(message.getMessageGroupId()) != null)
                                    FetchConversations.getInstance(context).getMessage(message.getMessageGroupId()).setMessageState(1);
                            }
                            else {
                                dbHelper.setMessageState(String.valueOf(message.getId()), 0);
                                if (FetchConversations.getInstance(context).getMessage(message.getMessageGroupId()) != null)
                                    FetchConversations.getInstance(context).getMessage(message.getMessageGroupId()).setMessageState(0);
                            }
                        }
                    }
                }, null);
            }
        }
    }

    /**
     * Refreshes the stored card profile linked to one dynamic chat number, on a new thread, so the
     * database lookup and the request start off the caller's thread. Each call starts its own
     * thread, so duplicate numbers cause duplicate refreshes.
     */
    private void updateCreditCard(final String phoneNumber) {
        Runnable getCard = new Runnable() {
            @Override
            public void run() {
                // Background priority keeps this work from competing with the UI thread.
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

                final DBHelper dbHelper = DBHelper.getInstance(context);

                // - retrieve the card linked to the dynamic chat phone number
                final DBCreditCardProfilePlusOutputBean cardBean = dbHelper.getCreditCardProfilePlusOutputFromDynamicChatPhone(Utils.formatFromDynamicChatConfigurationForCreditCards(phoneNumber));

                // The number is converted with formatFromDynamicChatConfigurationForCreditCards
                // before the lookup. With no matching card, nothing is requested and nothing
                // changes.
                if (cardBean == null) {
                    return;
                }

                // The request uses the stored type and the stored id of the card.
                CreditCardServiceProvider.getInstance(context).getEditSettingCardService().getEditSettingCardPlus(cardBean.getTipologia(), cardBean.getIdRapportoPlus(), new EditSettingCardPlusCallback() {
                    @Override
                    public void onEditSettingCardPlusSuccess(CreditCardProfilePlusOutput output) {

                        // The new profile is saved while the stored ids, custom name, muted flag
                        // and type are kept from the existing bean.
                        dbHelper.saveCreditCardProfilePlusOutput(cardBean.getIdRapportoPlus(), cardBean.getIdChatRapp(), cardBean.getIdMovRapp(), output, cardBean.getCustomName(), cardBean.isMuted(), cardBean.getTipologia(), cardBean != null);

                    }

                    @Override
                    public void onEditSettingCardPlusFailed(ErrorBean error) {

                        // A failure stores 0 as the last credit card update value; no retry starts
                        // here.
                        PreferencesManager.getInstance(YouP2PApplication.getAppContext()).setLastUpdateCreditCard(0);

                    }
                });
            }
        };

        // The thread is not kept or joined. execute does not wait for it, so the UI may refresh
        // before the card is saved.
        new Thread(getCard).start();
    }


    /**
     * Countdown shared by the group fetch callbacks. Every method locks the instance, so
     * decrements arriving from different callback threads are not lost.
     */
    public static class SynchronizedCounter {
        private int count = 0;

        /**
         * The starting count; updateAllGroups passes the number of groups to fetch.
         */
        SynchronizedCounter(int i) {
            this.count = i;
        }

        public synchronized void increment() {
            count++;
        }

        /**
         * Called once per group reply, success or failure. The count reaches 0 after the last
         * reply.
         */
        public synchronized void decrement() {
            count--;
        }

        public synchronized int value() {
            return count;
        }
    }
}
