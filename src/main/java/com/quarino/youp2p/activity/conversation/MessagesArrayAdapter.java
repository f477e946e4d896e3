/*
 * Binds the rows of a chat list to three view types: centered rows for separators, date separators
 * and group changes, and incoming or outgoing bubbles. A bubble is first reset, then exactly one
 * content kind is chosen in a fixed priority (money, position, audio, contact, picture or video),
 * and the time and tick are bound last. Protected hooks (getListView, bindSender, getRequestState,
 * bindGroupMoney, answerPaymentRequest) carry the one-to-one behaviour and can be overridden.
 * Audio playback uses a single MediaPlayer plus the app id of the message it plays, shared by
 * every row. The play button toggles it and calls notifyDataSetChanged so each row redraws its
 * play or pause icon.
 */
package com.quarino.youp2p.activity.conversation;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.ConversationUtils;
import com.quarino.youp2p.activity.PictureDetailActivity;
import com.quarino.youp2p.activity.VideoDetailActivity;
import com.quarino.youp2p.activity.contact.Contact;
import com.quarino.youp2p.activity.contact.FetchContactsInfo;
import com.quarino.youp2p.utils.PaymentRequestState;
import com.quarino.youp2p.utils.Utils;

import it.zalravel.mobile.chatcash.services.output.RetrieveDynamicChatOutputObject;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * The bubbles of a one-to-one chat: text, payment, payment request with its state and answer
 * buttons, picture, video, audio, position and contact, with the time and the delivery tick of
 * outgoing messages; separator rows show a date or the start of the unread messages.
 * <p>
 * Answers to a payment request go through the activity ({@code answerPaymentRequest(long, int)}).
 * Audio plays here;
 * the activity stops it with {@link #stopAudio()} and moves it to the earpiece with
 * {@link #playAudioInEar(boolean)}.
 */
public class MessagesArrayAdapter extends ArrayAdapter<Message> {

	/**
	 * ListView requires view types from 0 to getViewTypeCount() - 1, so these three values must
	 * stay 0, 1 and 2.
	 */
	private static final int TYPE_CENTER = 0;
	private static final int TYPE_INCOMING = 1;
	private static final int TYPE_OUTGOING = 2;

	/**
	 * Typed as the base activity; the public constructor takes a ConversationActivity, and
	 * answerPaymentRequest casts back to it.
	 */
	protected final ConversationBaseActivity activity;
	protected final List<Message> messages;

	/**
	 * Position messages whose map preview has been asked for, so a row asks only once.
	 */
	private final Set<String> mapRequested = new HashSet<String>();

	/**
	 * At most one player exists at a time; playingAppId holds the app id of the message it plays
	 * and is null when none plays.
	 */
	private MediaPlayer mediaPlayer;
	private String playingAppId;

	/**
	 * cashLaunchApp and the service chat output are taken as the chat screen hands them; no bubble
	 * reads them.
	 */
	public MessagesArrayAdapter(ConversationActivity activity, List<Message> messages, String cashLaunchApp,
			RetrieveDynamicChatOutputObject dc) {
		this((ConversationBaseActivity) activity, messages);
	}

	protected MessagesArrayAdapter(ConversationBaseActivity activity, List<Message> messages) {
		// The resource id is 0 because getView inflates every layout itself.
		super(activity, 0, messages);
		this.activity = activity;
		this.messages = messages;
	}

	/**
	 * The list the bubbles are shown in, refreshed when a map preview arrives.
	 */
	protected ListView getListView() {
		// Returns the static list view held by ConversationActivity; when it is null, bindPosition
		// asks for no map preview.
		return ConversationActivity.messagesListView;
	}

	@Override
	public int getViewTypeCount() {
		// Must equal the number of distinct values getItemViewType can return.
		return 3;
	}

	@Override
	public int getItemViewType(int position) {
		Message message = getItem(position);
		// All three kinds of centered row share the date layout and differ only in the text they
		// show.
		if (message.isSeparator() || message.isDateSeparator() || message.isGroupChange()) {
			return TYPE_CENTER;
		}
		return message.isIncoming() ? TYPE_INCOMING : TYPE_OUTGOING;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Message message = getItem(position);
		int type = getItemViewType(position);

		if (type == TYPE_CENTER) {
			// ListView recycles views by type, so a recycled view here always has the date layout.
			if (convertView == null) {
				convertView = LayoutInflater.from(getContext()).inflate(R.layout.message_date_item, parent, false);
			}
			TextView text = (TextView) convertView.findViewById(R.id.date);
			if (message.isSeparator()) {
				// The count picks the plural form and also fills the number, so 1 and 5 can read
				// differently.
				text.setText(getContext().getResources().getQuantityString(R.plurals.unread_messages,
						message.getUnreadMessages(), message.getUnreadMessages()));
			} else if (message.isDateSeparator()) {
				// A date separator shows its timestamp in the locale's long date format.
				text.setText(DateFormat.getDateInstance(DateFormat.LONG).format(new Date(message.getMessageTimestamp())));
			} else {
				// A group-change row shows its own text.
				text.setText(message.getText());
			}
			return convertView;
		}

		ViewHolder holder;
		if (convertView == null) {
			// Both layouts must provide every view the holder looks up, because bindBubble uses
			// them all without null checks.
			convertView = LayoutInflater.from(getContext()).inflate(type == TYPE_INCOMING
					? R.layout.incoming_message_text_item : R.layout.outgoing_message_text_item, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		bindBubble(holder, message);
		return convertView;
	}

	private void bindBubble(ViewHolder holder, Message message) {
		// Each content binder only turns on what it uses, so everything a recycled bubble may
		// still show is reset here first.
		holder.sender.setVisibility(View.GONE);
		holder.image.setVisibility(View.GONE);
		holder.image.setOnClickListener(null);
		holder.audioBar.setVisibility(View.GONE);
		holder.money.setVisibility(View.GONE);
		holder.multiMoney.setVisibility(View.GONE);
		holder.multiMoney.removeAllViews();
		holder.buttons.setVisibility(View.GONE);
		holder.contactActions.setVisibility(View.GONE);
		holder.statusText.setText("");

		bindSender(holder, message);

		String text = message.getText();
		holder.text.setText(text);
		// Empty or null text hides the text view; bindContact may show it again with the contact's
		// name.
		holder.text.setVisibility(text != null && !text.isEmpty() ? View.VISIBLE : View.GONE);

		// Money is checked first, so any message with an amount is bound as money even if it also
		// carries media or a position.
		if (message.isPaymentRequest() || message.hasPayment() || message.hasPaymentRequest() || message.getAmount() != null) {
			bindMoney(holder, message);
		} else if (message.getGpsPosition() != null && !message.getGpsPosition().isEmpty()) {
			bindPosition(holder, message);
		} else if (message.hasAudio()) {
			bindAudio(holder, message);
		} else if (message.hasContact()) {
			bindContact(holder, message);
		} else if (message.isMedia()) {
			bindPicture(holder, message);
		}

		long time = Math.max(message.getMessageTimestamp(), message.getPaymentTimestamp());
		holder.time.setText(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(time)));

		// The tick is bound last because it may overwrite statusText; a failed non-request message
		// shows the not-sent text instead of, say, a video duration.
		bindTick(holder, message);
	}

	/**
	 * One-to-one bubbles carry no sender name.
	 */
	protected void bindSender(ViewHolder holder, Message message) {
	}

	/**
	 * The state of the payment request this bubble answers or tracks.
	 */
	protected int getRequestState(Message message) {
		// By default the state stored on the message itself.
		return message.getPaymentRequestState();
	}

	private void bindMoney(ViewHolder holder, final Message message) {
		holder.money.setVisibility(View.VISIBLE);
		if (message.getAmount() != null) {
			// The sign is dropped, so a negative amount shows as its absolute value.
			holder.money.setText(Utils.formatTwoDecimal(message.getAmount().abs(), true));
		}

		if (message.isPaymentRequest()) {
			int state = getRequestState(message);
			holder.statusText.setText(getRequestStateText(message, state));

			// an incoming request waits for an answer while it is sent or postponed
			if (message.isIncoming() && (state == PaymentRequestState.SENT || state == PaymentRequestState.DELAYED)) {
				holder.buttons.setVisibility(View.VISIBLE);
				// A request already postponed offers only accept and refuse.
				holder.delay.setVisibility(state == PaymentRequestState.DELAYED ? View.GONE : View.VISIBLE);
				holder.accept.setOnClickListener(answerListener(message, PaymentRequestState.ACCEPTED));
				holder.refuse.setOnClickListener(answerListener(message, PaymentRequestState.REFUSED));
				holder.delay.setOnClickListener(answerListener(message, PaymentRequestState.DELAYED));
			}
		} else if (message.isIncoming()) {
			// A plain incoming payment, not a request, gets the received label.
			holder.statusText.setText(R.string.chat_message_received);
		}

		// Called for every money bubble, after the one-to-one parts are bound.
		bindGroupMoney(holder, message);
	}

	/**
	 * One-to-one money has no per-member rows.
	 */
	protected void bindGroupMoney(ViewHolder holder, Message message) {
	}

	/**
	 * Each bind makes a listener that captures this message and the answer state.
	 */
	private View.OnClickListener answerListener(final Message message, final int state) {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				answerPaymentRequest(message, state);
			}
		};
	}

	/**
	 * The default casts the activity to ConversationActivity, so an adapter built on another
	 * activity must override this.
	 */
	protected void answerPaymentRequest(Message message, int state) {
		((ConversationActivity) activity).answerPaymentRequest(message.getMessageId(), state);
	}

	private String getRequestStateText(Message message, int state) {
		// An explicit request state decides the label first; for example ACCEPTED shows accepted
		// whatever the delivery state, while any other value, such as SENT, falls through to the
		// delivery state.
		switch (state) {
			case PaymentRequestState.ACCEPTED:
				return getContext().getString(R.string.chat_message_accepted_request);
			case PaymentRequestState.REFUSED:
				return getContext().getString(R.string.chat_message_rejected_request);
			case PaymentRequestState.DELAYED:
				return getContext().getString(R.string.chat_message_suspended_request);
			case PaymentRequestState.ERROR:
			case PaymentRequestState.ERROR_NO_RESEND:
				return getContext().getString(R.string.chat_message_not_sent_request);
			case PaymentRequestState.SENDING:
				return getContext().getString(R.string.chat_message_outgoing_request);
		}
		// sent and not yet answered: the delivery state tells how far it got
		switch (message.getMessageState()) {
			case 1:
				return getContext().getString(R.string.chat_message_delivered_request);
			// State 2 uses a different seen label depending on the message's direction.
			case 2:
				return getContext().getString(message.isIncoming() ? R.string.chat_message_incoming_seen_request
						: R.string.chat_message_outgoing_seen_request);
			default:
				return getContext().getString(R.string.chat_message_sent_request);
		}
	}

	/**
	 * Incoming media is stored under the message id, outgoing media under the app id it was sent
	 * with.
	 */
	private String getMediaId(Message message) {
		return message.isIncoming() ? String.valueOf(message.getMessageId()) : message.getMessageAppId();
	}

	/**
	 * Returns true only when a bitmap was decoded; otherwise the placeholder is shown and false
	 * tells bindPosition to ask for a map image.
	 */
	private boolean showPreview(ViewHolder holder, Message message) {
		holder.image.setVisibility(View.VISIBLE);
		Bitmap preview = null;
		if (message.getImagePreview() != null && !message.getImagePreview().isEmpty()) {
			try {
				preview = Utils.getBitmapFromBase64String(message.getImagePreview());
			} catch (Throwable e) {
				preview = null;
			}
		}
		if (preview != null) {
			holder.image.setImageBitmap(preview);
			return true;
		}
		holder.image.setImageResource(R.drawable.no_img);
		return false;
	}

	private void bindPicture(ViewHolder holder, final Message message) {
		// The result is ignored here; a picture or video without a preview just shows the
		// placeholder.
		showPreview(holder, message);
		// Pictures and videos share this binder; the flag picks the detail activity and the extra
		// name.
		final boolean video = message.hasVideo();
		holder.image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent;
				if (video) {
					intent = new Intent(activity, VideoDetailActivity.class);
					intent.putExtra("videoId", getMediaId(message));
				} else {
					intent = new Intent(activity, PictureDetailActivity.class);
					intent.putExtra("pictureId", getMediaId(message));
				}
				activity.startActivity(intent);
			}
		});
		// A video's duration goes in the status text, where bindTick may still replace it.
		if (video && message.getMediaDuration() != null) {
			holder.statusText.setText(formatDuration(message.getMediaDuration()));
		}
	}

	private void bindPosition(ViewHolder holder, final Message message) {
		// Set.add returns false for an app id already present, so a position message triggers at
		// most one map request for this adapter however often its row is rebound.
		if (!showPreview(holder, message) && message.getMessageAppId() != null
				&& mapRequested.add(message.getMessageAppId()) && getListView() != null) {
			ConversationUtils.callGoogleForTakingBitmapFromGpsPosition(message.getGpsPosition(),
					message.getMessageAppId(), messages, getListView(), activity);
		}
		holder.image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// "lat;lng;;;;;"
				String[] values = message.getGpsPosition().split(";");
				// With fewer than two fields the tap does nothing; for example "45.1;9.2;;;" gives
				// "45.1,9.2" and the URI geo:45.1,9.2?q=45.1,9.2.
				if (values.length >= 2) {
					String latLng = values[0] + "," + values[1];
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + latLng + "?q=" + latLng));
					// The intent starts only if some app handles geo URIs, so a device without a
					// maps app gets no activity-not-found error.
					if (intent.resolveActivity(activity.getPackageManager()) != null) {
						activity.startActivity(intent);
					}
				}
			}
		});
	}

	private void bindContact(ViewHolder holder, final Message message) {
		final String vCard = message.getContact();
		// With no vCard, or one that does not convert, the bubble keeps the reset state and the
		// contact actions stay hidden.
		if (vCard == null || vCard.isEmpty()) {
			return;
		}
		final Contact contact = VCardUtils.convertVCardToContact(activity, vCard);
		if (contact == null) {
			return;
		}
		holder.text.setVisibility(View.VISIBLE);
		// The contact's name replaces the message text in the bubble.
		holder.text.setText(contact.getName(false));
		holder.contactActions.setVisibility(View.VISIBLE);
		holder.saveContact.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.saveVCardContact(vCard, contact);
			}
		});
		final boolean hasNumber = contact.getPhonesList() != null && !contact.getPhonesList().isEmpty();
		// Without a phone number the chat button is hidden; otherwise the tap opens a chat with
		// the first number.
		holder.chatContact.setVisibility(hasNumber ? View.VISIBLE : View.GONE);
		holder.chatContact.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.openShareContactConversation(contact.getPhonesList().get(0).getPhoneNumber());
			}
		});
	}

	private void bindAudio(ViewHolder holder, final Message message) {
		holder.audioBar.setVisibility(View.VISIBLE);
		holder.audioTime.setText(message.getMediaDuration() != null ? formatDuration(message.getMediaDuration()) : "");

		final String appId = message.getMessageAppId();
		// Only the row whose app id matches the playing one shows the pause icon.
		boolean playing = appId != null && appId.equals(playingAppId);
		holder.play.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
		holder.play.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (appId != null && appId.equals(playingAppId)) {
					stopAudio();
				} else {
					playAudio(message);
				}
				// All rows are redrawn so that the row that was playing before also switches back
				// to the play icon.
				notifyDataSetChanged();
			}
		});
	}

	private File getAudioFile(Message message) {
		// The file name uses getMediaId, so incoming audio is found by server id and outgoing
		// audio by app id.
		String folder = Utils.getValidMediaPath(activity, Build.VERSION.SDK_INT) + File.separator + "Chat&Cash"
				+ File.separator + ".Chat&Cash Audio";
		return new File(folder, "SOUND-" + getMediaId(message) + ".mp4");
	}

	private void playAudio(Message message) {
		// Stopping first keeps a single player; if one was playing, the activity is also told that
		// audio finished.
		stopAudio();

		File file = getAudioFile(message);
		// A missing file plays nothing, but any earlier audio has already been stopped.
		if (!file.exists()) {
			return;
		}
		boolean inEar = activity.hasToPlayInEar();
		MediaPlayer player = new MediaPlayer();
		try {
			// The stream is chosen once at start: the voice call stream for the earpiece, the
			// music stream otherwise.
			player.setAudioStreamType(inEar ? AudioManager.STREAM_VOICE_CALL : AudioManager.STREAM_MUSIC);
			player.setDataSource(file.getAbsolutePath());
			player.prepare();
		} catch (Exception e) {
			// On any setup failure the player is released and mediaPlayer stays null, so the row
			// keeps its play icon.
			player.release();
			return;
		}
		player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				// When playback ends, the state is cleared and rows are redrawn, just as after a
				// manual stop.
				stopAudio();
				notifyDataSetChanged();
			}
		});
		// The shared state is set only after prepare succeeded, just before playback starts.
		mediaPlayer = player;
		playingAppId = message.getMessageAppId();
		player.start();
	}

	/**
	 * Stops the audio that is playing, if any, and lets the activity release the earpiece.
	 */
	public void stopAudio() {
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
			playingAppId = null;
			// The activity is notified only when a player was actually stopped.
			activity.allAudioIsFinished();
		}
	}

	/**
	 * Moves the playing audio to the earpiece or back to the speaker. Returns whether audio is
	 * playing, i.e. whether the move happened.
	 */
	public boolean playAudioInEar(boolean inEar) {
		if (mediaPlayer == null) {
			return false;
		}
		// Only the speakerphone setting changes; the player keeps the stream it was started with.
		activity.getAudioManager().setSpeakerphoneOn(!inEar);
		return true;
	}

	/**
	 * The tick of an outgoing message: grey while sending, sent or delivered, blue once read, and
	 * an error mark when it could not be sent (a tap on the row offers the resend).
	 */
	private void bindTick(ViewHolder holder, Message message) {
		if (message.isIncoming()) {
			holder.statusIcon.setVisibility(View.GONE);
			return;
		}
		holder.statusIcon.setVisibility(View.VISIBLE);

		// It counts as an error when the delivery state is -2, or when the request state is ERROR;
		// ERROR_NO_RESEND alone gives a normal tick, since only the label in getRequestStateText
		// covers it.
		boolean error = message.getMessageState() == -2
				|| (message.isPaymentRequest() && getRequestState(message) == PaymentRequestState.ERROR);
		if (error) {
			holder.statusIcon.setImageResource(R.drawable.alert_errore);
			if (!message.isPaymentRequest()) {
				// A payment request keeps its own not-sent label from getRequestStateText.
				holder.statusText.setText(R.string.chat_message_not_sent);
			}
		} else if (message.getMessageState() == 2) {
			holder.statusIcon.setImageResource(R.drawable.inviato_azur);
		} else {
			holder.statusIcon.setImageResource(R.drawable.inviato_grey);
		}

	}

	/**
	 * For example 125 seconds gives "2:05" and 59 gives "0:59".
	 */
	private static String formatDuration(int seconds) {
		// durations are stored in seconds, as the senders give them
		return String.format(Locale.getDefault(), "%d:%02d", seconds / 60, seconds % 60);
	}

	/**
	 * Returns the display name of a phone number: the phone book name, else the number.
	 */
	protected String getContactName(String phoneNumber) {
		// Looks up the phone book list on each call; a number with no entry is returned unchanged.
		Contact contact = FetchContactsInfo.getInstance(getContext()).getContactsList().findContactByPhone(phoneNumber);
		return contact != null ? contact.getName(false) : phoneNumber;
	}

	// View lookup cache
	protected static class ViewHolder {
		final TextView sender;
		final ImageView image;
		final View audioBar;
		final ImageView play;
		final TextView audioTime;
		final TextView money;
		final TextView text;
		final LinearLayout multiMoney;
		final View buttons;
		final View accept;
		final View refuse;
		final View delay;
		final View contactActions;
		final View saveContact;
		final View chatContact;
		final TextView statusText;
		final TextView time;
		final ImageView statusIcon;

		ViewHolder(View view) {
			sender = (TextView) view.findViewById(R.id.message_sender);
			image = (ImageView) view.findViewById(R.id.image_preview);
			audioBar = view.findViewById(R.id.audio_bar);
			play = (ImageView) view.findViewById(R.id.play_audio);
			audioTime = (TextView) view.findViewById(R.id.audio_time);
			money = (TextView) view.findViewById(R.id.message_money);
			text = (TextView) view.findViewById(R.id.message_text);
			multiMoney = (LinearLayout) view.findViewById(R.id.multiMoneyContainer);
			buttons = view.findViewById(R.id.buttons_layout);
			accept = view.findViewById(R.id.accept_button);
			refuse = view.findViewById(R.id.refuse_button);
			delay = view.findViewById(R.id.delay_button);
			contactActions = view.findViewById(R.id.contact_actions);
			saveContact = view.findViewById(R.id.save_contact);
			chatContact = view.findViewById(R.id.chat_contact);
			statusText = (TextView) view.findViewById(R.id.message_status_text);
			time = (TextView) view.findViewById(R.id.message_time);
			statusIcon = (ImageView) view.findViewById(R.id.message_status_icon);
		}
	}
}
