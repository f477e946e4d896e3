package com.quarino.youp2p.activity.callback;

/**
 * Invoked when the user confirms an alert dialog with the positive button.
 */
public interface ConfirmAlertDialogCallback {

	void pressOk();
}
