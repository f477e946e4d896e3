/*
 * Runs the chat screen of one group: it shows the cached conversation, sends text, media, contacts
 * and money to every other member, and answers payment requests. Every send goes through send,
 * which stores a wrapper row and, for payments, one row per member, then sendWithKeys, which fills
 * in members' public keys, then sendGroup, which calls the service. The service reports back
 * through onSendMessageGroupSuccess or onSendMessageGroupError, matched by the wrapper's app id,
 * and pendingInputs and pendingPlain hold each request until then. Static fields expose the open
 * instance and its list so that code outside the activity can update rows while the screen is
 * shown.
 */
package com.quarino.youp2p.activity.conversation;

import android.content.Intent;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.ConversationUtils;
import com.quarino.youp2p.activity.GroupChatActivity;
import com.quarino.youp2p.activity.callback.PassCodeCallback;
import com.quarino.youp2p.activity.callback.UpdateConversationsCallback;
import com.quarino.youp2p.activity.contact.Contact;
import com.quarino.youp2p.activity.groupchat.FetchChatGroup;
import com.quarino.youp2p.activity.groupchat.PaymentData;
import com.quarino.youp2p.utils.DoLogin;
import com.quarino.youp2p.utils.EncryptionUtils;
import com.quarino.youp2p.utils.PaymentLimits;
import com.quarino.youp2p.utils.PreferencesManager;
import com.quarino.youp2p.utils.Utils;
import com.quarino.youp2p.utils.db.DBHelper;
import com.quarino.youp2p.utils.db.DBMessageBean;

import it.zalravel.mobile.chatcash.services.callbacks.AckCallback;
import it.zalravel.mobile.chatcash.services.callbacks.GetMessagesWithDynamicCallback;
import it.zalravel.mobile.chatcash.services.callbacks.GetPublicKeysCallback;
import it.zalravel.mobile.chatcash.services.callbacks.SendMessageGroupCallback;
import it.zalravel.mobile.chatcash.services.input.AckInput;
import it.zalravel.mobile.chatcash.services.input.GetPublicKeysInput;
import it.zalravel.mobile.chatcash.services.input.SendGroupMessageInput;
import it.zalravel.mobile.chatcash.services.input.SendMessageInput;
import it.zalravel.mobile.chatcash.services.output.AckOutput;
import it.zalravel.mobile.chatcash.services.output.ChatGroup;
import it.zalravel.mobile.chatcash.services.output.GetMessagesOutput;
import it.zalravel.mobile.chatcash.services.output.GetPublicKeysOutput;
import it.zalravel.mobile.chatcash.services.output.SendMessageGroupOutput;
import it.zalravel.mobile.chatcash.services.output.SendMessageOutput;
import it.zalravel.mobile.common.services.input.GlobalInput;
import it.zalravel.mobile.common.services.output.ErrorBean;
import it.zalravel.mobile.common.utils.CommonUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ChatCashServiceProvider;
import unnamed.ExchangeMoneyFragment;

/**
 * Chat of a group: the same sending as ConversationActivity, addressed to every other member
 * through sendGroup, with payments split among the members.
 */
public class ConversationGroupActivity extends ConversationBaseActivity
		implements ExchangeMoneyCallback, PaymentGroupMoneyExchangeCallback, SendMessageGroupCallback, AckCallback,
		GetMessagesWithDynamicCallback {

	/**
	 * Set in onResume and cleared in onPause, so it is true only while this screen is in the
	 * foreground.
	 */
	public static boolean isVisible = false;
	/**
	 * The most recently created or resumed instance, which the static helpers and
	 * ConversationUpdateCallback read. onDestroy clears it only when it still points to the
	 * instance being destroyed, so a newer screen keeps its reference.
	 */
	public static ConversationGroupActivity context;
	/**
	 * The last acknowledgement sent, read again by onAckSuccess and onAckError to know which row
	 * to update or which request to resend.
	 */
	public static AckInput ackInput;
	public static long groupId;
	public static ListView messagesListView;
	public static Conversation currentConversation;
	/**
	 * Rows currently shown, rebuilt on every refresh; the static update methods change entries in
	 * place and then refresh the adapter.
	 */
	public static List<Message> messageListForAdapter = new ArrayList<Message>();

	private EditText messageText;
	private ImageView micButton;
	private MediaRecorder recorder;
	/**
	 * App id chosen when a recording starts; it names the audio file and becomes the message app
	 * id, so the file and the message row share one key.
	 */
	private String recordingAppId;
	private long recordingStart;
	private Uri pictureUri;
	private Uri cameraUri;
	private boolean fromGallery;
	private String paymentNote;
	private boolean paymentRequest;
	/**
	 * Copies of the member messages from the latest sendGroup call, taken before the service
	 * encrypts the originals.
	 */
	private List<SendMessageInput> plainMessages;
	/**
	 * Both maps are keyed by the wrapper's app id, are filled before the service call and are
	 * emptied by either callback.
	 */
	private final Map<String, SendGroupMessageInput> pendingInputs = new HashMap<String, SendGroupMessageInput>();
	private final Map<String, List<SendMessageInput>> pendingPlain = new HashMap<String, List<SendMessageInput>>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_conversation_group);
		context = this;
		Bundle extras = getIntent().getExtras();
		// The extra must hold the group id as a decimal string; parseLong throws if it is missing
		// or not a number.
		groupId = Long.parseLong(extras.getString("groupId"));
		iCanExchangeEuro = extras.getBoolean("abilityEuro");
		ConversationActivity.initStrings(this);
		// One camera file name per activity, built from the current time; the same Uri goes to the
		// media menu and is read back when the camera result arrives.
		cameraUri = Uri.fromFile(new java.io.File(ConversationActivity.mediaDir(this, ConversationActivity.PHOTO_DIR), "IMG-" + new Date().getTime() + ".jpg"));

		messagesListView = (ListView) findViewById(R.id.messages_list);
		messageText = (EditText) findViewById(R.id.message_text);
		micButton = (ImageView) findViewById(R.id.mic);
		ChatGroup group = group();
		// For a read-only group the lower bar, which holds the input field and the send buttons,
		// is hidden, so nothing can be sent from this screen.
		if (group != null && group.isReadOnly()) {
			findViewById(R.id.lower_bar).setVisibility(View.GONE);
		}

		findViewById(R.id.back_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		findViewById(R.id.header).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ConversationGroupActivity.this, GroupChatActivity.class);
				intent.putExtra("groupId", String.valueOf(groupId));
				intent.putExtra("abilityEuro", iCanExchangeEuro);
				startActivity(intent);
			}
		});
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
				// Input that is empty after trimming is dropped; the field is cleared before
				// sending, so a second tap cannot resend the same text.
				String text = messageText.getText().toString().trim();
				if (!text.isEmpty()) {
					messageText.setText("");
					SendMessageInput template = new SendMessageInput();
					template.setText(text);
					send(template, null, null);
				}
			}
		});
		findViewById(R.id.chat_add_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ConversationActivity.showMediaMenu(ConversationGroupActivity.this, cameraUri, new Runnable() {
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
		ConversationActivity.setupEmoji(this, messageText);

		refresh();
		// Shows the payment limits panel for the chat position; onSendMessageGroupSuccess reloads
		// it after a payment or request goes through.
		PaymentLimits.getInstance(this, (RelativeLayout) findViewById(R.id.payment_limits_layout), PaymentLimits.Position.CHAT).inflatePaymentLimits();
		if (extras.getBoolean("openMoneyExchange") && iCanExchangeEuro) {
			showExchangeMoney();
		}
		// An item forwarded from elsewhere arrives as a Uri string and opens the picture sender
		// straight away, marked as not from the gallery.
		if (extras.getBoolean("fromForward") && extras.getString("uriString") != null) {
			pictureUri = Uri.parse(extras.getString("uriString"));
			ConversationActivity.openSendPicture(this, pictureUri, false);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		context = this;
		isVisible = true;
		// the name as the group screen may have changed it
		ChatGroup group = group();
		if (group != null) {
			((TextView) findViewById(R.id.group_name)).setText(group.getName());
			((TextView) findViewById(R.id.contact_letter)).setText(Utils.getFirstLetter(group.getName()));
		}
		// Rebuilds the list from the cache and marks messages read, then asks the server for new
		// messages; the answer arrives in onGetMessagesWithDynamicSuccess.
		new ConversationUpdateCallback().updateConversations(false, false, false);
		fetchMessages(false, false);
	}

	@Override
	protected void onPause() {
		super.onPause();
		isVisible = false;
		if (currentConversation != null) {
			// Leaving the screen resets the conversation's unread counter, since its messages were
			// on screen.
			currentConversation.setUnreadedMessages(0);
		}
		if (recorder != null) {
			// A recording still running when the screen pauses is stopped and thrown away, never
			// sent.
			stopRecording(false);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (context == this) {
			context = null;
			messagesListView = null;
			currentConversation = null;
		}
	}

	/** Reloads the group from the cache into the list. */
	void refresh() {
		// Conversations are cached under the group id as a string; if none exists yet,
		// buildMessages gets null.
		currentConversation = FetchConversations.getInstance(this).getConversations().get(String.valueOf(groupId));
		messageListForAdapter = ConversationActivity.buildMessages(this, currentConversation, true);
		ConversationUtils.scrollChatToEnd(this, ConversationActivity.notLaidOut(messagesListView), messageListForAdapter, messagesListView, null, null, null, 0);
	}

	/** Refreshes the open group on the UI thread, then marks its messages read (GroupMessageReadTask). */
	public static class ConversationUpdateCallback implements UpdateConversationsCallback {
		@Override
		public void updateConversations(boolean completeSync, boolean showNewPayments, boolean showSpinner) {
			// Reads the static instance at call time, so a callback created for an older screen
			// still updates the current one, and does nothing when no screen is open or it is
			// finishing.
			final ConversationGroupActivity activity = context;
			if (activity == null || activity.isFinishing()) {
				return;
			}
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					activity.refresh();
					// The read-marking task runs on its own thread after the list is rebuilt,
					// keeping its work off the UI thread.
					new Thread(new GroupMessageReadTask(ConversationUpdateCallback.this)).start();
				}
			});
		}
	}

	public static void fetchMessages(boolean refreshContactInfo, boolean isFromNotification) {
		if (context != null) {
			// The flags are stored on the instance because the service answers through a callback;
			// onGetMessagesWithDynamicSuccess passes them on to UpdateMessages. Nothing happens
			// when no group screen is open.
			context.refreshContactInfo = refreshContactInfo;
			context.fromNotification = isFromNotification;
			ChatCashServiceProvider.getInstance(context).getMessagesService().getWithDynamicAndContact(null, null, context);
		}
	}

	private boolean refreshContactInfo;
	private boolean fromNotification;

	@Override
	public void onGetMessagesWithDynamicSuccess(GetMessagesOutput messages, String id) {
		new UpdateMessages(new ConversationUpdateCallback(), this, refreshContactInfo, fromNotification).execute(messages);
	}

	@Override
	public void onGetMessagesWithDynamicError(ErrorBean errorBean, String id) {
		// A 401 code starts a login for the GET_MESSAGES action with a fresh update callback; any
		// other error is ignored.
		if (errorBean != null && "401".equals(errorBean.getErrorCodeShort())) {
			DoLogin.getInstance(this).login(DoLogin.Action.GET_MESSAGES, null, new ConversationUpdateCallback(), null);
		}
	}

	public static void setMessageToNotSend() {
		ConversationActivity.markSendingAsFailed(context, messageListForAdapter, messagesListView);
	}

	public static void updateMessage(long messageId, int state) {
		// Matches by server message id and skips separator rows; a row that has no server id yet
		// does not match.
		for (Message message : messageListForAdapter) {
			if (!message.isSeparator() && message.getMessageId() == messageId) {
				message.setMessageState(state);
			}
		}
		// When the list has no adapter the new state is kept in the row objects and appears at the
		// next rebuild.
		if (messagesListView != null && messagesListView.getAdapter() != null) {
			ConversationUtils.refreshMessagesAdapter(messagesListView, context);
		}
	}

	public static void updatePaymentMessage(long messageId, int state) {
		if (messagesListView != null && messagesListView.getAdapter() != null) {
			// Reads the layout from the static context, so it relies on the screen that owns
			// messagesListView still being the current one.
			ConversationUtils.centralizedUpdatePaymentMessage(messageId, state, messagesListView, messageListForAdapter,
					(RelativeLayout) context.findViewById(R.id.payment_limits_layout), context);
		}
	}

	public static void updateResidualAmount(String requestId, BigDecimal amount) {
		for (Message message : messageListForAdapter) {
			// A request can be found by its app id or by its server id as a string, so the
			// residual amount is applied both before and after the server id is known. requestId
			// must not be null.
			if (requestId.equals(message.getMessageAppId()) || requestId.equals(String.valueOf(message.getMessageId()))) {
				message.setResidualRequestAmount(amount);
			}
		}
		if (messagesListView != null && messagesListView.getAdapter() != null) {
			ConversationUtils.refreshMessagesAdapter(messagesListView, context);
		}
	}

	/** The group as its conversation holds it, where GroupChatActivity puts a group it has just created. */
	private ChatGroup group() {
		Conversation conversation = FetchConversations.getInstance(this).getConversations().get(String.valueOf(groupId));
		// The conversation's group comes first; the FetchChatGroup map keyed by the numeric id is
		// used only when no conversation exists yet.
		return conversation != null ? conversation.getChatGroup() : FetchChatGroup.getInstance(this).getChatGroupMap().get(groupId);
	}

	// ---- sending ----

	private List<String> otherMembers() {
		// Every group member except the user's own phone number; an unknown group or one with no
		// member list gives an empty list.
		List<String> members = new ArrayList<String>();
		ChatGroup group = group();
		String me = PreferencesManager.getInstance(this).getPhoneNumber();
		if (group != null && group.getMembers() != null) {
			for (String member : group.getMembers()) {
				if (!member.equals(me)) {
					members.add(member);
				}
			}
		}
		return members;
	}

	private DBMessageBean bean(String appId, String groupAppId, String to, SendMessageInput template, BigDecimal amount, int count) {
		// Sent and received times are both the current time. The count argument is the number of
		// recipients for a wrapper row and 1 for a member row, and the residual request amount
		// starts equal to the amount, but only for requests.
		long now = new Date().getTime();
		DBMessageBean bean = new DBMessageBean(appId, false, null, template.getText(), template.isPaymentRequest(), template.isPayment(),
				amount, now, now, -1, 0, true, groupAppId, groupId, false, PreferencesManager.getInstance(this).getPhoneNumber(), to,
				count, true, false, template.isPaymentRequest() ? amount : null, template.getMediaKey() != null, template.getGpsPosition(),
				template.getMediaDuration(), template.getAudioFull() != null, template.getVideoFull() != null, null,
				template.getContact() != null, null);
		bean.setFromGallery(template.isFromGallery());
		return bean;
	}

	/**
	 * Stores the wrapper row (and for money one row a member), then sends one input a member with
	 * the shared media at group level. shares is null for plain messages.
	 */
	private void send(SendMessageInput template, List<PaymentData> shares, String passCode) {
		// Recordings bring their own app id; every other message gets a new one made from the
		// group id. This id keys the wrapper row, the service call and both pending maps.
		String appId = template.getMessageAppId() != null ? template.getMessageAppId()
				: EncryptionUtils.generateMessageAppId(this, String.valueOf(groupId));
		List<String> members = otherMembers();
		BigDecimal total = template.getAmount();
		DBMessageBean wrapper = bean(appId, null, null, template, total, members.size());
		ConversationActivity.localMedia(this, wrapper, template);
		// For a shared contact the local row keeps the plain vCard saved by
		// onShareContactOperation, while the members get only the encrypted copy.
		wrapper.setContact(template.getContact() != null ? contactText : null);
		DBHelper.getInstance(this).addMessage(wrapper);
		FetchConversations.getInstance(this).addMessage(wrapper);

		final SendGroupMessageInput input = new SendGroupMessageInput();
		input.setGroupId(groupId);
		input.setMessageAppId(appId);
		input.setPayment(template.isPayment());
		input.setPaymentRequest(template.isPaymentRequest());
		input.setAmount(total);
		input.setImageGroupFull(template.getImageFull());
		input.setImageGroupPreview(template.getImagePreview());
		input.setVideoGroupFull(template.getVideoFull());
		input.setAudioGroupFull(template.getAudioFull());
		input.setMediaGroupDuration(template.getMediaDuration());
		input.setFromGroupGallery(template.isFromGallery());
		input.setContactGroup(template.getContact());
		List<SendMessageInput> messages = new ArrayList<SendMessageInput>();
		// For a payment, a member who has no entry in shares is skipped, so only listed members
		// are charged. If a phone number appears twice, the last entry wins.
		for (String member : members) {
			BigDecimal share = null;
			if (shares != null) {
				for (PaymentData data : shares) {
					if (data.getPhoneNumber().equals(member)) {
						share = data.getAmount();
					}
				}
				if (share == null) {
					continue;
				}
			}
			// Every member message gets its own app id, made from the member's number, and points
			// back to the wrapper through the group app id. Media files travel once, at group
			// level, in the fields set above.
			SendMessageInput single = new SendMessageInput();
			single.setTo(member);
			single.setText(template.getText() != null ? template.getText() : "");
			single.setMessageAppId(EncryptionUtils.generateMessageAppId(this, member));
			single.setMessageGroupAppId(appId);
			single.setMediaKey(template.getMediaKey());
			single.setGpsPosition(template.getGpsPosition());
			single.setPayment(template.isPayment());
			single.setPaymentRequest(template.isPaymentRequest());
			single.setAmount(share);
			messages.add(single);
			// Only money messages store a row per member, which holds that member's share; plain
			// messages are kept only as the wrapper row.
			if (share != null) {
				DBMessageBean child = bean(single.getMessageAppId(), appId, member, template, share, 1);
				DBHelper.getInstance(this).addMessage(child);
				FetchConversations.getInstance(this).addMessage(child);
			}
		}
		input.setMessages(messages);
		// The list is rebuilt before the network call so the new row shows at once, before it is
		// confirmed.
		refresh();
		if (template.getGpsPosition() != null) {
			ConversationUtils.callGoogleForTakingBitmapFromGpsPosition(template.getGpsPosition(), appId, messageListForAdapter, messagesListView, this);
		}
		sendWithKeys(input, passCode);
	}

	private String contactText;

	/** Fills each member's public key, from the local contacts or asked to the server, and sends. */
	private void sendWithKeys(final SendGroupMessageInput input, final String passCode) {
		pendingInputs.put(input.getMessageAppId(), input);
		pendingPlain.put(input.getMessageAppId(), input.getMessages());
		final List<String> missing = new ArrayList<String>();
		for (SendMessageInput single : input.getMessages()) {
			// Keys saved in the local database are used first; a member whose key is not stored is
			// collected for a single server lookup.
			single.setEncryptionPublicKey(DBHelper.getInstance(this).getChatEncryptionKey(single.getTo()));
			if (single.getEncryptionPublicKey() == null) {
				missing.add(single.getTo());
			}
		}
		// With no members, or all keys known, sending starts at once, under the wrapper app id as
		// the call id.
		if (missing.isEmpty()) {
			sendGroup(input, input.getMessageAppId(), passCode);
			return;
		}
		GetPublicKeysInput keysInput = new GetPublicKeysInput();
		keysInput.setPhoneNumbers(missing);
		ChatCashServiceProvider.getInstance(this).getMessagesService().getPublicKeys(keysInput, input.getMessageAppId(), new GetPublicKeysCallback() {
			@Override
			public void onGetPublicKeysSuccess(GetPublicKeysOutput output, String id) {
				for (SendMessageInput single : input.getMessages()) {
					// Keys from the server are saved to the database for later sends. A member the
					// server returns no key for still has a null key when sendGroup runs.
					if (single.getEncryptionPublicKey() == null && output != null && output.getPublicKeys() != null) {
						single.setEncryptionPublicKey(output.getPublicKeys().get(single.getTo()));
						DBHelper.getInstance(ConversationGroupActivity.this).setChatEncryptionKey(single.getTo(), single.getEncryptionPublicKey());
					}
				}
				sendGroup(input, id, passCode);
			}

			@Override
			public void onGetPublicKeysError(ErrorBean errorBean, String id) {
				// A failed key lookup is handled as a failed send, so the rows are marked failed
				// in the same way.
				onSendMessageGroupError(errorBean, id);
			}
		});
	}

	/** The service encrypts the member messages in place, so a plain copy is kept for the replay after a re-login. */
	private void sendGroup(SendGroupMessageInput input, String id, String passCode) {
		plainMessages = new ArrayList<SendMessageInput>();
		for (SendMessageInput single : input.getMessages()) {
			try {
				// If cloning is refused, the original object is kept, and it may be encrypted
				// before any re-login resend.
				plainMessages.add(single.clone());
			} catch (CloneNotSupportedException e) {
				plainMessages.add(single);
			}
		}
		// Replaces the list stored by sendWithKeys with these copies, so onSendMessageGroupError
		// resends plain messages.
		pendingPlain.put(id, plainMessages);
		ChatCashServiceProvider.getInstance(this).getMessagesService().sendGroup(input, id, this, passCode);
	}

	@Override
	public void onSendMessageGroupSuccess(SendMessageGroupOutput output, String id) {
		pendingInputs.remove(id);
		pendingPlain.remove(id);
		// The server's app id is preferred and the call id is the fallback; a missing message id
		// becomes 0, which setSent treats as none.
		String appId = output != null && output.getMessageAppId() != null ? output.getMessageAppId() : id;
		DBMessageBean bean = setSent(appId, output != null && output.getMessageId() != null ? output.getMessageId() : 0);
		if (output != null && output.getMessages() != null) {
			// the members' rows, each under its own app id
			for (SendMessageOutput single : output.getMessages()) {
				if (single.getMessageAppId() != null) {
					setSent(single.getMessageAppId(), single.getMessageId() != null ? single.getMessageId() : 0);
				}
			}
		}
		// Only a payment or a request can change the limits, so the panel is reloaded only then.
		if (bean != null && (bean.isPayment() || bean.isPaymentRequest())) {
			PaymentLimits.getInstance(this, (RelativeLayout) findViewById(R.id.payment_limits_layout), PaymentLimits.Position.CHAT).loadPaymentLimits();
		}
		ConversationUtils.refreshMessagesAdapter(messagesListView, this);
	}

	private DBMessageBean setSent(String appId, long messageId) {
		// The database, the cached bean and the shown rows are all updated under the same app id,
		// so a later refresh from any of them agrees.
		DBHelper.getInstance(this).setMessageState(appId, 0);
		if (messageId != 0) {
			DBHelper.getInstance(this).setMessageId(appId, messageId);
		}
		DBMessageBean bean = FetchConversations.getInstance(this).getMessage(appId);
		if (bean != null) {
			bean.setMessageState(0);
			bean.setId(messageId);
		}
		for (Message message : messageListForAdapter) {
			if (appId.equals(message.getMessageAppId())) {
				message.setMessageState(0);
				message.setMessageId(messageId);
			}
		}
		return bean;
	}

	@Override
	public void onSendMessageGroupError(ErrorBean errorBean, String id) {
		SendGroupMessageInput failed = pendingInputs.remove(id);
		List<SendMessageInput> plain = pendingPlain.remove(id);
		// On a 401 code the stored input gets its plain member messages back and is handed to
		// DoLogin with SEND_MESSAGE. The rows are then left in their sending state rather than
		// marked failed.
		if (errorBean != null && "401".equals(errorBean.getErrorCodeShort()) && failed != null) {
			GlobalInput<SendGroupMessageInput> body = new GlobalInput<SendGroupMessageInput>();
			failed.setMessages(plain);
			body.setData(failed);
			DoLogin.getInstance(this).login(DoLogin.Action.SEND_MESSAGE, body);
			return;
		}
		ConversationActivity.setFailed(this, id);
		// Otherwise the wrapper and every member row that points to it through the group app id
		// are marked failed, and the error is shown.
		for (DBMessageBean child : FetchConversations.getInstance(this).getMessagesListByMessageGroupAppId(id)) {
			ConversationActivity.setFailed(this, child.getAppId());
		}
		ConversationUtils.refreshMessagesAdapter(messagesListView, this);
		ConversationActivity.showError(this, errorBean);
	}

	// ---- money ----

	private void showExchangeMoney() {
		getFragmentManager().beginTransaction().addToBackStack(null)
				.replace(R.id.container, ExchangeMoneyFragment.newInstance("GROUP_CHAT", true)).commit();
	}

	@Override
	public void onSendMoneyOperation(String note, String amount) {
		split(note, amount, false);
	}

	@Override
	public void onRequestMoneyOperation(String note, String amount) {
		split(note, amount, true);
	}

	/** A payment is split in equal shares among the other members, the last one taking the remainder. */
	private void split(String note, String amount, boolean request) {
		// Closes the money fragment that called back here before building the shares.
		getFragmentManager().popBackStack();
		paymentNote = note;
		paymentRequest = request;
		List<String> members = otherMembers();
		ArrayList<PaymentData> shares = new ArrayList<PaymentData>();
		if (!members.isEmpty()) {
			// A comma is taken as the decimal separator; text that still is not a number makes the
			// BigDecimal constructor throw.
			BigDecimal total = new BigDecimal(amount.replace(",", "."));
			// The share is rounded down to two decimals and the last member takes what is left, so
			// the shares add up to the total. For example, 10.00 among three members gives 3.33,
			// 3.33 and 10.00 − 6.66 = 3.34.
			BigDecimal share = total.divide(new BigDecimal(members.size()), 2, RoundingMode.DOWN);
			for (int i = 0; i < members.size(); i++) {
				shares.add(new PaymentData(members.get(i), i < members.size() - 1 ? share
						: total.subtract(share.multiply(new BigDecimal(members.size() - 1)))));
			}
		}
		// With no other members the list stays empty and is passed on as an error, so nothing is
		// sent.
		onPaymentGroupMoneyExchangeOperation(shares.isEmpty(), shares);
	}

	@Override
	public void onPaymentGroupMoneyExchangeOperation(boolean errore, final ArrayList<PaymentData> pendingMessages) {
		if (errore) {
			return;
		}
		final SendMessageInput template = new SendMessageInput();
		template.setText(paymentNote);
		template.setPayment(!paymentRequest);
		template.setPaymentRequest(paymentRequest);
		// The total is summed from the shares, so the wrapper amount always equals what the
		// members' rows add up to.
		BigDecimal total = BigDecimal.ZERO;
		for (PaymentData data : pendingMessages) {
			total = total.add(data.getAmount());
		}
		template.setAmount(total);
		// When the preference asks for the pass code, sending waits for it; the code is encrypted
		// first and then passed through send to the service.
		if (PreferencesManager.getInstance(this).askPassCodeOnPaymentRequestSingleChat()) {
			ConversationActivity.showPassCode(this, new PassCodeCallback() {
				@Override
				public void gotPassCode(String passCode) {
					send(template, pendingMessages, CommonUtils.encryptPassCode(ConversationGroupActivity.this, passCode));
				}
			});
		} else {
			send(template, pendingMessages, null);
		}
	}

	/** Accepts (1), refuses (2) or postpones (3) the user's share of a group payment request. */
	public void answerPaymentRequest(long messageId, int paymentRequestState) {
		ackInput = new AckInput();
		ackInput.setMessageId(messageId);
		ackInput.setPaymentRequestState(paymentRequestState);
		// Sent with null for the id and the final argument; the answer comes back through
		// onAckSuccess or onAckError, which read the static ackInput.
		ChatCashServiceProvider.getInstance(this).getMessagesService().sendAckWithGroup(ackInput, null, this, null);
	}

	@Override
	public void onAckSuccess(AckOutput output) {
		if (ackInput != null && ackInput.getPaymentRequestState() != null) {
			// Only an acknowledgement that carries a payment request state updates a payment row.
			updatePaymentMessage(ackInput.getMessageId(), ackInput.getPaymentRequestState());
		}
	}

	@Override
	public void onAckError(ErrorBean errorBean) {
		// On a 401 code the same acknowledgement is handed to DoLogin with SEND_ACK; other errors
		// are ignored.
		if (errorBean != null && "401".equals(errorBean.getErrorCodeShort()) && ackInput != null) {
			GlobalInput<AckInput> body = new GlobalInput<AckInput>();
			body.setData(ackInput);
			DoLogin.getInstance(this).login(DoLogin.Action.SEND_ACK, body);
		}
	}

	// ---- media ----

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled or failed result does nothing, and a photo the camera took stays unsent.
		if (resultCode != RESULT_OK) {
			return;
		}
		if (requestCode == PICTURE_TAKEN_FROM_GALLERY && data != null) {
			pictureUri = data.getData();
			fromGallery = true;
			ConversationActivity.openSendPicture(this, pictureUri, true);
		} else if (requestCode == PICTURE_TAKEN_FROM_CAMERA) {
			pictureUri = cameraUri;
			fromGallery = false;
			ConversationActivity.openSendPicture(this, pictureUri, false);
		} else if (requestCode == REQUEST_VIDEO_CAPTURE && data != null) {
			// A video gets its own app id made from the group id; its template is not sent from
			// here.
			ConversationActivity.openSendVideo(this, data.getData(), EncryptionUtils.generateMessageAppId(this, String.valueOf(groupId)));
		} else {
			// Any other request code is turned into templates by mediaInputs, which can give
			// several, and each is sent as its own group message.
			for (SendMessageInput template : ConversationActivity.mediaInputs(this, requestCode, data, pictureUri, fromGallery)) {
				send(template, null, null);
			}
		}
	}

	void toggleRecording() {
		if (recorder == null) {
			recordingAppId = EncryptionUtils.generateMessageAppId(this, String.valueOf(groupId));
			recorder = ConversationActivity.startRecorder(this, ConversationActivity.audioPath(this, recordingAppId));
			recordingStart = new Date().getTime();
			// The mic shows as active only if a recorder was actually created; if it was not,
			// recorder stays null and the next tap tries again.
			micButton.setSelected(recorder != null);
		} else {
			stopRecording(true);
		}
	}

	private void stopRecording(boolean send) {
		try {
			// MediaRecorder.stop throws a RuntimeException when nothing valid was recorded, for
			// example when it is stopped right after starting; the clip is then discarded but the
			// recorder is still released.
			recorder.stop();
		} catch (RuntimeException e) {
			send = false;
		}
		recorder.release();
		recorder = null;
		micButton.setSelected(false);
		if (send) {
			try {
				// The template takes the recording's app id, so send reuses it and does not make a
				// new one; a failure while building it is only logged.
				SendMessageInput template = ConversationActivity.audioInput(ConversationActivity.audioPath(this, recordingAppId), recordingStart);
				template.setMessageAppId(recordingAppId);
				send(template, null, null);
			} catch (Exception e) {
				CommonUtils.printStackTrace(e);
			}
		}
	}

	@Override
	public void onShareContactOperation(String vCard) {
		getFragmentManager().popBackStack();
		getSupportFragmentManager().popBackStack();
		try {
			// The vCard is encrypted with a new random AES key, which travels as the media key;
			// the plain text is kept in contactText for the local row.
			String key = EncryptionUtils.getRandomAESKey();
			SendMessageInput template = new SendMessageInput();
			template.setText("");
			template.setContact(ConversationActivity.encryptText(vCard, key));
			template.setMediaKey(key);
			contactText = vCard;
			send(template, null, null);
		} catch (Exception e) {
			CommonUtils.printStackTrace(e);
		}
	}

	@Override
	protected void openShareContactFragment(Contact contact) {
		getFragmentManager().beginTransaction().addToBackStack(null)
				.replace(R.id.container, ShareContactFragment.getInstance(contact, false)).commit();
	}

	@Override
	protected void stopAllAudio() {
		// Stopping every clip switches output back to the speaker.
		mAudioManager.setSpeakerphoneOn(true);
		allAudioIsFinished();
	}

	@Override
	public boolean playAudioInEar(boolean b) {
		// Asking for ear playback turns the speaker off; the result is true only when ear playback
		// was asked for and music is playing.
		mAudioManager.setSpeakerphoneOn(!b);
		return b && mAudioManager.isMusicActive();
	}
}
