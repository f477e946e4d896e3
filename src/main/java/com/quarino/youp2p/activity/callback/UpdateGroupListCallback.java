package com.quarino.youp2p.activity.callback;

public interface UpdateGroupListCallback {

	/**
	 * Signals that the group list update has finished.
	 */
	void updateGroupListFinished();
}
