package com.quarino.youp2p.activity.callback;

public interface UpdateDynamicChatListCallback {

	/**
	 * Signals that the dynamic chat list update has finished.
	 */
	void updateDynamicChatListFinished();
}
