/*
 * Posted to the UI thread when a group read batch finishes, it redraws the group conversation's
 * message list.
 */
package com.quarino.youp2p.activity.conversation;

import com.quarino.youp2p.activity.ConversationUtils;

class AdapterRefreshTask implements Runnable {
	final GroupMessageReadTask readTask;

	AdapterRefreshTask(GroupMessageReadTask task) {
		readTask = task;
	}

	@Override
	public void run() {
		// The static list view or its adapter may be gone, so the refresh is skipped then.
		if (ConversationGroupActivity.messagesListView != null) {
			if (ConversationGroupActivity.messagesListView.getAdapter() != null) {
				ConversationUtils.refreshMessagesAdapter(ConversationGroupActivity.messagesListView,
						ConversationGroupActivity.context);
			}
		}
	}
}
