package com.quarino.youp2p.activity.callback;

import com.quarino.youp2p.view.AlertUtils;

public interface RetryServiceCallback {

	/**
	 * The retry type tells the caller which service call to repeat.
	 */
	void executeRetry(AlertUtils.RetryType retryType);
}
