/*
 * Builds the rows of the conversation list from a list that is shared with the ArrayAdapter base
 * class, plus a map from chat key to conversation that is held by reference. getView reuses row
 * views through a ViewHolder and shows a progress row for spinner entries. For any other entry it
 * finds the chat key, then fills in the name, the photo or letter, a one-line summary of the last
 * message, its time and the unread badge. A tap first fetches the Plus profile asynchronously.
 * Only inside that callback does it start the group or one-to-one chat activity, passing the key
 * and the abilityEuro flag.
 */
package com.quarino.youp2p.activity.conversation;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.ConversationUtils;
import com.quarino.youp2p.activity.callback.GetProfilePlusCallback;
import com.quarino.youp2p.utils.ProfileP2PPlus;
import com.quarino.youp2p.utils.Utils;
import com.quarino.youp2p.utils.db.DBMessageBean;

import it.zalravel.mobile.common.security.services.output.ProfileP2PPlusOutput;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The conversation list: one row per person, group, shop or service chat with its photo or letter,
 * name, last message, time and unread count. A tap opens the chat.
 */
public class ConversationsArrayAdapter extends ArrayAdapter<Conversation> {

	/**
	 * Used to start the chat activities and to reach the ProfileP2PPlus singleton when a row is
	 * tapped.
	 */
	private FragmentActivity activity;
	/**
	 * The conversations by chat key (phone number, group id or service number), used to find the
	 * key of a row.
	 */
	private HashMap<String, Conversation> conversationsMap;
	/**
	 * The same instance is handed to super, so getConversations returns the very list the adapter
	 * displays.
	 */
	private ArrayList<Conversation> conversations;

	public ConversationsArrayAdapter(FragmentActivity activity, HashMap<String, Conversation> conversationsMap,
			ArrayList<Conversation> conversations) {
		// The resource id is 0 because getView always inflates its own layout and never falls back
		// to the base class row.
		super(activity, 0, conversations);
		this.activity = activity;
		this.conversationsMap = conversationsMap;
		this.conversations = conversations;
	}

	public ArrayList<Conversation> getConversations() {
		return conversations;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final Conversation conversation = getItem(position);
		ViewHolder viewHolder;

		// Inflation and view lookup happen only for a new view; the holder stored as the tag lets
		// later binds skip findViewById.
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.conversations_list_item, parent, false);

			viewHolder = new ViewHolder();
			viewHolder.row = convertView.findViewById(R.id.contact_layout);
			viewHolder.progress = convertView.findViewById(R.id.progress_bar);
			viewHolder.letter = (TextView) convertView.findViewById(R.id.contact_letter);
			viewHolder.photo = (ImageView) convertView.findViewById(R.id.contact_photo);
			viewHolder.name = (TextView) convertView.findViewById(R.id.contact_name);
			viewHolder.lastMessage = (TextView) convertView.findViewById(R.id.last_message);
			viewHolder.time = (TextView) convertView.findViewById(R.id.last_message_time);
			viewHolder.unread = (TextView) convertView.findViewById(R.id.new_messages_count);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// the loading row at the end of a page holds no chat
		if (conversation.isSpinner()) {
			viewHolder.row.setVisibility(View.GONE);
			viewHolder.progress.setVisibility(View.VISIBLE);
			convertView.setOnClickListener(null);
			return convertView;
		}
		// A recycled view may come from a spinner row, so both visibilities are reset before the
		// chat is bound.
		viewHolder.row.setVisibility(View.VISIBLE);
		viewHolder.progress.setVisibility(View.GONE);

		// The key is computed once per bind and captured by the click listener, so the tap opens
		// the chat this bind showed.
		final String chatKey = getChatKey(conversation);

		viewHolder.name.setText(getName(conversation, chatKey));
		bindPhoto(viewHolder, conversation);

		DBMessageBean lastMessage = conversation.getLastMessage();
		if (lastMessage != null) {
			viewHolder.lastMessage.setText(getLastMessageText(lastMessage));
			// The shown time is the later of the text and payment timestamps; for example text
			// 1000 and payment 0 gives 1000, while both at 0 makes formatTime return an empty
			// string.
			viewHolder.time.setText(formatTime(Math.max(lastMessage.getTextTimestamp(), lastMessage.getPaymentTimestamp())));
		} else {
			// Cleared so that a recycled row does not keep the previous chat's summary.
			viewHolder.lastMessage.setText("");
			viewHolder.time.setText("");
		}

		if (conversation.getUnreadMessages() > 0) {
			viewHolder.unread.setText(String.valueOf(conversation.getUnreadMessages()));
			viewHolder.unread.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE keeps the badge's space in the layout when there is nothing unread.
			viewHolder.unread.setVisibility(View.INVISIBLE);
		}

		// Each bind sets a new listener, replacing the null one left by a spinner row or a
		// listener from an earlier chat.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openConversation(conversation, chatKey);
			}
		});

		return convertView;
	}

	/**
	 * Reverse lookup by identity, walking the whole map for each row; a conversation absent from
	 * the map falls back to its group id, its service number, or the number of its first contact.
	 * That last fallback requires at least one contact.
	 */
	private String getChatKey(Conversation conversation) {
		for (Map.Entry<String, Conversation> entry : conversationsMap.entrySet()) {
			if (entry.getValue() == conversation) {
				return entry.getKey();
			}
		}
		if (conversation.isGroup() && conversation.getChatGroup() != null) {
			return String.valueOf(conversation.getChatGroup().getId());
		} else if (conversation.isDynamicChat() && conversation.getDynamicChatOutput() != null) {
			return conversation.getDynamicChatOutput().getPhoneNumber();
		}
		return conversation.getContacts().get(0).getPhoneNumber().getPhoneNumber();
	}

	/**
	 * Tries the group name, then the service name, then the first contact's phone book name; a
	 * person with no phone book name shows the chat key, that is the number.
	 */
	private String getName(Conversation conversation, String chatKey) {
		if (conversation.isGroup() && conversation.getChatGroup() != null) {
			return conversation.getChatGroup().getName();
		} else if (conversation.isDynamicChat() && conversation.getDynamicChatOutput() != null) {
			return conversation.getDynamicChatOutput().getName();
		} else if (conversation.getContacts() != null && !conversation.getContacts().isEmpty()
				&& conversation.getContacts().get(0).getName() != null) {
			return conversation.getContacts().get(0).getName();
		}
		return chatKey;
	}

	/**
	 * Group and service chats show their own image, people their phone thumbnail; without one the
	 * first letter of the name shows.
	 */
	private void bindPhoto(ViewHolder viewHolder, Conversation conversation) {
		// For a person chat the first contact is always read, so such a conversation must have at
		// least one contact.
		boolean groupOrService = conversation.isGroup() || conversation.isDynamicChat();
		ChatContact contact = groupOrService ? null : conversation.getContacts().get(0);
		String letter = groupOrService ? ConversationUtils.getFirstConversationLetter(conversation)
				: Utils.getFirstLetter(contact.getName() != null ? contact.getName() : "");

		boolean setImage = false;
		try {
			if (groupOrService) {
				// A service chat reads getDynamicChatOutput without a null check; a null output
				// throws inside the try, so the letter is shown instead.
				String image = conversation.isGroup()
						? (conversation.getChatGroup() != null ? conversation.getChatGroup().getImage() : null)
						: conversation.getDynamicChatOutput().getImage();
				if (image != null && !image.isEmpty()) {
					viewHolder.photo.setImageBitmap(Utils.getBitmapFromBase64String(image));
					setImage = true;
				}
			} else if (contact.getPhotoThumbnail() != null) {
				viewHolder.photo.setImageURI(Uri.parse(contact.getPhotoThumbnail()));
				setImage = true;
			}
		} catch (Throwable e) {
			// an unreadable image falls back to the letter
			setImage = false;
		}

		// Both views are set on every bind, so a recycled row never shows a photo and a letter
		// together.
		viewHolder.photo.setVisibility(setImage ? View.VISIBLE : View.INVISIBLE);
		viewHolder.letter.setVisibility(setImage ? View.INVISIBLE : View.VISIBLE);
		// The letter is set even when hidden, so it is ready if a later bind has no image.
		viewHolder.letter.setText(letter);
	}

	/**
	 * The order of checks decides the summary: a payment request before a payment, text before any
	 * attachment, so a captioned picture shows its caption. isMedia comes last, so audio and video
	 * are labelled before the generic picture label.
	 */
	private String getLastMessageText(DBMessageBean message) {
		if (message.isPaymentRequest()) {
			String amount = Utils.formatTwoDecimal(message.getAmount(), false);
			return getContext().getString(message.isIncoming() ? R.string.last_payment_amount_request
					: R.string.last_payment_amount_request_sent, amount);
		} else if (message.isPayment()) {
			String amount = Utils.formatTwoDecimal(message.getAmount(), false);
			return getContext().getString(message.isIncoming() ? R.string.last_payment_amount_received
					: R.string.last_payment_amount_sent, amount);
		} else if (message.getText() != null && !message.getText().isEmpty()) {
			return message.getText();
		} else if (message.getGpsPosition() != null && !message.getGpsPosition().isEmpty()) {
			return getContext().getString(R.string.position);
		} else if (message.hasAudio()) {
			return getContext().getString(R.string.audio);
		} else if (message.hasVideo()) {
			return getContext().getString(R.string.video);
		} else if (message.hasContact()) {
			return getContext().getString(R.string.share_contact);
		} else if (message.isMedia()) {
			return getContext().getString(R.string.picture);
		}
		return "";
	}

	/**
	 * Today's messages show the time, older ones the date.
	 */
	private String formatTime(long timestamp) {
		// A zero or negative timestamp means there is no time to show.
		if (timestamp <= 0) {
			return "";
		}
		// For example, a message from yesterday shows as dd/MM/yy and one from this morning as
		// HH:mm, both in the default locale.
		String pattern = DateUtils.isToday(timestamp) ? "HH:mm" : "dd/MM/yy";
		return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timestamp));
	}

	/**
	 * Opens the chat of this row; a group by its id, any other chat by its number. Money exchange
	 * is enabled only for a Plus profile that is not in limbo.
	 */
	private void openConversation(final Conversation conversation, final String chatKey) {
		// The chat opens only once this callback runs; a null profile still opens it, with money
		// exchange disabled.
		ProfileP2PPlus.getInstance(activity).getProfilePlus(new GetProfilePlusCallback() {
			@Override
			public void getProfilePlus(ProfileP2PPlusOutput profile) {
				Intent intent;
				if (conversation.isGroup()) {
					intent = new Intent(activity, ConversationGroupActivity.class);
					// For a group the key is the group id string, whether it came from the map or
					// from getChatGroup.
					intent.putExtra("groupId", chatKey);
				} else {
					intent = new Intent(activity, ConversationActivity.class);
					intent.putExtra("phoneNumber", chatKey);
				}
				// All three conditions must hold: a profile exists, its type is not limbo, and its
				// Plus flag is set.
				if (profile != null && !ProfileP2PPlus.PROFILE_TYPE_LIMBO.equals(profile.getRapportoPlusType()) && profile.isFlagRapportoPlus()) {
					intent.putExtra("abilityEuro", true);
				} else {
					intent.putExtra("abilityEuro", false);
				}
				activity.startActivity(intent);
			}
		});
	}

	// View lookup cache
	private static class ViewHolder {
		View row;
		View progress;
		TextView letter;
		ImageView photo;
		TextView name;
		TextView lastMessage;
		TextView time;
		TextView unread;
	}
}
