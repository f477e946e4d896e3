/*
 * Static helpers shared by the one-to-one and group conversation screens. They rebuild and scroll
 * the message list, and they keep payment-request state and map previews in step across the
 * fetched database bean, the database and the in-memory messages. They also order the conversation
 * list by latest activity. Most helpers choose an adapter type or a cast by checking whether the
 * context is a ConversationGroupActivity or a ConversationActivity, so callers must pass the
 * conversation activity itself. The map preview path is asynchronous: the static map request
 * answers through a callback that encodes the image, stores it and then notifies the list adapter.
 */
package com.quarino.youp2p.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.conversation.Conversation;
import com.quarino.youp2p.activity.conversation.ConversationActivity;
import com.quarino.youp2p.activity.conversation.ConversationGroupActivity;
import com.quarino.youp2p.activity.conversation.FetchConversations;
import com.quarino.youp2p.activity.conversation.Message;
import com.quarino.youp2p.activity.conversation.MessagesArrayAdapter;
import com.quarino.youp2p.activity.conversation.MessagesGroupArrayAdapter;
import com.quarino.youp2p.utils.PaymentLimits;
import com.quarino.youp2p.utils.PreferencesManager;
import com.quarino.youp2p.utils.Utils;
import com.quarino.youp2p.utils.db.DBHelper;
import com.quarino.youp2p.utils.db.DBMessageBean;

import it.zalravel.mobile.chatcash.services.output.RetrieveDynamicChatOutputObject;
import it.zalravel.mobile.common.extra.services.callbacks.StaticMapCallback;
import it.zalravel.mobile.common.services.output.ErrorBean;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import unnamed.ExtraServiceProvider;

public class ConversationUtils {
	/**
	 * Installs a fresh adapter over messages on every call. The adapter parameter is only a local
	 * slot, so the caller's own reference is left untouched. Any context that is not a
	 * ConversationGroupActivity is cast to ConversationActivity.
	 */
	public static void scrollChatToEnd(Context context, final boolean chatIsScrolled, List<Message> messages,
									   final ListView msgList, ArrayAdapter<Message> messagesArrayAdapter, String cashLaunchApp, RetrieveDynamicChatOutputObject dc, int offset) {

		// The visible positions are read before setAdapter, so they describe what the user was
		// looking at and not the rebuilt list.
		int firstVisiblePos = msgList.getFirstVisiblePosition();
		int lastVisiblePos = msgList.getLastVisiblePosition();

		if (context instanceof ConversationGroupActivity) {
			// group chats use their own adapter
			messagesArrayAdapter = new MessagesGroupArrayAdapter((ConversationGroupActivity) context, messages, msgList, false);
		} else {
			messagesArrayAdapter = new MessagesArrayAdapter((ConversationActivity) context, messages, cashLaunchApp, dc);
		}

		msgList.setAdapter(messagesArrayAdapter);

		if (chatIsScrolled) {

			// Keeps the view offset rows above the end. With 20 messages and an offset of 3,
			// position 16 is selected.
			msgList.setSelection(messagesArrayAdapter.getCount() - 1 - offset);

		} else {

			// With 20 messages, a last visible position of 17, 18 or 19 jumps to 19. A last
			// visible position of 10 with a first visible position of 5 selects 6.
			if (messagesArrayAdapter.getCount() > 1) {

				// if one of the last three messages is visible go to the last
				// one, otherwise move down by one position
				if (lastVisiblePos == messagesArrayAdapter.getCount() - 1 || lastVisiblePos == messagesArrayAdapter.getCount() - 2
						|| lastVisiblePos == messagesArrayAdapter.getCount() - 3) {

					msgList.setSelection(messagesArrayAdapter.getCount() - 1);

				} else {
					msgList.setSelection(firstVisiblePos + 1);
				}

			} else {
				// stay on the first visible message
				msgList.setSelection(firstVisiblePos);
			}
		}
	}

	/**
	 * Rebuilds the adapter the same way scrollChatToEnd does, then selects the first message whose
	 * id equals messageId.
	 */
	public static void scrollChatToRequestPaymentMessage(Context context, List<Message> messages,
														 final ListView msgList, ArrayAdapter<Message> messagesArrayAdapter, String cashLaunchApp, RetrieveDynamicChatOutputObject dc, long messageId) {

		if (context instanceof ConversationGroupActivity) {
			// group chats use their own adapter
			messagesArrayAdapter = new MessagesGroupArrayAdapter((ConversationGroupActivity) context, messages, msgList, false);
		} else {
			messagesArrayAdapter = new MessagesArrayAdapter((ConversationActivity) context, messages, cashLaunchApp, dc);

		}

		msgList.setAdapter(messagesArrayAdapter);

		Message m = null;
		for (Message mess : messages) {
			if (mess.getMessageId() == messageId) {
				m = mess;
				break;
			}
		}

		// get the position of the request payment message and go to that
		msgList.setSelection(messagesArrayAdapter.getPosition(m));
	}

	/**
	 * Returns the image re-encoded as PNG in Base64, or null when the bytes are null, empty or not
	 * decodable as a bitmap, and callers treat null as the signal to use the fallback image. PNG
	 * is lossless, so the quality value of 100 has no effect, and Base64.DEFAULT inserts line
	 * breaks into the text.
	 */
	public static String convertAndCompressResultForTakingBitmapString(byte[] result, String userKey) {

		String encodedImage = null;

		if (result != null && result.length > 0) {

			Bitmap bitmap = BitmapFactory.decodeByteArray(result, 0, result.length);

			if (bitmap != null) {
				ByteArrayOutputStream stream = new ByteArrayOutputStream();
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
				encodedImage = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
			}

		}

		return encodedImage;
	}

	/**
	 * Yields the Base64 PNG of the no_maps drawable whatever error is passed, so either callback
	 * path can use it in place of a map.
	 */
	public static String onStaticMapFailed(ErrorBean error, String userKey, Context context) {

		String encodedImage = null;

		// use the standard "no maps" image as the preview
		final Bitmap bitmap = Utils.drawableToBitmap(Utils.getDrawable(context, R.drawable.no_maps));
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
		encodedImage = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);

		return encodedImage;
	}

	/**
	 * Expects a stored message for userKey. The database row is updated through its message group
	 * id, while shown messages are matched by app id, and messages with a null app id are skipped.
	 * The preview and the full image both receive the same Base64 string.
	 */
	public static void saveStaticMapPreviewAsImageFullAndImagePreview(String userKey, String encodedImage, List<Message> messages, Context context) {

		DBMessageBean dbMessage = FetchConversations.getInstance(context).getMessage(userKey);
		// make an UPDATE message not an INSERT in order to save the
		// messageBean of result
		DBHelper.getInstance(context).setMessageImagePreview(dbMessage.getMessageGroupId(), encodedImage, false);

		// keep full and preview the same in the database bean
		dbMessage.setImagePreview(encodedImage);
		dbMessage.setImageFull(encodedImage);

		// also update the messages currently shown
		for (Message appMessage : messages) {
			if (appMessage.getMessageAppId() != null && appMessage.getMessageAppId().equals(dbMessage.getAppId())) {

				// update the appMessageBean
				appMessage.setImagePreview(encodedImage);
				appMessage.setImageFull(encodedImage);

			}
		}
	}

	/**
	 * Only notifies the adapter. The cast must match the adapter type that was installed for that
	 * activity, and any other context is ignored.
	 */
	public static void refreshMessagesAdapter(ListView msgList, Context context) {
		if (context instanceof ConversationActivity) {
			((MessagesArrayAdapter) msgList.getAdapter()).notifyDataSetChanged();
		} else if (context instanceof ConversationGroupActivity) {
			((MessagesGroupArrayAdapter) msgList.getAdapter()).notifyDataSetChanged();
		}
	}

	/**
	 * Uses the same activity-type dispatch to the adapter as refreshMessagesAdapter.
	 */
	public static void refreshAndSortMessagesAdapter(ListView msgList, Context context, List<Message> messages) {

		if (context instanceof ConversationActivity) {
			((MessagesArrayAdapter) msgList.getAdapter()).notifyDataSetChanged();
		} else if (context instanceof ConversationGroupActivity) {
			((MessagesGroupArrayAdapter) msgList.getAdapter()).notifyDataSetChanged();
		}
	}

	/**
	 * Writes statusPayment to every shown message that has this id and a different state, updating
	 * the fetched bean, the database and the message object. States 1 and 2 also stamp the payment
	 * time with the current clock, which the conversation ordering reads. Any other new state only
	 * marks the list for a plain refresh. When nothing changes in a one-to-one chat, the adapter
	 * is not called, but a group chat is always refreshed.
	 */
	public static void centralizedUpdatePaymentMessage(long messageId, int statusPayment, ListView msgList,
			List<Message> messages, RelativeLayout charged, Context context) {

		boolean refresh = false;
		boolean orderHashMap = false;

		// This runs before the message loop, so the limits load even when no message matches.
		if (statusPayment == 1) {

			// fetch the limits to show the remaining limits
			// context must be activity caller context
			PaymentLimits.getInstance((Activity) context, charged, PaymentLimits.Position.CHAT).loadPaymentLimits();

		}

		for (Message appMessage : messages) {

			if (appMessage.getMessageId() == messageId && appMessage.getPaymentRequestState() != statusPayment) {

				DBMessageBean mf = FetchConversations.getInstance(context).getMessage(messageId);

				DBHelper dbh = DBHelper.getInstance(context);

				// update the state in the db bean, the db and the shown message
				mf.setPaymentRequestState(statusPayment);
				dbh.setPaymentRequestStateById(messageId, statusPayment);
				appMessage.setPaymentRequestState(statusPayment);

				// Example: a message moving from state 0 to state 2 gets state 2 and the current
				// time as its payment timestamp in the bean, the database and the list.
				if (statusPayment == 1 || statusPayment == 2) {
					orderHashMap = true;

					// update the payment timestamp for displaying correctly
					long sysdate = new Date().getTime();

					appMessage.setPaymentTimestamp(sysdate);

					mf.setPaymentTimestamp(sysdate);
					dbh.setPaymentTimestampById(messageId, sysdate);

				} else {

					refresh = true;

				}

			}

		}

		if (orderHashMap || context instanceof ConversationGroupActivity) {
			refreshAndSortMessagesAdapter(msgList, context, messages);
		} else if (refresh) {
			refreshMessagesAdapter(msgList, context);
		}
	}

	/**
	 * Does nothing when no coordinates come back for messageAppId. Otherwise the first two array
	 * entries go to the static map request along with userKey, and the callbacks use the userKey
	 * they receive to find the stored message.
	 */
	public static void callGoogleForTakingBitmapFromGpsPosition(String messageAppId, String userKey, final List<Message> messages, final ListView msgList, final Context context) {

		// fetch the gps
		final String gps_values[] = Utils.getGoogleMapThumbnail(messageAppId);

		if (gps_values != null) {

			// get the thumbnail via the static map service and then when it
			// comes save it as thumbnail
			ExtraServiceProvider.getInstance(context).getStaticMapService().getStaticMap(gps_values[0], gps_values[1], "15", userKey, new StaticMapCallback() {

				// return the thumbnail and show on the chat message
				@Override
				public void onStaticMapSuccess(byte[] result, String userKey) {

					String encodedImage = ConversationUtils.convertAndCompressResultForTakingBitmapString(result, userKey);

					// A null result means the bytes gave no image, so the success path also falls
					// back to the no_maps picture.
					if (encodedImage == null) {
						encodedImage = ConversationUtils.onStaticMapFailed(null, userKey, context);
					}

					ConversationUtils.saveStaticMapPreviewAsImageFullAndImagePreview(userKey, encodedImage, messages, context);

					// refresh the ui after the database updates
					ConversationUtils.refreshAndSortMessagesAdapter(msgList, context, messages);
					// Runs after the adapter refresh, once the database already holds the new
					// preview.
					new ConversationActivity.RefreshMessage().updateConversations(false, false, false);

				}

				@Override
				public void onStaticMapFailed(ErrorBean error, String userKey) {
					String encodedImage = ConversationUtils.onStaticMapFailed(error, userKey, context);

					ConversationUtils.saveStaticMapPreviewAsImageFullAndImagePreview(userKey, encodedImage, messages, context);
					ConversationUtils.refreshAndSortMessagesAdapter(msgList, context, messages);

				}
			});

		}

	}

    /**
     * Returns the ordered entries from fromIndex up to but excluding toIndex. fromIndex is clamped
     * into 0..size and toIndex to at most size. With 10 conversations, (-2, 15) gives all 10 and
     * (12, 15) gives an empty list. toIndex must not fall below the clamped fromIndex, or subList
     * throws. Copying the sublist keeps the slice independent of the full list.
     */
    public static ArrayList<Conversation> getOrderedAndFilterConversations(HashMap<String, Conversation> chats,
                                                                           Context context, final int fromIndex, final int toIndex) {
        ArrayList<Conversation> slice = new ArrayList<Conversation>();
        ArrayList<Conversation> all = getOrderedAndFilterConversations(chats, context);
        final int size = all.size();

        if (size > 0) {
            int initialIndex = fromIndex < 0 ? 0 : fromIndex;

            initialIndex = initialIndex > size ? size : initialIndex;
            int finalIndex = toIndex > size ? size : toIndex;

            if (initialIndex == finalIndex) {
                return new ArrayList<Conversation>();
            }
            slice = new ArrayList<Conversation>(all.subList(initialIndex, finalIndex));
        }

        return slice;
    }


	/**
	 * Copies the map values, sorts them newest first, then drops dynamic chats that have no
	 * messages or whose output is not visible. An empty map gives an empty list. Because sorting
	 * comes before filtering, removing entries does not change the relative order of the rest.
	 */
	public static ArrayList<Conversation> getOrderedAndFilterConversations(HashMap<String, Conversation> chats,
			Context context) {

		ArrayList<Conversation> newAgendaList = new ArrayList<Conversation>(chats.values());

		if (newAgendaList.size() != 0) {

			Collections.sort(newAgendaList, new Comparator<Conversation>() {

				@Override
				public int compare(Conversation o1, Conversation o2) {

					DBMessageBean result1 = o1.getLastMessage();
					DBMessageBean result2 = o2.getLastMessage();

					long lastFound1 = 0;
					long lastFound2 = 0;

					long enrollDate = PreferencesManager.getInstance(context).getEnrollTimestamp();

					// an enroll timestamp of 0 means it is not set;
					// otherwise ignore messages older than the enrollment
					if (enrollDate != 0) {

						if (result1 != null && result1.getTextTimestamp() < enrollDate) {
							result1 = null;
						}

						if (result2 != null && result2.getTextTimestamp() < enrollDate) {
							result2 = null;
						}

					}

					// Each conversation is keyed by the later of its last message's text and
					// payment timestamps, or by 0 when it has no usable message. Example: text 100
					// with payment 250 gives 250, which beats text 200 with no payment. With an
					// enroll time of 150, the first message counts as 0 because only its text time
					// is compared.
					if (result1 != null) {
						lastFound1 = result1.getTextTimestamp();
						if (lastFound1 < result1.getPaymentTimestamp()) {
							lastFound1 = result1.getPaymentTimestamp();
						}

					}

					if (result2 != null) {
						lastFound2 = result2.getTextTimestamp();
						if (lastFound2 < result2.getPaymentTimestamp()) {
							lastFound2 = result2.getPaymentTimestamp();
						}
					}

					// inverse sort, from greater to lower
					if ((lastFound2 - lastFound1) > 0) {
						return 1;
					} else if ((lastFound2 - lastFound1) < 0) {
						return -1;
					} else {
						// Equal keys keep their map iteration order, since Collections.sort is
						// stable.
						return 0;
					}
				}
			});

			// remove dynamic chats that are empty or not visible
			for (Iterator<Conversation> iter = newAgendaList.iterator(); iter.hasNext(); ) {
				Conversation c = iter.next();

				if (c.isDynamicChat() && (c.getMessages().isEmpty() || !c.getDynamicChatOutput().isVisible())) {
					iter.remove();
				}
			}

		}
		return newAgendaList;

	}

	/**
	 * Groups take the first letter of the group name and dynamic chats the first letter of their
	 * output name, with groups checked first. Any other chat yields an empty string.
	 */
	public static String getFirstConversationLetter(Conversation chat) {
		String firstLetter = "";
		if (chat.isGroup()) {
			firstLetter = Utils.getFirstLetter(chat.getChatGroup().getName());
		} else if (chat.isDynamicChat()) {
			firstLetter = Utils.getFirstLetter(chat.getDynamicChatOutput().getName());
		}
		return firstLetter;
	}
	
	/**
	 * Sorts in place with the oldest text timestamp first, and equal timestamps keep their
	 * incoming order.
	 */
	public static void orderMessages(List<DBMessageBean> messages) {

		Collections.sort(messages, new Comparator<DBMessageBean>() {
			@Override
			public int compare(final DBMessageBean object1, final DBMessageBean object2) {
				// ascending by text timestamp
				long timestamp1 = object1.getTextTimestamp();
				long timestamp2 = object2.getTextTimestamp();
				if (timestamp1 < timestamp2) {
					return -1;
				}
				if (timestamp1 > timestamp2) {
					return 1;
				}
				return 0;
			}
		});

	}

}
