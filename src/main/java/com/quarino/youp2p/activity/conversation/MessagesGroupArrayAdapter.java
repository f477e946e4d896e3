/*
 * Fits the one-to-one bubble adapter to a group chat by overriding its hooks for the sender label,
 * the request state shown, the per-member money rows and where an answer to a request goes. The
 * member rows are rebuilt from the conversation stored in FetchConversations under
 * ConversationGroupActivity.groupId, so that static id has to point at the open group before
 * outgoing group bubbles are bound. Answers go back to the activity, which owns the request
 * handling.
 */
package com.quarino.youp2p.activity.conversation;

import android.graphics.Color;
import android.view.View;
import android.widget.ListView;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.groupchat.GroupChatChildLayout;
import com.quarino.youp2p.utils.PreferencesManager;
import com.quarino.youp2p.utils.db.DBMessageBean;

import java.util.List;

/**
 * The bubbles of a group chat: those of a one-to-one chat plus the sender's name on incoming
 * messages and, under an outgoing group payment or request, one row per member with its state.
 * An incoming group request shows and answers the user's own share.
 */
public class MessagesGroupArrayAdapter extends MessagesArrayAdapter {

	/**
	 * The list this adapter fills; getListView hands it back in place of any list the parent would
	 * look up.
	 */
	private final ListView listView;

	/**
	 * The flag is false at every call site; no bubble reads it.
	 */
	public MessagesGroupArrayAdapter(ConversationGroupActivity activity, List<Message> messages, ListView listView,
			boolean flag) {
		super(activity, messages);
		this.listView = listView;
	}

	@Override
	protected ListView getListView() {
		return listView;
	}

	@Override
	protected void bindSender(ViewHolder holder, Message message) {
		// Outgoing messages, and incoming ones with no sender number, leave the sender label as it
		// is.
		if (!message.isIncoming() || message.getFromNumber() == null) {
			return;
		}
		holder.sender.setVisibility(View.VISIBLE);
		holder.sender.setText(getContactName(message.getFromNumber()));
		// Any RuntimeException from parsing, such as from a malformed or missing colour string,
		// falls back to dark grey rather than breaking the row.
		try {
			holder.sender.setTextColor(Color.parseColor(message.getMemberColor()));
		} catch (RuntimeException e) {
			// members without a colour keep the default
			holder.sender.setTextColor(Color.DKGRAY);
		}
	}

	@Override
	protected int getRequestState(Message message) {
		// An incoming group request shows the state of the user's own share; an outgoing one shows
		// the state of the request as a whole.
		return message.isIncoming() ? message.getSelfPaymentRequestStateInGroup() : message.getPaymentRequestState();
	}

	@Override
	protected void bindGroupMoney(ViewHolder holder, Message message) {
		// Only outgoing messages with an app id have member rows, because the children are found
		// by that id.
		if (message.isIncoming() || message.getMessageAppId() == null) {
			return;
		}
		// Conversations are keyed by string, so the numeric group id is turned into its string
		// form for the lookup.
		Conversation conversation = FetchConversations.getInstance(getContext()).getConversations()
				.get(String.valueOf(ConversationGroupActivity.groupId));
		if (conversation == null) {
			return;
		}
		List<DBMessageBean> children = conversation.getMessageByMessageGroupAppId(message.getMessageAppId());
		if (children == null || children.isEmpty()) {
			return;
		}

		String ownNumber = PreferencesManager.getInstance(getContext()).getPhoneNumber();
		holder.multiMoney.setVisibility(View.VISIBLE);
		for (DBMessageBean child : children) {
			// A child with no receiver, or addressed to the user's own number, is labelled with
			// the own-contact string instead of a contact name.
			String receiver = child.getToNumber() == null || child.getToNumber().equals(ownNumber)
					? getContext().getString(R.string.group_own_contact) : getContactName(child.getToNumber());
			GroupChatChildLayout childLayout = new GroupChatChildLayout(getContext(), receiver, child.getAmount(),
					false, holder.multiMoney);
			childLayout.setChildStatus(child);
			holder.multiMoney.addView(childLayout);
		}
	}

	/**
	 * The cast holds while the activity is the ConversationGroupActivity given to the constructor;
	 * the message id and the chosen state go to it unchanged.
	 */
	@Override
	protected void answerPaymentRequest(Message message, int state) {
		((ConversationGroupActivity) activity).answerPaymentRequest(message.getMessageId(), state);
	}
}
