package com.quarino.youp2p.activity.callback;

/**
 * Invoked when the user dismisses an alert dialog with the negative button.
 */
public interface NegativeAlertDialogCallback {

	void pressCancel();
}
