/*
 * Lists the contacts that use the app, and sometimes groups, for one of several picks. The picks
 * are new-group members, new members of an existing group, a forward target or a contact to share.
 * The arguments and getInstance's fields choose the mode. In new-group mode the adapter reports
 * each tick back. Confirm then either opens GroupChatActivity with the members or, for an existing
 * group, sends the larger member list and stores it where the group screen reads it.
 */
package com.quarino.youp2p.activity.contact;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.GroupChatActivity;
import com.quarino.youp2p.activity.conversation.Conversation;
import com.quarino.youp2p.activity.conversation.FetchConversations;
import com.quarino.youp2p.activity.groupchat.CallbackModifyGroup;
import com.quarino.youp2p.activity.groupchat.FetchChatGroup;
import com.quarino.youp2p.activity.groupchat.GroupChatContact;
import com.quarino.youp2p.application.YouP2PApplication;
import com.quarino.youp2p.utils.db.DBHelper;

import it.zalravel.mobile.chatcash.services.input.SendGroupInput;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks contacts: the members of a new group (or new members of groupId), the receiver of a
 * payment, the chat a picture is forwarded to (setUriString on the adapter), or the contact to
 * share in a conversation (argument isShareContact).
 */
public class PhoneContactsNewGroupMoneyExchangeFragment extends PhoneContactsCommonFragment {

	/**
	 * These three are set only by getInstance. A fragment made with the constructor has none
	 * excluded and groupId 0.
	 */
	private List<String> excludedNumbers;
	private long groupId;
	private String groupName;
	/**
	 * In ticking order, which is the order of the names shown and of the members sent.
	 */
	private final ArrayList<Contact> selectedContacts = new ArrayList<Contact>();
	private TextView selectedText;

	/** For adding members to an existing group: the numbers already in it are not offered. */
	public static PhoneContactsNewGroupMoneyExchangeFragment getInstance(List<String> groupNumbers, long groupId, String groupName) {
		PhoneContactsNewGroupMoneyExchangeFragment fragment = new PhoneContactsNewGroupMoneyExchangeFragment();
		fragment.excludedNumbers = groupNumbers;
		fragment.groupId = groupId;
		fragment.groupName = groupName;
		return fragment;
	}

	public boolean isNewGroup() {
		return getArguments() != null && getArguments().getBoolean("isNewGroup");
	}

	private boolean isShareContact() {
		return getArguments() != null && getArguments().getBoolean("isShareContact");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Set on the shared static field, which FetchContactsInfo reads to choose the screen it
		// refreshes.
		contactsListType = isShareContact() ? ContactsListType.SHARABLE : ContactsListType.SUBSCRIBED;
		View rootView = inflater.inflate(R.layout.contacts_new_group_fragment, container, false);
		contactsListView = (ExpandableListView) rootView.findViewById(R.id.contacts_list_fragment);
		selectedText = (TextView) rootView.findViewById(R.id.group_contacts_text);
		View confirm = rootView.findViewById(R.id.conferma_button);
		confirm.setVisibility(isNewGroup() ? View.VISIBLE : View.GONE);
		confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openGroup();
			}
		});
		rootView.findViewById(R.id.back_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getActivity().onBackPressed();
			}
		});

		contactsListForAdapter = new ArrayList<Contact>();
		ExpandableContactsArrayAdapter adapter = new ExpandableContactsArrayAdapter(getActivity(), this, contactsListForAdapter,
				contactsListView, isNewGroup(), YouP2PApplication.isBusy());
		// The uri comes from the host activity's intent, for example ForwardActivity's uriString
		// extra.
		if (getActivity().getIntent().getStringExtra("uriString") != null) {
			adapter.setUriString(getActivity().getIntent().getStringExtra("uriString"));
		}
		contactsListView.setAdapter(adapter);

		contactsList = FetchContactsInfo.getInstance(getActivity()).getContactsList();
		// Groups are offered only when picking a chat target, not for members or sharing.
		boolean withGroups = !isNewGroup() && !isShareContact();
		prepareContactsToShow(contactsList, withGroups ? FetchChatGroup.getInstance(getActivity()).getChatGroupMap() : null,
				excludedNumbers != null ? excludedNumbers : (isNewGroup() ? new ArrayList<String>() : null), false, getActivity(), false);
		return rootView;
	}

	/** Called by the adapter when a row is ticked or unticked in new-group mode. */
	public void addOrRemoveContactFromGroupText(Contact contact) {
		if (contact.isSelected()) {
			selectedContacts.add(contact);
		} else {
			selectedContacts.remove(contact);
		}
		// Rebuilt from scratch on each change. For example, ticking Anna then Bruno shows "Anna,
		// Bruno".
		StringBuilder names = new StringBuilder();
		for (Contact selected : selectedContacts) {
			names.append(names.length() > 0 ? ", " : "").append(selected.getName(selected.isMultipleChatCashNumber()));
		}
		selectedText.setText(names.toString());
	}

	private void openGroup() {
		// Confirm does nothing until at least one contact is ticked.
		if (selectedContacts.isEmpty()) {
			return;
		}
		ArrayList<GroupChatContact> members = new ArrayList<GroupChatContact>();
		for (Contact contact : selectedContacts) {
			members.add(new GroupChatContact(contact.getName(contact.isMultipleChatCashNumber()), contact.getPhotoThumbnail(),
					contact.getPhoneNumberChatCash().getPhoneNumber()));
		}
		// A nonzero groupId means adding to an existing group, and that path casts the host to
		// GroupChatActivity.
		if (groupId != 0) {
			addMembers((GroupChatActivity) getActivity(), members);
			return;
		}
		Intent intent = new Intent(getActivity(), GroupChatActivity.class);
		intent.putExtra("isNewGroup", groupId == 0);
		intent.putParcelableArrayListExtra("newGroupContacts", members);
		if (groupId != 0) {
			intent.putExtra("groupId", String.valueOf(groupId));
			intent.putExtra("groupName", groupName);
		}
		startActivity(intent);
		// Pops this picker, so Back from the new chat does not return to it.
		getActivity().onBackPressed();
	}

	/**
	 * New members of an existing group: the group screen sends the update with them, then they are
	 * stored where it reads them back (as it does on removing a member) and its list is shown again.
	 */
	private void addMembers(final GroupChatActivity activity, final List<GroupChatContact> picked) {
		// The current members followed by the picked ones. Duplicates are not filtered here. The
		// picked ones were only kept out of the list by excludedNumbers.
		final List<String> members = new ArrayList<String>(activity.getContactsList());
		for (GroupChatContact contact : picked) {
			members.add(contact.getPhoneNumber());
		}
		SendGroupInput input = new SendGroupInput();
		input.setMembers(members);
		activity.modifyGroup(activity, input, new CallbackModifyGroup() {
			@Override
			public void onModifyGroupCompleted(boolean result) {
				if (!result) {
					return;
				}
				// Conversations are keyed by the group id as a string, while the group map is
				// keyed by the long.
				Conversation conversation = FetchConversations.getInstance(activity).getConversations().get(String.valueOf(groupId));
				if (conversation != null && conversation.getChatGroup() != null) {
					conversation.getChatGroup().setMembers(members);
				}
				if (FetchChatGroup.getInstance(activity).getChatGroupMap().get(groupId) != null) {
					FetchChatGroup.getInstance(activity).getChatGroupMap().get(groupId).setMembers(members);
				}
				for (GroupChatContact contact : picked) {
					DBHelper.getInstance(activity).saveNewContactGroup(contact.getPhoneNumber(), groupId,
							"group_chat_member_color_" + members.indexOf(contact.getPhoneNumber()) % 20);
				}
				// The picker closes only when the update succeeds. On failure it stays open with
				// its ticks.
				activity.onBackPressed();
			}
		});
	}
}
