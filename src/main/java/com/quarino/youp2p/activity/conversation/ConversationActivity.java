/*
 * Runs a one-to-one chat screen that turns typed text, money, pictures, videos, positions, voice
 * notes and contact cards into outgoing messages, and shows the cached conversation as list rows.
 * Each outgoing message is stored in DBHelper and the FetchConversations cache, shown, and then
 * sent through ChatCashServiceProvider with this activity as the callback. The callbacks move the
 * row between the states used here: -1 while sending, 0 once sent and -2 once failed. A 401 answer
 * goes through DoLogin, which replays the kept request. The public statics describe whichever chat
 * is on screen and are reset in onResume, so static helpers called from outside act on that chat.
 */
package com.quarino.youp2p.activity.conversation;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.ConversationUtils;
import com.quarino.youp2p.activity.MapShowActivity;
import com.quarino.youp2p.activity.SendPictureActivity;
import com.quarino.youp2p.activity.SendVideoActivity;
import com.quarino.youp2p.activity.callback.PassCodeCallback;
import com.quarino.youp2p.activity.callback.UpdateConversationsCallback;
import com.quarino.youp2p.activity.contact.Contact;
import com.quarino.youp2p.activity.contact.ContactActivity;
import com.quarino.youp2p.activity.contact.FetchContactsInfo;
import com.quarino.youp2p.activity.contact.PhoneContactsNewGroupMoneyExchangeFragment;
import com.quarino.youp2p.application.YouP2PApplication;
import com.quarino.youp2p.utils.DoLogin;
import com.quarino.youp2p.utils.EncryptionUtils;
import com.quarino.youp2p.utils.PassCodeUtils;
import com.quarino.youp2p.utils.PaymentLimits;
import com.quarino.youp2p.utils.PaymentRequestState;
import com.quarino.youp2p.utils.PreferencesManager;
import com.quarino.youp2p.utils.Utils;
import com.quarino.youp2p.utils.db.DBHelper;
import com.quarino.youp2p.utils.db.DBMessageBean;
import com.quarino.youp2p.view.AlertUtils;

import it.zalravel.mobile.chatcash.services.callbacks.AckCallback;
import it.zalravel.mobile.chatcash.services.callbacks.GetMessagesWithDynamicCallback;
import it.zalravel.mobile.chatcash.services.callbacks.GetPublicKeysCallback;
import it.zalravel.mobile.chatcash.services.callbacks.SendMessageCallback;
import it.zalravel.mobile.chatcash.services.callbacks.SendMoneyCallback;
import it.zalravel.mobile.chatcash.services.input.AckInput;
import it.zalravel.mobile.chatcash.services.input.GetPublicKeysInput;
import it.zalravel.mobile.chatcash.services.input.SendMessageInput;
import it.zalravel.mobile.chatcash.services.input.SendMoneyInput;
import it.zalravel.mobile.chatcash.services.output.AckOutput;
import it.zalravel.mobile.chatcash.services.output.GetMessagesOutput;
import it.zalravel.mobile.chatcash.services.output.GetPublicKeysOutput;
import it.zalravel.mobile.chatcash.services.output.SendMessageOutput;
import it.zalravel.mobile.common.services.input.GlobalInput;
import it.zalravel.mobile.common.services.output.ErrorBean;
import it.zalravel.mobile.common.utils.CommonUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import unnamed.AesHelper;
import unnamed.ChatCashServiceProvider;
import unnamed.EmojiPopupWindow;
import unnamed.EmojiSelectorView;
import unnamed.ExchangeMoneyFragment;

import unnamed.Emojicon;
import unnamed.NotificationSpecification;

/**
 * One-to-one chat with a person, a shop or a service chat. The statics are read by the push
 * receiver, the passcode dialogs and the read-receipt job while the screen is shown.
 */
public class ConversationActivity extends ConversationBaseActivity
		implements ExchangeMoneyCallback, SendMessageCallback, SendMoneyCallback, AckCallback, GetMessagesWithDynamicCallback {

	/**
	 * Set to true in onResume and to false in onPause, so it is true only while this screen is in
	 * the foreground.
	 */
	public static boolean isVisible = false;
	/**
	 * The chat screen that is showing. The static helpers do nothing unless this is a
	 * ConversationActivity, and onDestroy clears it only if it still points to the instance being
	 * destroyed.
	 */
	public static Context context;
	/**
	 * Reassigned in onResume and set to null with context in onDestroy. The static refresh helpers
	 * check for null and for a missing adapter before touching it.
	 */
	public static ListView messagesListView;
	/**
	 * Filled by RefreshMessage.run from FetchConversations for phoneNumber. Its unread count is
	 * reset in onPause.
	 */
	public static Conversation currentConversation;
	/**
	 * The rows last built by buildMessages. Each refresh replaces the whole list, and state
	 * changes edit its rows in place before the adapter is refreshed.
	 */
	public static List<Message> messageListForAdapter = new ArrayList<Message>();
	/**
	 * The interlocutor of the chat on screen. It is read from the "phoneNumber" extra in both
	 * onCreate and onResume.
	 */
	public static String phoneNumber;

	/**
	 * These values index the names array in mediaDir, so their order must match that array: 0 for
	 * audio, 1 for photo, 2 for video.
	 */
	protected static final int AUDIO_DIR = 0, PHOTO_DIR = 1, VIDEO_DIR = 2;

	private EditText messageText;
	private ImageView micButton;
	private MediaRecorder recorder;
	/**
	 * The app id chosen when recording starts. It names the SOUND- file and later becomes the
	 * message app id, so the file and the message match.
	 */
	private String recordingAppId;
	/**
	 * The wall-clock millis at the start of recording. audioInput subtracts it from the stop time
	 * to get the duration.
	 */
	private long recordingStart;
	/**
	 * The picture handed to SendPictureActivity. mediaInputs falls back to it when the result
	 * carries no "uri_selected" list.
	 */
	private Uri pictureUri;
	/**
	 * Fixed once per onCreate as IMG-<millis>.jpg in the photo folder. The camera intent writes
	 * there, and the PICTURE_TAKEN_FROM_CAMERA result reads it back.
	 */
	private Uri cameraUri;
	/**
	 * Decides how mediaInputs turns pictureUri into a file path: through Utils.getRealPathFromUri
	 * for gallery content, or through getPath for file uris.
	 */
	private boolean fromGallery;
	/** Inputs not yet accepted by the server, before encryption, by message app id. */
	private final HashMap<String, SendMessageInput> pendingInputs = new HashMap<String, SendMessageInput>();
	/** Inputs handed to DoLogin to go out again once the expired session is renewed. */
	private final HashSet<String> replayedAfterLogin = new HashSet<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_conversation);
		// Set before RefreshMessage runs at the end of onCreate, because every static helper first
		// checks that context is a ConversationActivity.
		context = this;

		Bundle extras = getIntent().getExtras();
		// getExtras is used without a null check, so the intent must carry extras, "phoneNumber"
		// among them.
		phoneNumber = extras.getString("phoneNumber");
		// When "abilityEuro" is absent, the value of "openMoneyExchange" is used. An intent with
		// only openMoneyExchange=true therefore both enables the exchange icon and opens the
		// exchange further down.
		iCanExchangeEuro = extras.getBoolean("abilityEuro", extras.getBoolean("openMoneyExchange"));
		initStrings(this);
		// The camera target is named once per screen, so every photo taken during this screen's
		// life goes to the same file.
		cameraUri = Uri.fromFile(new File(mediaDir(this, PHOTO_DIR), "IMG-" + new Date().getTime() + ".jpg"));

		messagesListView = (ListView) findViewById(R.id.messages_list);
		messageText = (EditText) findViewById(R.id.message_text);
		micButton = (ImageView) findViewById(R.id.mic);

		findViewById(R.id.back_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		findViewById(R.id.header).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openContact();
			}
		});
		findViewById(R.id.movement_textView).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Service chats that take payments show the card movement list, and every other
				// chat shows the list by number.
				Intent intent = new Intent(ConversationActivity.this, Utils.isDynamicChatWithPaymentsInterlocutor(phoneNumber)
						? MovementListForChatCashCard.class : MovementListForNumberActivity.class);
				intent.putExtra("phoneNumber", phoneNumber);
				intent.putExtra("contactName", ((TextView) findViewById(R.id.contact_name)).getText().toString());
				startActivity(intent);
			}
		});
		// The exchange icon is hidden when exchanging is not enabled, but its click listener is
		// still attached.
		findViewById(R.id.exchange_money_icon).setVisibility(iCanExchangeEuro ? View.VISIBLE : View.GONE);
		findViewById(R.id.exchange_money_icon).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showExchangeMoney();
			}
		});
		findViewById(R.id.send_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Text that is empty or only whitespace is ignored. Otherwise the box is cleared
				// and the trimmed text goes out as a new message with a new row.
				String text = messageText.getText().toString().trim();
				if (!text.isEmpty()) {
					messageText.setText("");
					SendMessageInput input = newInput(text);
					send(input, newBean(input));
				}
			}
		});
		findViewById(R.id.chat_add_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Recording is passed in as a Runnable because the static menu cannot reach this
				// instance's recorder.
				showMediaMenu(ConversationActivity.this, cameraUri, new Runnable() {
					@Override
					public void run() {
						toggleRecording();
					}
				});
			}
		});
		micButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				toggleRecording();
			}
		});
		setupEmoji(this, messageText);

		messagesListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				final Message message = (Message) parent.getItemAtPosition(position);
				// Only the user's own messages in the failed state (-2) offer a resend. Date and
				// unread separator rows and incoming rows do nothing when tapped.
				if (message != null && !message.isIncoming() && message.getMessageState() == -2) {
					new AlertDialog.Builder(ConversationActivity.this).setMessage(R.string.dialog_resending_message)
							.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									resend(message.getMessageAppId());
								}
							}).setNegativeButton(R.string.cancel, null).show();
				}
			}
		});

		// Fills the list from the cache at once, before onResume asks the server for new messages.
		new RefreshMessage().run();
		PaymentLimits.getInstance(this, (RelativeLayout) findViewById(R.id.payment_limits_layout), PaymentLimits.Position.CHAT).inflatePaymentLimits();

		// The exchange fragment opens only when it is both asked for and allowed, which the
		// fallback at the abilityEuro read already covers.
		if (extras.getBoolean("openMoneyExchange") && iCanExchangeEuro) {
			showExchangeMoney();
		}
		// A forwarded picture counts as not from the gallery, so mediaInputs reads it through
		// Uri.getPath.
		if (extras.getBoolean("fromForward") && extras.getString("uriString") != null) {
			pictureUri = Uri.parse(extras.getString("uriString"));
			fromGallery = false;
			openSendPicture(this, pictureUri, false);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// the statics name the chat shown: another chat opened and closed meanwhile may have changed or cleared them
		context = this;
		// Read again from this activity's own intent, because another chat screen may have
		// overwritten the static.
		phoneNumber = getIntent().getExtras().getString("phoneNumber");
		messagesListView = (ListView) findViewById(R.id.messages_list);
		isVisible = true;
		updateContactName();
		// A pending notification for this chat is dropped from the database and cancelled, since
		// the user is now looking at the chat.
		NotificationSpecification shown = DBHelper.getInstance(this).getNotificationSpecification(phoneNumber);
		if (shown != null) {
			DBHelper.getInstance(this).deleteNotificationSpecification(phoneNumber);
			((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(shown.getNotificationId());
		}
		// The flags are ignored here. The call only posts RefreshMessage.run on the UI thread,
		// which redraws from the cache before the server fetch below.
		new RefreshMessage().updateConversations(false, false, false);
		fetchMessages(false, false);
	}

	@Override
	protected void onPause() {
		super.onPause();
		isVisible = false;
		// Only the in-memory conversation is reset to zero unread when the screen is left.
		if (currentConversation != null) {
			currentConversation.setUnreadedMessages(0);
		}
		// A recording still in progress when the screen pauses is stopped and thrown away, not
		// sent.
		if (recorder != null) {
			stopRecording(false);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A newer chat screen may already have replaced the statics, and those must stay.
		if (context == this) {
			context = null;
			messagesListView = null;
			currentConversation = null;
		}
	}

	/** Pulls new messages; UpdateMessages stores them and calls RefreshMessage back. */
	public static void fetchMessages(boolean refreshContactInfo, boolean isFromNotification) {
		// Does nothing when no chat screen is in context. The flags are kept on the instance until
		// the answer arrives.
		if (context instanceof ConversationActivity) {
			ConversationActivity activity = (ConversationActivity) context;
			activity.refreshContactInfo = refreshContactInfo;
			activity.fromNotification = isFromNotification;
			// A second fetch before the first one answers overwrites both flags, so the first
			// answer is handled with the second fetch's flags.
			ChatCashServiceProvider.getInstance(context).getMessagesService().getWithDynamicAndContact(null, null, activity);
		}
	}

	/**
	 * Set by fetchMessages and passed to UpdateMessages when the fetch answers.
	 */
	private boolean refreshContactInfo;
	private boolean fromNotification;

	@Override
	public void onGetMessagesWithDynamicSuccess(GetMessagesOutput messages, String id) {
		// UpdateMessages stores the fetched messages and then calls
		// RefreshMessage.updateConversations, which redraws the list on the UI thread.
		new UpdateMessages(new RefreshMessage(), this, refreshContactInfo, fromNotification).execute(messages);
	}

	@Override
	public void onGetMessagesWithDynamicError(ErrorBean errorBean, String id) {
		// Only an expired session is handled: login repeats GET_MESSAGES and calls RefreshMessage
		// back. Any other error leaves the list as it is.
		if (errorBean != null && "401".equals(errorBean.getErrorCodeShort())) {
			DoLogin.getInstance(this).login(DoLogin.Action.GET_MESSAGES, null, new RefreshMessage(), null);
		}
	}

	/** The passcode was not given: the messages still waiting to go out are marked failed. */
	public static void setMessageToNotSend() {
		// Works on the statics, and markSendingAsFailed returns at once when context is null.
		markSendingAsFailed(context, messageListForAdapter, messagesListView);
	}

	public static void updateMessage(long messageId, int state) {
		// Matches rows by server message id. Separator rows are skipped because they carry no
		// message.
		for (Message message : messageListForAdapter) {
			if (!message.isSeparator() && message.getMessageId() == messageId) {
				message.setMessageState(state);
			}
		}
		// The rows are updated even when no list is attached; only the redraw depends on the list.
		if (messagesListView != null && messagesListView.getAdapter() != null) {
			ConversationUtils.refreshMessagesAdapter(messagesListView, context);
		}
	}

	public static void updatePaymentMessage(long messageId, int state) {
		// The context cast relies on context being set whenever the list is, since onDestroy
		// clears both together.
		if (messagesListView != null && messagesListView.getAdapter() != null) {
			ConversationUtils.centralizedUpdatePaymentMessage(messageId, state, messagesListView, messageListForAdapter,
					(RelativeLayout) ((Activity) context).findViewById(R.id.payment_limits_layout), context);
		}
	}

	public static void updateContactName() {
		// The name is chosen in this order: a service chat's name from FetchDynamicChat, then the
		// phone contact's name, and otherwise the bare phone number. The first letter shown beside
		// it follows the same name.
		if (!(context instanceof ConversationActivity)) {
			return;
		}
		Activity activity = (Activity) context;
		String name = phoneNumber;
		Contact contact = FetchContactsInfo.getInstance(context).getContactsList().findContactByPhone(phoneNumber);
		if (Utils.isDynamicChatInterlocutor(phoneNumber) && FetchDynamicChat.getInstance(context).getDynamicChatMap().get(phoneNumber) != null) {
			name = FetchDynamicChat.getInstance(context).getDynamicChatMap().get(phoneNumber).getName();
		} else if (contact != null) {
			name = contact.getName(contact.isMultipleChatCashNumber());
		}
		((TextView) activity.findViewById(R.id.contact_name)).setText(name);
		((TextView) activity.findViewById(R.id.contact_letter)).setText(Utils.getFirstLetter(name));
	}

	/**
	 * Reloads the open conversation from the cache into the list, then starts the read-receipt job
	 * (MessageReadTask).
	 */
	public static class RefreshMessage implements UpdateConversationsCallback, Runnable {

		@Override
		public void updateConversations(boolean completeSync, boolean showNewPayments, boolean showSpinner) {
			// Called back from UpdateMessages and DoLogin, possibly off the UI thread, so the
			// rebuild is posted to the UI thread, and skipped if the screen is closing.
			if (context instanceof ConversationActivity && !((ConversationActivity) context).isFinishing()) {
				((ConversationActivity) context).runOnUiThread(this);
			}
		}

		@Override
		public void run() {
			// After onDestroy, or while another kind of screen holds context, there is nothing to
			// redraw.
			if (!(context instanceof ConversationActivity) || messagesListView == null) {
				return;
			}
			// The rows are rebuilt from the cache in one-to-one form, and the result replaces the
			// static row list before the list is scrolled.
			currentConversation = FetchConversations.getInstance(context).getConversations().get(phoneNumber);
			List<Message> messages = buildMessages(context, currentConversation, false);
			messageListForAdapter = messages;
			ConversationUtils.scrollChatToEnd(context, notLaidOut(messagesListView), messages, messagesListView, null, null,
					FetchDynamicChat.getInstance(context).getDynamicChatMap().get(phoneNumber), 0);
			// The read-receipt job starts on its own thread after every redraw.
			new Thread(new MessageReadTask(this)).start();
		}
	}

	/**
	 * A list not laid out since it was last filled has no position to keep: it shows its last message, selected again
	 * once the list is attached, as a selection made before that is lost.
	 */
	static boolean notLaidOut(final ListView list) {
		// Any child view means the list has been laid out, so its scroll position is kept.
		if (list.getChildCount() > 0) {
			return false;
		}
		// The selection is posted to run after layout. With 25 rows it selects index 24, the last
		// message.
		list.post(new Runnable() {
			@Override
			public void run() {
				list.setSelection(list.getCount() - 1);
			}
		});
		return true;
	}

	/**
	 * Turns the cached beans into list rows, oldest first, with a date row where the day changes
	 * and an unread row before the first unread incoming message. Group chats show the wrappers
	 * (no recipient) and group changes; one-to-one chats show every message.
	 */
	static List<Message> buildMessages(Context context, Conversation conversation, boolean group) {
		// A missing conversation gives an empty list rather than null.
		List<Message> messages = new ArrayList<Message>();
		if (conversation == null) {
			return messages;
		}
		// The beans are copied so that orderMessages sorts the copy and not the conversation's own
		// list.
		List<DBMessageBean> beans = new ArrayList<DBMessageBean>(conversation.getMessages());
		ConversationUtils.orderMessages(beans);
		// Messages older than the enroll timestamp are hidden. A timestamp of 0 hides none.
		long enroll = PreferencesManager.getInstance(context).getEnrollTimestamp();
		int unread = conversation.getUnreadMessages();
		boolean unreadShown = false;
		Calendar last = null;
		for (DBMessageBean b : beans) {
			if (enroll != 0 && b.getTextTimestamp() < enroll) {
				continue;
			}
			// In group form, rows addressed to one member are skipped unless they record a group
			// change, so only the wrappers remain.
			if (group && b.getToNumber() != null && !b.isChangeGroup()) {
				continue;
			}
			Calendar day = Calendar.getInstance();
			day.setTimeInMillis(b.getTextTimestamp());
			// Both fields are compared because the same day of the year repeats every year. Day 10
			// of one year and day 10 of the next share DAY_OF_YEAR, but their YEAR differs, so a
			// date row still goes in.
			if (last == null || last.get(Calendar.DAY_OF_YEAR) != day.get(Calendar.DAY_OF_YEAR) || last.get(Calendar.YEAR) != day.get(Calendar.YEAR)) {
				messages.add(new Message(true, Long.valueOf(b.getTextTimestamp())));
				last = day;
			}
			// The unread row is added at most once, before the first incoming unread message, and
			// carries the conversation's unread count.
			if (unread > 0 && !unreadShown && b.isIncoming() && !b.isMessageRead()) {
				messages.add(new Message(true, unread));
				unreadShown = true;
			}
			Message m;
			if (group) {
				// The group constructor takes the server id first and the app id second, and adds
				// the group count, the sender, the change flag and the user's own share state from
				// selfState.
				m = new Message(b.getId(), b.getAppId(), b.isIncoming(), !b.isPayment() && !b.isPaymentRequest(), b.isPaymentRequest(), b.getText(),
						b.getAmount(), b.getTextTimestamp(), b.getPaymentTimestamp(), b.getMessageState(), b.getPaymentRequestState(),
						b.getResidualRequestAmount(), b.getMessageGroupCount(), b.getFromNumber(), b.isChangeGroup(), null, b.isMedia(),
						b.getImagePreview(), b.getImageFull(), b.isFromGallery(), selfState(context, b), b.getGpsPosition(), b.getMediaDuration(),
						b.hasAudio(), b.hasVideo(), b.getCustomStatusFlag(), b.hasContact(), b.getContact());
			} else {
				// The one-to-one constructor takes the app id first. Its fourth argument marks a
				// plain message: neither a payment nor a payment request.
				m = new Message(b.getAppId(), b.getId(), b.isIncoming(), !b.isPayment() && !b.isPaymentRequest(), b.isPaymentRequest(), b.getText(),
						b.getAmount(), b.getTextTimestamp(), b.getPaymentTimestamp(), b.getMessageState(), b.getPaymentRequestState(),
						b.isMedia(), b.getImagePreview(), b.getImageFull(), b.isFromGallery(), b.getGpsPosition(), b.getMediaDuration(),
						b.hasAudio(), b.hasVideo(), Utils.isDynamicChatInterlocutor(b.getInterlocutorPhone()), b.getCustomStatusFlag(),
						b.hasContact(), b.getContact());
			}
			// Both payment flags are also set explicitly, since neither constructor form receives
			// them directly.
			m.setHasPayment(b.isPayment());
			m.setHasPaymentRequest(b.isPaymentRequest());
			messages.add(m);
		}
		return messages;
	}

	/** The state of the user's own share in a group payment request, or -1 when there is none. */
	private static int selfState(Context context, DBMessageBean wrapper) {
		// A wrapper that is not a request, or that has no server id yet (0), has no child rows to
		// look up.
		if (!wrapper.isPaymentRequest() || wrapper.getId() == 0) {
			return -1;
		}
		// Looks up the child row addressed to the user's own number under this wrapper.
		DBMessageBean own = DBHelper.getInstance(context).getMessageChildFromWrapper(wrapper.getId(),
				PreferencesManager.getInstance(context).getPhoneNumber());
		return own != null ? own.getPaymentRequestState() : -1;
	}

	static void markSendingAsFailed(Context ctx, List<Message> messages, ListView list) {
		// Changes every outgoing row still at -1 to -2 in three places: the row, the database and
		// the cached bean. Rows without an app id cannot be found in the database and are left
		// alone.
		if (ctx == null) {
			return;
		}
		for (Message message : messages) {
			if (!message.isSeparator() && !message.isIncoming() && message.getMessageState() == -1 && message.getMessageAppId() != null) {
				message.setMessageState(-2);
				DBHelper.getInstance(ctx).setMessageState(message.getMessageAppId(), -2);
				DBMessageBean bean = FetchConversations.getInstance(ctx).getMessage(message.getMessageAppId());
				if (bean != null) {
					bean.setMessageState(-2);
				}
			}
		}
		if (list != null && list.getAdapter() != null) {
			ConversationUtils.refreshMessagesAdapter(list, ctx);
		}
	}

	// ---- sending ----

	private SendMessageInput newInput(String text) {
		// Each call draws a new app id, which keys the DB row, pendingInputs and the service
		// callbacks. Null text is sent as "".
		SendMessageInput input = new SendMessageInput();
		input.setTo(phoneNumber);
		input.setText(text != null ? text : "");
		input.setMessageAppId(EncryptionUtils.generateMessageAppId(this, phoneNumber));
		return input;
	}

	private DBMessageBean newBean(SendMessageInput input) {
		return newBean(input, input.getText(), phoneNumber);
	}

	static DBMessageBean newBean(SendMessageInput input, String plainText, String interlocutor) {
		// The send time is used for both the text and the payment timestamps. The sender number
		// comes through the application context, so this static form also works for callers
		// without an activity.
		long now = new Date().getTime();
		DBMessageBean bean = new DBMessageBean(input.getMessageAppId(), false, interlocutor, plainText,
				input.isPaymentRequest(), input.isPayment(), input.getAmount(), now, now, -1, 0, true,
				input.getMediaKey() != null, input.getGpsPosition(), input.getMediaDuration(), input.getAudioFull() != null,
				input.getVideoFull() != null, null, input.getContact() != null, null);
		bean.setFromNumber(PreferencesManager.getInstance(YouP2PApplication.getAppContext()).getPhoneNumber());
		bean.setFromGallery(input.isFromGallery());
		return bean;
	}

	/** Stores the outgoing row, shows it, then sends it with the recipient's key (asked for if unknown). */
	private void send(final SendMessageInput input, DBMessageBean bean) {
		// With no passcode.
		send(input, bean, null);
	}

	private void send(final SendMessageInput input, DBMessageBean bean, final String passCode) {
		// A null bean means the row is already stored and shown, as on a resend, after the
		// passcode pad, or when the key is fetched again, so only the network steps run.
		if (bean != null) {
			DBHelper.getInstance(this).addMessage(bean);
			FetchConversations.getInstance(this).addMessage(bean);
			new RefreshMessage().run();
			if (bean.getGpsPosition() != null) {
				// Position messages also get a map bitmap for their row.
				ConversationUtils.callGoogleForTakingBitmapFromGpsPosition(bean.getGpsPosition(), bean.getAppId(),
						messageListForAdapter, messagesListView, this);
			}
		}
		// The input is kept before any network call, so a 401 replay or a resend can find it by
		// app id.
		keep(input);
		// The payment answer comes back in onSendMoneySuccess or onSendMoneyError with the app id
		// as its id.
		if (input.isPayment() && Utils.isDynamicChatInterlocutor(phoneNumber)) {
			// shops and charities are paid with their code, not sent a message
			SendMoneyInput money = new SendMoneyInput();
			money.setRecipientCode(phoneNumber);
			money.setAmount(input.getAmount());
			ChatCashServiceProvider.getInstance(this).getSendMoneyService().sendMoney(money, input.getMessageAppId(), passCode, this);
			return;
		}
		String key = DBHelper.getInstance(this).getChatEncryptionKey(phoneNumber);
		// Service chats are sent even without a stored key, in which case the key set on the input
		// is null.
		if (key != null || Utils.isDynamicChatInterlocutor(phoneNumber)) {
			input.setEncryptionPublicKey(key);
			// The input is kept again, so the kept copy now carries the key.
			keep(input);
			ChatCashServiceProvider.getInstance(this).getMessagesService().sendMessage(input, input.getMessageAppId(), this, passCode);
			return;
		}
		GetPublicKeysInput keysInput = new GetPublicKeysInput();
		keysInput.setPhoneNumbers(Arrays.asList(phoneNumber));
		// The app id is used as the request id, so the success callback's id names the same
		// message.
		ChatCashServiceProvider.getInstance(this).getMessagesService().getPublicKeys(keysInput, input.getMessageAppId(), new GetPublicKeysCallback() {
			@Override
			public void onGetPublicKeysSuccess(GetPublicKeysOutput output, String id) {
				// A missing key is sent as null and is not stored, so the next message asks for it
				// again.
				String publicKey = output != null && output.getPublicKeys() != null ? output.getPublicKeys().get(phoneNumber) : null;
				if (publicKey != null) {
					DBHelper.getInstance(ConversationActivity.this).setChatEncryptionKey(phoneNumber, publicKey);
				}
				input.setEncryptionPublicKey(publicKey);
				keep(input);
				ChatCashServiceProvider.getInstance(ConversationActivity.this).getMessagesService().sendMessage(input, id, ConversationActivity.this, passCode);
			}

			@Override
			public void onGetPublicKeysError(ErrorBean errorBean, String id) {
				// A failed key request takes the send-error path, so a 401 here also goes through
				// login.
				onSendMessageError(errorBean, id);
			}
		});
	}

	/** Keeps the input as it is before encryption (the recipient's key on it once known), for a replay or a resend. */
	private void keep(SendMessageInput input) {
		// input.clone() is stored under the app id, replacing any earlier copy for that id. A
		// clone failure is rethrown unchecked.
		try {
			pendingInputs.put(input.getMessageAppId(), input.clone());
		} catch (CloneNotSupportedException e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public void onSendMessageSuccess(SendMessageOutput output, String id) {
		// A sent message needs neither its kept input nor its replay mark any more.
		pendingInputs.remove(id);
		replayedAfterLogin.remove(id);
		// A money send answers with no output, so the app id falls back to the request id.
		String appId = output != null && output.getMessageAppId() != null ? output.getMessageAppId() : id;
		DBHelper dbHelper = DBHelper.getInstance(this);
		DBMessageBean bean = FetchConversations.getInstance(this).getMessage(appId);
		// A missing server id becomes 0. The database and the bean keep their id in that case, but
		// the rows below take the 0 as it is.
		long messageId = output != null && output.getMessageId() != null ? output.getMessageId() : 0;
		dbHelper.setMessageState(appId, 0);
		if (messageId != 0) {
			dbHelper.setMessageId(appId, messageId);
		}
		if (bean != null) {
			bean.setMessageState(0);
			if (messageId != 0) {
				bean.setId(messageId);
			}
		}
		for (Message message : messageListForAdapter) {
			if (appId.equals(message.getMessageAppId())) {
				message.setMessageState(0);
				message.setMessageId(messageId);
			}
		}
		// Limits are reloaded only after a payment or a request, since only those change them.
		if (bean != null && (bean.isPayment() || bean.isPaymentRequest())) {
			PaymentLimits.getInstance(this, (RelativeLayout) findViewById(R.id.payment_limits_layout), PaymentLimits.Position.CHAT).loadPaymentLimits();
		}
		ConversationUtils.refreshMessagesAdapter(messagesListView, this);
	}

	@Override
	public void onSendMessageError(ErrorBean errorBean, String id) {
		// On a 401, the kept input is handed to login for replay, and the id is marked so that the
		// replay's own outcome can be recognised here.
		if (errorBean != null && "401".equals(errorBean.getErrorCodeShort()) && pendingInputs.get(id) != null) {
			GlobalInput<SendMessageInput> body = new GlobalInput<SendMessageInput>();
			body.setData(pendingInputs.get(id));
			replayedAfterLogin.add(id);
			DoLogin.getInstance(this).login(DoLogin.Action.SEND_MESSAGE, body);
			return;
		}
		// remove returns true only for the answer to a replay. For example, if a key request fails
		// with 401, the kept input has no key, the login replays it without one, and its failure
		// lands here. The key is then asked for again with the row left as it is.
		if (replayedAfterLogin.remove(id) && pendingInputs.get(id).getEncryptionPublicKey() == null && !Utils.isDynamicChatInterlocutor(phoneNumber)) {
			// the 401 came before the recipient's key was known: the replay had none to encrypt with, so it is asked for now
			send(pendingInputs.get(id), null);
			return;
		}
		// Every other failure marks the row failed and shows the reason.
		onSendMoneyError(errorBean, id);
	}

	@Override
	public void onSendMoneySuccess(String id) {
		// A payment to a service has no message output: the row is found by the request id, set to
		// 0, and its server id is set to 0.
		onSendMessageSuccess(null, id);
	}

	/** The row is marked not sent and the server's reason shown. */
	@Override
	public void onSendMoneyError(ErrorBean errorBean, String id) {
		// The state is changed in the database, the cache and the rows first, so the redraw shows
		// it before the alert appears.
		setFailed(this, id);
		ConversationUtils.refreshMessagesAdapter(messagesListView, this);
		showError(this, errorBean);
	}

	/** The server's reason, a wrong passcode included (AlertUtils.showAlert leaves that to a passcode pad still open). */
	static void showError(Activity activity, ErrorBean errorBean) {
		// A null error shows nothing. An empty or missing description falls back to the generic
		// service error text.
		if (errorBean != null) {
			String text = errorBean.getWarningDescription();
			AlertUtils.show(activity, activity.getString(R.string.warning), text != null && !text.isEmpty() ? text : activity.getString(R.string.servizio_error_generic));
		}
	}

	static void setFailed(Context ctx, String appId) {
		// Sets -2 in the database and the cached bean, then on the rows of whichever screen is
		// passed, because group chats keep their own static row list.
		DBHelper.getInstance(ctx).setMessageState(appId, -2);
		DBMessageBean bean = FetchConversations.getInstance(ctx).getMessage(appId);
		if (bean != null) {
			bean.setMessageState(-2);
		}
		List<Message> list = ctx instanceof ConversationGroupActivity ? ConversationGroupActivity.messageListForAdapter : messageListForAdapter;
		for (Message message : list) {
			if (appId.equals(message.getMessageAppId())) {
				message.setMessageState(-2);
			}
		}
	}

	/** Sends a failed message again: the kept input if this screen sent it, else its stored text. */
	private void resend(String appId) {
		// Uses the kept input when this screen sent the message. Otherwise the input is rebuilt
		// from the cached bean, which carries back only text, position, payment flags and amount,
		// not media or contact.
		SendMessageInput input = pendingInputs.get(appId);
		if (input == null) {
			DBMessageBean bean = FetchConversations.getInstance(this).getMessage(appId);
			if (bean == null) {
				return;
			}
			input = new SendMessageInput();
			input.setTo(phoneNumber);
			input.setMessageAppId(appId);
			input.setText(bean.getText() != null ? bean.getText() : "");
			input.setGpsPosition(bean.getGpsPosition());
			input.setPayment(bean.isPayment());
			input.setPaymentRequest(bean.isPaymentRequest());
			input.setAmount(bean.getAmount());
		}
		// The row goes back to sending (-1) before the passcode or the network is involved.
		setSending(this, appId);
		// Payments and requests ask for the passcode first when that preference is on, and pass it
		// on encrypted.
		if ((input.isPayment() || input.isPaymentRequest()) && PreferencesManager.getInstance(this).askPassCodeOnPaymentRequestSingleChat()) {
			final SendMessageInput toSend = input;
			showPassCode(this, new PassCodeCallback() {
				@Override
				public void gotPassCode(String passCode) {
					send(toSend, null, CommonUtils.encryptPassCode(ConversationActivity.this, passCode));
				}
			});
			return;
		}
		send(input, null);
	}

	static void setSending(Context ctx, String appId) {
		// The same three-place update as setFailed, but with the sending state -1.
		DBHelper.getInstance(ctx).setMessageState(appId, -1);
		DBMessageBean bean = FetchConversations.getInstance(ctx).getMessage(appId);
		if (bean != null) {
			bean.setMessageState(-1);
		}
		List<Message> list = ctx instanceof ConversationGroupActivity ? ConversationGroupActivity.messageListForAdapter : messageListForAdapter;
		for (Message message : list) {
			if (appId.equals(message.getMessageAppId())) {
				message.setMessageState(-1);
			}
		}
	}

	// ---- money ----

	private void showExchangeMoney() {
		// Service chats get the shop form and people get the people form. The second argument is
		// true only for people.
		String receiver = Utils.isDynamicChatInterlocutor(phoneNumber) ? ExchangeMoneyFragment.SHOP_TYPE : ExchangeMoneyFragment.PEOPLE_TYPE;
		getFragmentManager().beginTransaction().addToBackStack(null)
				.replace(R.id.container, ExchangeMoneyFragment.newInstance(receiver, ExchangeMoneyFragment.PEOPLE_TYPE.equals(receiver)))
				.commit();
	}

	@Override
	public void onSendMoneyOperation(String note, String amount) {
		sendMoney(note, amount, false);
	}

	@Override
	public void onRequestMoneyOperation(String note, String amount) {
		sendMoney(note, amount, true);
	}

	private void sendMoney(String note, String amount, boolean request) {
		// The exchange fragment is closed before the message is built.
		getFragmentManager().popBackStack();
		final SendMessageInput input = newInput(note);
		// A decimal comma is accepted: "12,50" becomes 12.50. An amount that is not a number
		// throws NumberFormatException here.
		input.setAmount(new BigDecimal(amount.replace(",", ".")));
		// Exactly one of the two flags is set.
		input.setPayment(!request);
		input.setPaymentRequest(request);
		final DBMessageBean bean = newBean(input);
		// With the passcode on, askPassCode stores and shows the row and send gets a null bean, so
		// the row is not stored twice. Without the passcode, send stores it.
		if (PreferencesManager.getInstance(this).askPassCodeOnPaymentRequestSingleChat()) {
			askPassCode(this, new PassCodeCallback() {
				@Override
				public void gotPassCode(String passCode) {
					send(input, null, CommonUtils.encryptPassCode(ConversationActivity.this, passCode));
				}
			}, bean);
		} else {
			send(input, bean);
		}
	}

	/** Shows the outgoing row as sending, then asks the passcode; a cancel marks it failed. */
	static void askPassCode(Activity activity, PassCodeCallback callback, DBMessageBean bean) {
		// The row is stored and drawn before the pad opens, so it shows as sending while the user
		// types the code. Group screens redraw through their own refresh.
		DBHelper.getInstance(activity).addMessage(bean);
		FetchConversations.getInstance(activity).addMessage(bean);
		if (activity instanceof ConversationGroupActivity) {
			((ConversationGroupActivity) activity).refresh();
		} else {
			new RefreshMessage().run();
		}
		showPassCode(activity, callback);
	}

	/** The passcode pad, closed once the code is given. */
	static void showPassCode(Activity activity, final PassCodeCallback callback) {
		// A one-slot array lets the callback refer to the pad it is passed to.
		final PassCodeUtils[] pad = new PassCodeUtils[1];
		pad[0] = new PassCodeUtils(activity, new PassCodeCallback() {
			@Override
			public void gotPassCode(String passCode) {
				// The pad is closed before the caller's callback runs.
				pad[0].dismissPassCode();
				callback.gotPassCode(passCode);
			}
		});
		pad[0].showPassCode(PassCodeUtils.PassCodeType.LOGIN);
	}

	/** Accepts (1), refuses (2) or postpones (3) an incoming payment request; accepting may ask the passcode. */
	public void answerPaymentRequest(final long messageId, final int paymentRequestState) {
		// Only accepting (1) can ask for the passcode. Refusing or postponing goes out at once.
		if (paymentRequestState == 1 && PreferencesManager.getInstance(this).askPassCodeOnPaymentRequestSingleChat()) {
			showPassCode(this, new PassCodeCallback() {
				@Override
				public void gotPassCode(String passCode) {
					sendAnswer(messageId, paymentRequestState, CommonUtils.encryptPassCode(ConversationActivity.this, passCode));
				}
			});
		} else {
			sendAnswer(messageId, paymentRequestState, null);
		}
	}

	private void sendAnswer(final long messageId, final int state, String passCode) {
		// The ack is kept in pendingAck for onAckSuccess and for the 401 replay. A second answer
		// before the first returns replaces it.
		AckInput input = new AckInput();
		input.setMessageId(messageId);
		input.setPaymentRequestState(state);
		pendingAck = input;
		ChatCashServiceProvider.getInstance(this).getMessagesService().sendAckWithGroup(input, passCode, this, null);
	}

	/**
	 * The last ack sent. onAckSuccess clears it; an error leaves it in place.
	 */
	private AckInput pendingAck;

	@Override
	public void onAckSuccess(AckOutput ackOutput) {
		// An ack with no request state changes nothing on screen.
		if (pendingAck != null && pendingAck.getPaymentRequestState() != null) {
			updatePaymentMessage(pendingAck.getMessageId(), pendingAck.getPaymentRequestState());
			// A postponed request stays among the waiting requests; an accepted or refused one is
			// removed.
			if (pendingAck.getPaymentRequestState() != PaymentRequestState.DELAYED && currentConversation != null) {
				currentConversation.removeWaitingPaymentRequests(FetchConversations.getInstance(this).getMessage(pendingAck.getMessageId()));
			}
			pendingAck = null;
		}
	}

	@Override
	public void onAckError(ErrorBean errorBean) {
		// A 401 replays the kept ack after login, and any other error is shown.
		if (errorBean != null && "401".equals(errorBean.getErrorCodeShort()) && pendingAck != null) {
			GlobalInput<AckInput> body = new GlobalInput<AckInput>();
			body.setData(pendingAck);
			DoLogin.getInstance(this).login(DoLogin.Action.SEND_ACK, body);
		} else {
			showError(this, errorBean);
		}
	}

	// ---- header ----

	private void openContact() {
		// Service chats and numbers that are not in the phone contacts open by number. Known
		// contacts open with their contact and the exchange flag.
		Intent intent = new Intent(this, ContactActivity.class);
		Contact contact = FetchContactsInfo.getInstance(this).getContactsList().findContactByPhone(phoneNumber);
		if (Utils.isDynamicChatInterlocutor(phoneNumber) || contact == null) {
			intent.putExtra("isContact", false);
			intent.putExtra("dynamicChatPhoneNumber", phoneNumber);
		} else {
			intent.putExtra("isContact", true);
			intent.putExtra("contact", contact);
			intent.putExtra("abilityEuro", iCanExchangeEuro);
		}
		startActivity(intent);
	}

	// ---- media ----

	static void initStrings(ConversationBaseActivity a) {
		// The labels are stored on the activity, because showMediaMenu matches the chosen item
		// against them. This must run before the menu opens.
		Context c = a;
		a.CANCEL_STRING = c.getString(R.string.cancel);
		a.GALLERY_PICTURE_STRING = c.getString(R.string.gallery_photo);
		a.TAKE_PICTURE_STRING = c.getString(R.string.take_photo);
		a.GALLERY_VIDEO_STRING = c.getString(R.string.gallery_video);
		a.TAKE_VIDEO_STRING = c.getString(R.string.take_video);
		a.SHARE_POSITION_STRING = c.getString(R.string.share_position);
		a.REGISTER_AUDIO_STRING = c.getString(R.string.register_audio);
		a.SHARE_CONTACT_STRING = c.getString(R.string.share_contact);
	}

	/** The attach menu; photo and video entries only when the login enabled them. */
	static void showMediaMenu(final ConversationBaseActivity activity, final Uri cameraUri, final Runnable onRecord) {
		// Items are matched by their text and not by position, because positions shift when the
		// photo or video entries are left out. With both left out, item 0 is share position.
		final List<String> items = new ArrayList<String>();
		PreferencesManager pm = PreferencesManager.getInstance(activity);
		if (pm.isSendPhotoEnabled()) {
			items.add(activity.GALLERY_PICTURE_STRING);
			items.add(activity.TAKE_PICTURE_STRING);
		}
		if (pm.isSendVideoEnabled()) {
			items.add(activity.GALLERY_VIDEO_STRING);
			items.add(activity.TAKE_VIDEO_STRING);
		}
		items.add(activity.SHARE_POSITION_STRING);
		items.add(activity.REGISTER_AUDIO_STRING);
		items.add(activity.SHARE_CONTACT_STRING);
		// Cancel matches no branch, so choosing it only closes the dialog.
		items.add(activity.CANCEL_STRING);
		new AlertDialog.Builder(activity).setItems(items.toArray(new String[items.size()]), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				String item = items.get(which);
				if (item.equals(activity.GALLERY_PICTURE_STRING)) {
					activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICTURE_TAKEN_FROM_GALLERY);
				} else if (item.equals(activity.TAKE_PICTURE_STRING)) {
					// The camera writes to cameraUri, so its result is handled without reading
					// data.
					activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, cameraUri), PICTURE_TAKEN_FROM_CAMERA);
				} else if (item.equals(activity.GALLERY_VIDEO_STRING)) {
					activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI), REQUEST_VIDEO_CAPTURE);
				} else if (item.equals(activity.TAKE_VIDEO_STRING)) {
					// Picked and recorded videos share one request code and are handled the same
					// way in onActivityResult.
					activity.startActivityForResult(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), REQUEST_VIDEO_CAPTURE);
				} else if (item.equals(activity.SHARE_POSITION_STRING)) {
					activity.startActivityForResult(new Intent(activity, MapShowActivity.class), SEND_POSITION_ACTIVITY);
				} else if (item.equals(activity.REGISTER_AUDIO_STRING)) {
					onRecord.run();
				} else if (item.equals(activity.SHARE_CONTACT_STRING)) {
					Bundle args = new Bundle();
					args.putBoolean("isShareContact", true);
					// The fragment is kept on the activity, so later contact handling can reach
					// it.
					activity.contactsListFragment = new PhoneContactsNewGroupMoneyExchangeFragment();
					activity.contactsListFragment.setArguments(args);
					activity.getSupportFragmentManager().beginTransaction().addToBackStack(null)
							.replace(R.id.container, activity.contactsListFragment).commit();
				}
			}
		}).show();
	}

	/** SendVideoActivity trims and compresses VIDEO-<appId>.mp4, so the picked or recorded video is copied there first. */
	static void openSendVideo(Activity activity, Uri video, String appId) {
		// The whole video is read into memory and copied. An IOException is only logged, and
		// SendVideoActivity opens anyway.
		try {
			InputStream in = activity.getContentResolver().openInputStream(video);
			FileOutputStream out = new FileOutputStream(new File(mediaDir(activity, VIDEO_DIR), "VIDEO-" + appId + ".mp4"));
			out.write(Utils.inputStreamToArrayOfBytes(in));
			out.close();
			in.close();
		} catch (IOException e) {
			CommonUtils.printStackTrace(e);
		}
		Intent intent = new Intent(activity, SendVideoActivity.class);
		intent.putExtra("video", video);
		intent.putExtra("messageAppId", appId);
		activity.startActivityForResult(intent, VIDEO_TAKEN_FROM_ACTIVITY);
	}

	static void openSendPicture(Activity activity, Uri uri, boolean gallery) {
		// The result comes back as PICTURE_TAKEN_FROM_ACTIVITY, which mediaInputs handles.
		Intent intent = new Intent(activity, SendPictureActivity.class);
		intent.putExtra("picture", uri);
		intent.putExtra("fromGallery", gallery);
		activity.startActivityForResult(intent, PICTURE_TAKEN_FROM_ACTIVITY);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed results are ignored.
		if (resultCode != RESULT_OK) {
			return;
		}
		if (requestCode == PICTURE_TAKEN_FROM_GALLERY && data != null) {
			pictureUri = data.getData();
			fromGallery = true;
			openSendPicture(this, pictureUri, true);
		} else if (requestCode == PICTURE_TAKEN_FROM_CAMERA) {
			pictureUri = cameraUri;
			fromGallery = false;
			openSendPicture(this, pictureUri, false);
		} else if (requestCode == REQUEST_VIDEO_CAPTURE && data != null) {
			// The new app id names the copied file. It returns through the "messageAppId" extra
			// and becomes the message id.
			openSendVideo(this, data.getData(), EncryptionUtils.generateMessageAppId(this, phoneNumber));
		} else {
			// Every other result code is handled by mediaInputs, one input per picture. Only the
			// video keeps an app id from its result; the rest get new ones here.
			for (SendMessageInput input : mediaInputs(this, requestCode, data, pictureUri, fromGallery)) {
				input.setTo(phoneNumber);
				if (input.getMessageAppId() == null) {
					input.setMessageAppId(EncryptionUtils.generateMessageAppId(this, phoneNumber));
				}
				DBMessageBean bean = newBean(input);
				// The local copy is written first, so the row drawn by send already shows the
				// preview.
				localMedia(this, bean, input);
				send(input, bean);
			}
		}
	}

	/**
	 * Builds the inputs of a picture, video or position result: media are AES-encrypted as the
	 * Base64 text of their bytes with a fresh key, which the service RSA-encrypts for the recipient.
	 */
	static List<SendMessageInput> mediaInputs(Context ctx, int requestCode, Intent data, Uri pictureUri, boolean fromGallery) {
		// Any exception is logged and the inputs built so far are returned. If the second of three
		// pictures fails, only the first is sent, and an empty list sends nothing.
		List<SendMessageInput> inputs = new ArrayList<SendMessageInput>();
		try {
			if (requestCode == PICTURE_TAKEN_FROM_ACTIVITY) {
				// SendPictureActivity may return several paths. Without the list, the single
				// picture this screen opened is used.
				List<String> paths = data.getStringArrayListExtra("uri_selected");
				if (paths == null) {
					String path = fromGallery ? Utils.getRealPathFromUri(ctx, pictureUri) : pictureUri.getPath();
					paths = Arrays.asList(path);
				}
				for (String path : paths) {
					// Each picture gets its own key, shared by its full image and its preview.
					String key = EncryptionUtils.getRandomAESKey();
					SendMessageInput input = new SendMessageInput();
					input.setText(data.getStringExtra("message") != null ? data.getStringExtra("message") : "");
					// The full image uses 1280 and the preview 200, both passed through jpeg's
					// power-of-two scaling.
					input.setImageFull(encryptMedia(jpeg(path, 1280), key));
					input.setImagePreview(encryptMedia(jpeg(path, 200), key));
					input.setMediaKey(key);
					input.setFromGallery(fromGallery);
					inputs.add(input);
				}
			} else if (requestCode == VIDEO_TAKEN_FROM_ACTIVITY) {
				String appId = data.getStringExtra("messageAppId");
				// SendVideoActivity leaves VIDEO-<appId>.mp4 and a .png preview with this base
				// name.
				String base = mediaDir(ctx, VIDEO_DIR) + File.separator + "VIDEO-" + appId;
				String key = EncryptionUtils.getRandomAESKey();
				SendMessageInput input = new SendMessageInput();
				input.setMessageAppId(appId);
				input.setText(data.getStringExtra("message") != null ? data.getStringExtra("message") : "");
				input.setVideoFull(encryptMedia(read(base + ".mp4"), key));
				input.setImagePreview(encryptMedia(read(base + ".png"), key));
				// The trim length comes in milliseconds and is truncated to whole seconds: 15750
				// becomes 15.
				input.setMediaDuration(data.getIntExtra("trimDuration", 0) / 1000);
				input.setMediaKey(key);
				inputs.add(input);
			} else if (requestCode == SEND_POSITION_ACTIVITY) {
				// A position carries no media and no key.
				SendMessageInput input = new SendMessageInput();
				input.setText(data.getStringExtra("message") != null ? data.getStringExtra("message") : "");
				input.setGpsPosition(data.getStringExtra("gpsPosition"));
				inputs.add(input);
			}
		} catch (Exception e) {
			CommonUtils.printStackTrace(e);
		}
		return inputs;
	}

	/** The sender's own copy: the preview in the row, the full picture where PictureDetailActivity looks. */
	static void localMedia(Context context, DBMessageBean bean, SendMessageInput input) {
		// Reverses encryptMedia: Base64 decode, AES decrypt to the Base64 text, then decode that
		// to JPEG bytes, which are written as IMG-<appId>.jpg. The preview is kept as its
		// decrypted Base64 text, and any failure is only logged.
		try {
			if (input.getImageFull() != null) {
				byte[] full = Base64.decode(AesHelper.decrypt(Base64.decode(input.getImageFull(), Base64.DEFAULT), input.getMediaKey()), Base64.DEFAULT);
				FileOutputStream out = new FileOutputStream(new File(mediaDir(context, PHOTO_DIR), "IMG-" + bean.getAppId() + ".jpg"));
				out.write(full);
				out.close();
			}
			if (input.getImagePreview() != null) {
				bean.setImagePreview(AesHelper.decrypt(Base64.decode(input.getImagePreview(), Base64.DEFAULT), input.getMediaKey()));
			}
		} catch (Exception e) {
			CommonUtils.printStackTrace(e);
		}
	}

	static String mediaDir(Context ctx, int kind) {
		// kind must be 0, 1 or 2, since any other value is out of the array's range. mkdirs runs
		// on every call and its result is not checked.
		String[] names = {".Chat&Cash Audio", ".Chat&Cash Photo", ".Chat&Cash Video"};
		File dir = new File(Utils.getValidMediaPath(ctx, Build.VERSION.SDK_INT) + File.separator + "Chat&Cash" + File.separator + names[kind]);
		dir.mkdirs();
		return dir.getAbsolutePath();
	}

	static byte[] read(String path) throws IOException {
		// The stream is closed in finally even when the read throws.
		FileInputStream in = new FileInputStream(path);
		try {
			return Utils.inputStreamToArrayOfBytes(in);
		} finally {
			in.close();
		}
	}

	/** The picture as JPEG, scaled down so that its longer side is at most maxSide pixels. */
	static byte[] jpeg(String path, int maxSide) {
		// Only the bounds are read first, then the decode sample doubles while half the current
		// size still reaches maxSide. For a 4000-pixel longest side and maxSide 1280: 4000/2 =
		// 2000 ≥ 1280 gives 2, and 4000/4 = 1000 < 1280 stops, so about 2000 pixels are decoded. A
		// file that does not decode leaves bitmap null, and compress then throws.
		BitmapFactory.Options bounds = new BitmapFactory.Options();
		bounds.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, bounds);
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = 1;
		while (Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= maxSide) {
			options.inSampleSize *= 2;
		}
		Bitmap bitmap = BitmapFactory.decodeFile(path, options);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// JPEG at quality 80.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
		return out.toByteArray();
	}

	/** Media go as the Base64 text of their bytes, which the receiver decodes after decrypting. */
	static String encryptMedia(byte[] media, String key) throws Exception {
		// The bytes become Base64 text before encryption, so the receiver gets text back after
		// decrypting.
		return encryptText(Base64.encodeToString(media, Base64.DEFAULT), key);
	}

	/** AES/CBC/PKCS5Padding of the text, 16-byte IV in front, as Base64: what AesHelper reads (a contact card as it is). */
	static String encryptText(String text, String key) throws Exception {
		// A new random IV is drawn on every call. The key string's UTF-8 bytes must be a valid AES
		// key length (16, 24 or 32 bytes) or init throws. The result is Base64 of the IV followed
		// by the ciphertext.
		byte[] iv = new byte[AesHelper.IV_LENGTH];
		new SecureRandom().nextBytes(iv);
		Cipher cipher = Cipher.getInstance(AesHelper.TRANSFORMATION);
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "AES"), new IvParameterSpec(iv));
		byte[] encrypted = cipher.doFinal(text.getBytes("UTF-8"));
		byte[] all = new byte[iv.length + encrypted.length];
		System.arraycopy(iv, 0, all, 0, iv.length);
		System.arraycopy(encrypted, 0, all, iv.length, encrypted.length);
		return Base64.encodeToString(all, Base64.DEFAULT);
	}

	// ---- voice ----

	/** First call records into the audio folder; the second stops and sends. */
	void toggleRecording() {
		// With no recorder, a recording starts; if starting fails, the recorder stays null and the
		// mic is not shown as selected. Otherwise the second tap stops and sends.
		if (recorder == null) {
			recordingAppId = EncryptionUtils.generateMessageAppId(this, phoneNumber);
			recorder = startRecorder(this, audioPath(this, recordingAppId));
			recordingStart = new Date().getTime();
			micButton.setSelected(recorder != null);
		} else {
			stopRecording(true);
		}
	}

	private void stopRecording(boolean send) {
		try {
			// MediaRecorder.stop throws when nothing valid was recorded, for example right after
			// start, and then the file is not sent.
			recorder.stop();
		} catch (RuntimeException e) {
			send = false;
		}
		// The recorder is released and cleared on both paths, so the next tap starts a new
		// recording.
		recorder.release();
		recorder = null;
		micButton.setSelected(false);
		if (send) {
			try {
				// The file is read, encrypted and sent under the app id chosen when recording
				// started. Any failure is only logged.
				SendMessageInput input = audioInput(audioPath(this, recordingAppId), recordingStart);
				input.setTo(phoneNumber);
				input.setMessageAppId(recordingAppId);
				send(input, newBean(input));
			} catch (Exception e) {
				CommonUtils.printStackTrace(e);
			}
		}
	}

	static MediaRecorder startRecorder(Activity activity, String path) {
		// MediaRecorder needs these calls in this order: source, format, encoder, output file,
		// prepare, start. On any failure the recorder is released, an alert is shown, and null is
		// returned.
		MediaRecorder recorder = new MediaRecorder();
		try {
			recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
			recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
			recorder.setOutputFile(path);
			recorder.prepare();
			recorder.start();
			return recorder;
		} catch (Exception e) {
			recorder.release();
			AlertUtils.show(activity, activity.getString(R.string.dialog_error_title), activity.getString(R.string.dialog_error_capture_audio));
			return null;
		}
	}

	static String audioPath(Context ctx, String appId) {
		// The same app id always gives the same file, so the start and stop of one recording
		// agree.
		return mediaDir(ctx, AUDIO_DIR) + File.separator + "SOUND-" + appId + ".mp4";
	}

	static SendMessageInput audioInput(String path, long start) throws Exception {
		// Each voice note gets its own key and empty text.
		String key = EncryptionUtils.getRandomAESKey();
		SendMessageInput input = new SendMessageInput();
		input.setText("");
		input.setAudioFull(encryptMedia(read(path), key));
		// The duration is measured when the recording stops and truncated to whole seconds: 2900
		// ms becomes 2.
		input.setMediaDuration((int) ((new Date().getTime() - start) / 1000));
		input.setMediaKey(key);
		return input;
	}

	// ---- contacts ----

	@Override
	public void onShareContactOperation(String vCard) {
		// Both back stacks are popped because the share-contact fragment is on the framework
		// manager and the contact list is on the support manager.
		getFragmentManager().popBackStack();
		getSupportFragmentManager().popBackStack();
		try {
			String key = EncryptionUtils.getRandomAESKey();
			SendMessageInput input = newInput("");
			// The vCard is encrypted as text directly, without the Base64 wrapping used for media,
			// while the stored row keeps the plain vCard.
			input.setContact(encryptText(vCard, key));
			input.setMediaKey(key);
			DBMessageBean bean = newBean(input);
			bean.setContact(vCard);
			send(input, bean);
		} catch (Exception e) {
			CommonUtils.printStackTrace(e);
		}
	}

	@Override
	protected void openShareContactFragment(Contact contact) {
		// The chosen contact's card opens on the framework back stack, and closing it returns to
		// the chat.
		getFragmentManager().beginTransaction().addToBackStack(null)
				.replace(R.id.container, ShareContactFragment.getInstance(contact, false)).commit();
	}

	// ---- emoji and audio ----

	static void setupEmoji(Activity activity, final EditText messageText) {
		final ImageView emojiButton = (ImageView) activity.findViewById(R.id.emoji_button);
		final EmojiPopupWindow emojiPopup = new EmojiPopupWindow(activity.findViewById(R.id.lower_bar), activity);
		emojiPopup.watchKeyboard();
		emojiPopup.setGridListener(new EmojiSelectorView.EmojiSelectedCallback() {
			@Override
			public void onEmojiClick(Emojicon emoji) {
				// A selection index of -1 (no selection) becomes 0, and min and max order a
				// reversed selection. The emoji replaces the selected text or is inserted at the
				// cursor.
				int start = Math.max(messageText.getSelectionStart(), 0);
				int end = Math.max(messageText.getSelectionEnd(), 0);
				messageText.getText().replace(Math.min(start, end), Math.max(start, end), emoji.getEmoji());
			}
		});
		emojiPopup.setBackspaceListener(new EmojiPopupWindow.BackspaceKeyListener() {
			@Override
			public void onBackspace(View v) {
				// Backspace is sent as a soft-keyboard DEL key event, so the EditText deletes as
				// if the key had been pressed.
				messageText.dispatchKeyEvent(new KeyEvent(0, 0, 0, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, KeyEvent.FLAG_SOFT_KEYBOARD));
			}
		});
		emojiButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A second tap closes the popup. Otherwise the text box gets focus and the
				// keyboard is asked for, with the popup shown now or once the keyboard appears.
				if (emojiPopup.isShowing()) {
					emojiPopup.dismiss();
				} else {
					messageText.requestFocus();
					emojiPopup.showOrDefer();
					((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(messageText, InputMethodManager.SHOW_IMPLICIT);
				}
			}
		});
	}

	@Override
	protected void stopAllAudio() {
		// Output goes back to the speaker before the base class is told that all audio has
		// finished.
		mAudioManager.setSpeakerphoneOn(true);
		allAudioIsFinished();
	}

	@Override
	public boolean playAudioInEar(boolean b) {
		// true sends audio to the earpiece and false to the speaker. It returns true only when
		// switching to the earpiece while music is playing.
		mAudioManager.setSpeakerphoneOn(!b);
		return b && mAudioManager.isMusicActive();
	}
}
