/*
 * Wraps one activity and shows each message as a long toast; every call makes a new toast.
 */
package com.quarino.youp2p.view;

import android.app.Activity;
import android.widget.Toast;

/**
 * Short notices shown over the screen (a wrong passcode, a failed step).
 */
public class ToastUtils {

    private final Activity activity;

    public ToastUtils(Activity activity) {
        this.activity = activity;
    }

    public void showAlertToast(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }
}
