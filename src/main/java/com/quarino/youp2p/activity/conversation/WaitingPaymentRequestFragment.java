/*
 * Lists every postponed payment request of the conversations whose keys come in the fragment
 * arguments, one text row per request, and opens the matching chat on a tap. getInstance packs the
 * keys into a Bundle. onCreateView reads them back, looks each conversation up in
 * FetchConversations and fills two lists kept in step, so a tapped position leads straight to its
 * conversation key. The conversation is looked up again at tap time, and its group flag then picks
 * the screen and the extra's name.
 */
package com.quarino.youp2p.activity.conversation;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.contact.Contact;
import com.quarino.youp2p.activity.contact.FetchContactsInfo;
import com.quarino.youp2p.utils.Utils;
import com.quarino.youp2p.utils.db.DBMessageBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The postponed payment requests of the conversations MainActivity counted; a row opens its chat,
 * where the request is accepted or refused.
 */
public class WaitingPaymentRequestFragment extends Fragment {

	/**
	 * Bundle key for the conversation keys; arguments outlive the fragment being recreated, unlike
	 * fields.
	 */
	private static final String KEYS = "conversationKeys";

	public static Fragment getInstance(ArrayList<String> conversationKeys) {
		WaitingPaymentRequestFragment fragment = new WaitingPaymentRequestFragment();
		Bundle args = new Bundle();
		args.putStringArrayList(KEYS, conversationKeys);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_waiting_requests, container, false);
		// keys and rows grow together, one entry each per request, so a conversation with three
		// waiting requests gives three rows sharing one key.
		final List<String> keys = new ArrayList<String>();
		final List<String> rows = new ArrayList<String>();
		ArrayList<String> conversationKeys = getArguments().getStringArrayList(KEYS);
		if (conversationKeys != null) {
			for (String key : conversationKeys) {
				Conversation conversation = FetchConversations.getInstance(getActivity()).getConversations().get(key);
				// Keys with no conversation in FetchConversations are skipped and give no rows.
				if (conversation == null) {
					continue;
				}
				for (DBMessageBean request : conversation.getWaitingPaymentRequests()) {
					keys.add(key);
					// Row text is the name, two spaces and the amount with two decimals; the
					// request's text follows on a second line only when it is non-empty.
					rows.add(name(key, conversation) + "  " + Utils.formatTwoDecimal(request.getAmount(), true)
							+ (request.getText() != null && !request.getText().isEmpty() ? "\n" + request.getText() : ""));
				}
			}
		}
		ListView list = (ListView) root.findViewById(R.id.waiting_requests_list);
		list.setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.waiting_requests_item, R.id.waiting_requests_text, rows));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				String key = keys.get(position);
				Conversation conversation = FetchConversations.getInstance(getActivity()).getConversations().get(key);
				Intent intent = new Intent(getActivity(), conversation.isGroup() ? ConversationGroupActivity.class : ConversationActivity.class);
				// The same key is passed as groupId for a group chat and as phoneNumber otherwise.
				intent.putExtra(conversation.isGroup() ? "groupId" : "phoneNumber", key);
				intent.putExtra("abilityEuro", true);
				startActivity(intent);
			}
		});
		return root;
	}

	/**
	 * Picks the group's name when a chat group is attached, then the dynamic chat's name, then the
	 * phone contact matching the key, and finally the raw key.
	 */
	private String name(String key, Conversation conversation) {
		if (conversation.isGroup() && conversation.getChatGroup() != null) {
			return conversation.getChatGroup().getName();
		}
		if (conversation.isDynamicChat()) {
			return conversation.getDynamicChatOutput().getName();
		}
		Contact contact = FetchContactsInfo.getInstance(getActivity()).getContactsList().findContactByPhone(key);
		return contact != null ? contact.getName(false) : key;
	}
}
