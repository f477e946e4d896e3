package com.quarino.youp2p.activity.callback;

public interface UpdateConversationsCallback {
	
	/**
	 * The flags choose full or partial sync, highlighting of new payments and spinner display.
	 */
	void updateConversations(boolean completeSync, boolean showNewPayments, boolean showSpinner);
}
