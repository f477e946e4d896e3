/*
 * Shows the conversation list in pages and lets it be searched. The map, ordered list, list view
 * and activity live in static fields, so static methods such as filterConversations and
 * refreshMessages work without an instance. onCreate loads the first page, onScroll appends the
 * next one when the bottom is reached, and a search replaces the list with every match and stops
 * paging until the list is reloaded. refreshMessages asks the server for messages; the reply goes
 * through UpdateMessages, which calls updateConversationsCallback to rebuild the list.
 */
package com.quarino.youp2p.activity.conversation;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.ConversationUtils;
import com.quarino.youp2p.activity.MainActivity;
import com.quarino.youp2p.activity.callback.UpdateConversationsCallback;
import com.quarino.youp2p.activity.contact.Contact;
import com.quarino.youp2p.activity.contact.FetchContactsInfo;
import com.quarino.youp2p.utils.DoLogin;

import it.zalravel.mobile.chatcash.services.callbacks.GetMessagesWithDynamicCallback;
import it.zalravel.mobile.chatcash.services.output.GetMessagesOutput;
import it.zalravel.mobile.common.services.output.ErrorBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import unnamed.ChatCashServiceProvider;

public class ConversationsListFragment extends Fragment implements GetMessagesWithDynamicCallback, AbsListView.OnScrollListener {
	/**
	 * Backing list handed to the adapter; it is cleared and refilled in place, so the adapter
	 * keeps seeing the same object.
	 */
	public static ArrayList<Conversation> conversationsList;
	public static HashMap<String, Conversation> conversationsMap;
	public static ListView conversationsListView;

	private ConversationsArrayAdapter conversationArrayAdapter;

	private static ConversationsListFragment context;
	private static View rootView;
	private static Activity activity;

	public static boolean isVisible;

	/**
	 * True while search results are shown; blocks paging in onScroll.
	 */
	private static boolean isFiltered;

	/**
	 * Number of conversations loaded so far, grown by pageSize per page, e.g. 10 after onCreate
	 * and 20 after the first extra page.
	 */
	private int visibleElements = 0;
	private int pageSize = 10;

	private static UpdateConversationsCallback updateConversationsCallback;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		// The fragment and its activity are stored statically for the static methods below.
		context = this;
		ConversationsListFragment.activity = activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		conversationsMap = FetchConversations.getInstance(activity).getConversations();
		// First page: the range from 0 to pageSize.
		conversationsList = ConversationUtils.getOrderedAndFilterConversations(conversationsMap, getActivity(), visibleElements, pageSize);
		conversationArrayAdapter = new ConversationsArrayAdapter(getActivity(), conversationsMap, conversationsList);

		visibleElements += pageSize;
	}

	@Override
	public void onResume() {
		super.onResume();

		activity = getActivity();

		// Rebuilt on each resume so the callback refers to the current activity.
		updateConversationsCallback = new UpdateConversationsCallback() {
			@Override
			public void updateConversations(boolean forceRefresh, boolean fromOnResume, boolean showMessageNotification) {

				conversationsMap = FetchConversations.getInstance(activity).getConversations();

				if (conversationsList != null) {
					conversationsList.clear();
				}

				conversationsList.addAll(ConversationUtils.getOrderedAndFilterConversations(conversationsMap, activity));
				// Adapter notification and MainActivity's update run on the UI thread, skipped
				// once the fragment is detached.
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (getActivity() != null) {
							((ConversationsArrayAdapter) conversationsListView.getAdapter()).notifyDataSetChanged();
							((MainActivity) getActivity()).onPostPonedReady(conversationsMap);
						}
					}
				});

				// The list ends as the first visibleElements conversations with the search
				// cleared, so pages already loaded stay loaded.
				conversationsList.clear();
				conversationsList.addAll(ConversationUtils.getOrderedAndFilterConversations(conversationsMap, activity, 0, visibleElements));
				isFiltered = false;
				conversationArrayAdapter.notifyDataSetChanged();
			}
		};
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {


		rootView = inflater.inflate(
				R.layout.fragment_conversations, container, false);

		conversationsListView = (ListView) rootView
				.findViewById(R.id.conversations_list);

		conversationsListView.setAdapter(conversationArrayAdapter);
		conversationsListView.setOnScrollListener(this);

		return rootView;
	}

	/**
	 * Keeps a conversation when the search text, compared case-insensitively in the default
	 * locale, appears in the key when that key is one of the two fixed service names, in a dynamic
	 * chat's name, in the saved contact's name for a non-group chat, or in a group's name.
	 * Searching "chat" keeps key "Chat&Cash". Matches are shown all at once, not paged.
	 */
	public static void filterConversations(String searchText) {
		HashMap<String, Conversation> filteredConversations = new HashMap<>();

		if (conversationsMap != null) {

			for (Map.Entry<String, Conversation> entry : conversationsMap.entrySet()) {
				// The conversation key is looked up as a phone number; the result is null when no
				// saved contact matches.
				Contact tmpContact = FetchContactsInfo.getInstance(activity).getContactsList().findContactByPhone(entry.getKey());

				if (entry.getKey() != null && ("Chat&Cash".equals(entry.getKey()) || "Carta Chat&Cash".equals(entry.getKey())) && entry.getKey().toLowerCase(Locale.getDefault()).contains(searchText.toLowerCase(Locale.getDefault()))) {
					filteredConversations.put(entry.getKey(), entry.getValue());
				} else if (entry.getValue().isDynamicChat() && entry.getValue().getDynamicChatOutput().getName().toLowerCase(Locale.getDefault()).contains(searchText.toLowerCase(Locale.getDefault()))) {
					filteredConversations.put(entry.getKey(), entry.getValue());
				} else if (tmpContact != null && !entry.getValue().isGroup() && (tmpContact.isMultipleChatCashNumber() ? tmpContact.getName(true) : tmpContact.getName(false)).toLowerCase(Locale.getDefault()).contains(searchText.toLowerCase(Locale.getDefault()))) {
					filteredConversations.put(entry.getKey(), entry.getValue());
				} else if (entry.getValue().isGroup() && entry.getValue().getChatGroup() != null && entry.getValue().getChatGroup().getName() != null && entry.getValue().getChatGroup().getName().toLowerCase(Locale.getDefault()).contains(searchText.toLowerCase(Locale.getDefault()))) {
					filteredConversations.put(entry.getKey(), entry.getValue());
				}
			}
		}

		ConversationsArrayAdapter tmpAdapter = (ConversationsArrayAdapter) conversationsListView.getAdapter();
		tmpAdapter.getConversations().clear();
		tmpAdapter.getConversations().addAll(ConversationUtils.getOrderedAndFilterConversations(filteredConversations, activity));
		// Stops onScroll from appending unfiltered pages onto the search results.
		isFiltered = true;
		tmpAdapter.notifyDataSetChanged();
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		isVisible = isVisibleToUser;
		super.setUserVisibleHint(isVisibleToUser);

		// Becoming visible reloads the loaded pages from the shared conversation store, drops any
		// search and hides the search box.
		if (isVisibleToUser) {
			if (rootView != null) {
				conversationsMap = FetchConversations.getInstance(getActivity()).getConversations();

				if (conversationsList != null) {
					conversationsList.clear();
				}

				conversationsList.addAll(ConversationUtils.getOrderedAndFilterConversations(conversationsMap, activity, 0, visibleElements));
				isFiltered = false;
				conversationsListView = (ListView) rootView.findViewById(R.id.conversations_list);
				((ConversationsArrayAdapter) conversationsListView.getAdapter()).notifyDataSetChanged();
			}

			MainActivity mainActivity = ((MainActivity) getActivity());

			if (mainActivity != null) {
				mainActivity.hideSearch(null);
			}
		}
	}

	public static void refreshMessages() {
		if (activity != null) {
			// The reply arrives in onGetMessagesWithDynamicSuccess or
			// onGetMessagesWithDynamicError on the stored fragment instance.
			ChatCashServiceProvider.getInstance(activity).getMessagesService().getWithDynamicAndContact(null, null, context);
		}
	}

	@Override
	public void onGetMessagesWithDynamicSuccess(GetMessagesOutput getMessagesOutput, @SuppressWarnings("unused") String originalInput) {
		// The messages are processed in the UpdateMessages task, which later calls
		// updateConversationsCallback.
		new UpdateMessages(updateConversationsCallback, activity, false, false).execute(getMessagesOutput);
	}

	@Override
	public void onGetMessagesWithDynamicError(ErrorBean errorBean, @SuppressWarnings("unused") String originalInput) {
		if (errorBean != null) {
			// A short error code of "401" starts a login that retries GET_MESSAGES with the same
			// update callback.
			if (errorBean.getErrorCodeShort().equals("401")) {
				DoLogin.getInstance(activity).login(DoLogin.Action.GET_MESSAGES, null, updateConversationsCallback, null);
			}
		}

		getActivity();
		if (isAdded()) {
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// True once the last loaded row is visible outside a search, e.g. first 5 + visible 5 >= total 10.
		boolean loadMore = !isFiltered && firstVisibleItem + visibleItemCount >= totalItemCount;

		if (loadMore) {
			// Asks for the range from visibleElements to visibleElements + pageSize; an empty
			// result means nothing is left, and the counter stays as it is.
			ArrayList<Conversation> newConversations = ConversationUtils.getOrderedAndFilterConversations(
					conversationsMap,
					activity,
					visibleElements,
					visibleElements + pageSize
			);

			if (!newConversations.isEmpty()) {
				conversationsList.addAll(newConversations);
				visibleElements += pageSize;
				((ConversationsArrayAdapter) view.getAdapter()).notifyDataSetChanged();
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}
}
