/*
 * Shows one modal dialog at a time. It uses a static builder and alert that every call shares, and
 * the doShow flag. doShow is false while a dialog is showing and is set back to true when one of
 * its buttons is pressed. Many overloads return without showing anything while the passcode screen
 * is visible. They all lead to either the full showConfirmOperation or the five-argument show.
 * showAlert turns an ErrorBean into text through getMessageFromError and posts the dialog on the
 * UI thread. showAlertEuro picks a warning for euro transfers from the profile type and the
 * receiver's stored relationship status.
 */
package com.quarino.youp2p.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.callback.ConfirmAlertDialogCallback;
import com.quarino.youp2p.activity.callback.NegativeAlertDialogCallback;
import com.quarino.youp2p.activity.callback.RetryServiceCallback;
import com.quarino.youp2p.activity.contact.Contact;
import com.quarino.youp2p.activity.contact.PhoneNumberChatCash;
import com.quarino.youp2p.utils.DoLogin;
import com.quarino.youp2p.utils.PassCodeUtils;
import com.quarino.youp2p.utils.Utils;
import com.quarino.youp2p.utils.db.DBHelper;

import it.zalravel.mobile.common.security.services.output.ProfileP2PPlusOutput;
import it.zalravel.mobile.common.services.output.ErrorBean;

public class AlertUtils {

    /**
     * Passed to retryCallback.executeRetry to name the operation to repeat. In showAlert's
     * callback only LOGIN starts an action, a new login. The other values start nothing.
     */
    public enum RetryType {
        FINALIZE_ENROLL,
        LOGIN,
        TEMP_PASSCODE_REQUIRED;
        private static final long serialVersionUID = 1L;
    }

    private static String TAG = DialogUtils.class.getName();
    /**
     * Recreated by initAlert on every show call, so titles and buttons from an earlier dialog
     * never carry over.
     */
    private static Builder builder;
    /**
     * Last dialog created. While its isShowing is true, both show paths skip creating a new one.
     */
    private static AlertDialog alert;
    /**
     * Only one pending callback is held. Each forceShow or six-argument show replaces it, and the
     * Retry button clears it after running it.
     */
    private static RetryServiceCallback retryCallback;
    /**
     * True means the next show call may create a dialog. It is set false once a dialog is shown
     * and back to true by any button click.
     */
    public static boolean doShow = true;

    private static void initAlert(Context context) {
        builder = new Builder(context);
    }

    /**
     * Plain OK dialog with no retry and no activity to open.
     */
    public static void show(Context context, String title, String message) {
        if (!PassCodeUtils.isPasscodeVisible())
            show(context, title, message, null, null, null);
    }

    public static void showConfirmOperation(Context context, String title, String message,
                                            ConfirmAlertDialogCallback callback, boolean showCancelButton, boolean retry) {
        if (!PassCodeUtils.isPasscodeVisible())
            showConfirmOperation(context, title, message, callback, showCancelButton, null, retry);
    }

    public static void showConfirmOperation(Context context, String title, String message,
                                            ConfirmAlertDialogCallback callback, boolean showCancelButton) {
        if (!PassCodeUtils.isPasscodeVisible())
            showConfirmOperation(context, title, message, callback, showCancelButton, null, false);
    }

    /**
     * Skips the passcode-visibility check that the other showConfirmOperation overloads make, so
     * it can appear over the passcode screen.
     */
    public static void showConfirmOperationPassCode(Context context, String title, String message,
                                            ConfirmAlertDialogCallback callback, boolean showCancelButton) {
        showConfirmOperation(context, title, message, callback, showCancelButton, null, false, null);
    }


    public static void showConfirmOperation(Context context, String title, String message,
                                            ConfirmAlertDialogCallback callback, boolean showCancelButton,
                                            NegativeAlertDialogCallback nogativeCallback) {
        if (!PassCodeUtils.isPasscodeVisible())
            showConfirmOperation(context, title, message, callback, showCancelButton, nogativeCallback, false);
    }


    public static void showConfirmOperation(Context context, String title, String message,
                                            final ConfirmAlertDialogCallback callback, boolean showCancelButton, final NegativeAlertDialogCallback nogativeCallback, boolean retry) {
        if (!PassCodeUtils.isPasscodeVisible())
            showConfirmOperation(context, title, message, callback, showCancelButton, nogativeCallback, retry, null);
    }

    /**
     * Full overload, with no passcode check of its own. If a dialog is already showing, the
     * builder is still set up but nothing is created, so the callbacks of this call are dropped.
     */
    public static void showConfirmOperation(Context context, String title, String message,
                                            final ConfirmAlertDialogCallback callback, boolean showCancelButton, final NegativeAlertDialogCallback nogativeCallback, boolean retry, View view) {

        if (alert != null && alert.isShowing()) {
            doShow = false;
        } else {
            doShow = true;
        }

        // A fresh builder each time, bound to this call's context.
        initAlert(context);
        TextView customHeaderView = new TextView(context);
        // A null or empty title falls back to the generic dialog_alert text.
        if (title != null && !title.isEmpty()) {
            customHeaderView.setText(title);
        } else {
            customHeaderView.setText(context.getResources().getString(R.string.dialog_alert));
        }

        customHeaderView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        customHeaderView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_DIP, 20);
        customHeaderView.setTextColor(Utils.getColor(context, R.color.youp2p_very_dark_blue));
        // Converts dp to pixels rounded to the nearest pixel. For density 1.5, height is (int)(90
        // + 0.5) = 90 and padding is (int)(22.5 + 0.5) = 23.
        float scale = context.getResources().getDisplayMetrics().density;
        int height = (int) (60 * scale + 0.5f);
        customHeaderView.setHeight(height);
        int padding1dp = (int) (15 * scale + 0.5f);
        customHeaderView.setPadding(padding1dp, 0, 0, 0);

        builder.setCustomTitle(customHeaderView);
        if (message != null) {
            builder.setMessage(message);
        }
        builder.setCancelable(false);
        // A null view leaves the dialog with only the message.
        builder.setView(view);

        String labelOK;
        if (retry) {
            labelOK = context.getResources().getString(R.string.retry);
        } else {
            labelOK = context.getResources().getString(R.string.ok);
        }

        // callback is called without a null check, so callers must pass one. The label is Retry
        // when retry is true and OK otherwise.
        builder.setPositiveButton(labelOK, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                callback.pressOk();
                dialog.dismiss();
                doShow = true;

            }
        });

        // Cancel uses the neutral slot (button3). The negative callback is optional and only runs
        // when non-null.
        if (showCancelButton) {
            builder.setNeutralButton(context.getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (nogativeCallback != null) {
                        nogativeCallback.pressCancel();
                    }
                    dialog.dismiss();
                    doShow = true;
                }
            });
        }
        try {
            try {
                // The message and button views exist only after show(), so they are resized
                // afterwards. Each lookup is null-checked because a button that was never set up
                // is not found.
                if (doShow) {
                    alert = builder.create();
                    alert.show();
                    TextView msgBox = (TextView) alert.findViewById(android.R.id.message);
                    TextView btnOk1 = (TextView) alert.findViewById(android.R.id.button1);
                    TextView btnCancel = (TextView) alert.findViewById(android.R.id.button2);
                    TextView btnOk3 = (TextView) alert.findViewById(android.R.id.button3);

                    if (msgBox != null) {
                        msgBox.setTextSize(android.util.TypedValue.COMPLEX_UNIT_DIP, 16);
                    }
                    if (btnOk1 != null) {
                        btnOk1.setTextSize(android.util.TypedValue.COMPLEX_UNIT_DIP, 16);
                    }

                    if (btnCancel != null) {
                        btnCancel.setTextSize(android.util.TypedValue.COMPLEX_UNIT_DIP, 16);
                    }

                    if (btnOk3 != null) {
                        btnOk3.setTextSize(android.util.TypedValue.COMPLEX_UNIT_DIP, 16);
                    }

                    // Keeps later calls from stacking a second dialog until a button click sets
                    // the flag back to true.
                    doShow = false;
                }
            } catch (Exception e) {
                if (e != null) {
                    Log.e(TAG, e.getMessage());
                }
            }
        } catch (WindowManager.BadTokenException e) {
            Log.e(TAG, "Trying to show dialog when no activity is running");
        }
    }


    /**
     * Unlike the six-argument show, it stores the callback and shows the dialog even while the
     * passcode screen is visible.
     */
    public static void forceShow(final Context context, final String title, final String message,
                                 final Class<?> targetClass, final RetryType retryType, RetryServiceCallback retryCallback) {
        AlertUtils.retryCallback = retryCallback;
        show(context, title, message, targetClass, retryType);
    }

    /**
     * The callback is stored only when the dialog will actually be attempted, that is, when the
     * passcode screen is hidden.
     */
    public static void show(Context context, String title, String message, Class<?> targetActivity,
                            RetryType retryType, RetryServiceCallback retryCallback) {
        if (!PassCodeUtils.isPasscodeVisible()) {
            AlertUtils.retryCallback = retryCallback;
            show(context, title, message, targetActivity, retryType);
        }
    }

    /**
     * Also refuses to show when the context is an Activity that is finishing. The header always
     * shows the generic dialog_alert text, and the title argument does not reach the dialog.
     */
    public static void show(final Context context, String title, String message, final Class<?> targetActivity, final RetryType retryType) {
        if ((alert != null && alert.isShowing()) || (context instanceof Activity && ((Activity) context).isFinishing()))
            doShow = false;
        else
            doShow = true;
        initAlert(context);
        TextView customHeaderView = new TextView(context);
        customHeaderView.setText(context.getResources().getString(R.string.dialog_alert));
        customHeaderView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        customHeaderView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_DIP, 20);
        customHeaderView.setTextColor(Utils.getColor(context, R.color.youp2p_very_dark_blue));
        float scale = context.getResources().getDisplayMetrics().density;
        int height = (int) (60 * scale + 0.5f);
        customHeaderView.setHeight(height);
        int padding1dp = (int) (15 * scale + 0.5f);
        customHeaderView.setPadding(padding1dp, 0, 0, 0);
        builder.setCustomTitle(customHeaderView);
        builder.setMessage(message);
        builder.setCancelable(false);
        // With a retryType the positive button is Retry, which runs the stored callback once.
        // Without one it is OK, which may open targetActivity.
        if (retryType != null) {
            builder.setPositiveButton(context.getResources().getString(R.string.retry), new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    doShow = true;
                    if (retryCallback != null) {
                        retryCallback.executeRetry(retryType);
                        // Cleared so that a later Retry dialog that stored no new callback does
                        // nothing, instead of repeating this one.
                        retryCallback = null;
                    }

                }
            });
        } else {
            builder.setPositiveButton(context.getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    doShow = true;
                    // The activity is started only while the app is in the foreground, so pressing
                    // OK never launches a screen from the background.
                    if (targetActivity != null && Utils.isAppInForeground(context)) {
                        Intent intent = new Intent(context, targetActivity);
                        context.startActivity(intent);
                    }

                }
            });
        }
        try {
            try {
                if (doShow) {
                    // Cleared before create() here, whereas showConfirmOperation clears it only
                    // after a successful show.
                    doShow = false;
                    alert = builder.create();
                    alert.show();
                    TextView msgBox = (TextView) alert.findViewById(android.R.id.message);
                    TextView btnOk1 = (TextView) alert.findViewById(android.R.id.button1);
                    TextView btnOk2 = (TextView) alert.findViewById(android.R.id.button2);
                    msgBox.setTextSize(android.util.TypedValue.COMPLEX_UNIT_DIP, 16);
                    btnOk1.setTextSize(android.util.TypedValue.COMPLEX_UNIT_DIP, 16);
                    btnOk2.setTextSize(android.util.TypedValue.COMPLEX_UNIT_DIP, 16);
                    // Copies the current window attributes and changes only width and height to
                    // WRAP_CONTENT, so every other window setting is kept.
                    WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                    params.copyFrom(alert.getWindow().getAttributes());
                    params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                    params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    alert.getWindow().setAttributes(params);
                }
            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }
        } catch (WindowManager.BadTokenException e) {
            Log.e(TAG, "Trying to show dialog when no activity is running");
        }
    }

    /**
     * If dismiss throws, the reference is dropped so a stale alert no longer blocks new dialogs
     * through isShowing.
     */
    public static void hideDialogIfExist() {
        if (alert != null && alert.isShowing()) {
            try {
                alert.dismiss();
            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
                alert = null;
            }
        }

    }

    /**
     * Treats error.getErrorMessage() as the name of a string resource in the app package. If no
     * such resource exists, getIdentifier gives 0 and getString throws NotFoundException, which
     * leads to the fallback. There, a warning that mentions both "I/O error" and
     * SocketTimeoutException becomes the missing-connection text, and any other warning is shown
     * as its raw description.
     */
    public static String getMessageFromError(Context context, ErrorBean error) {
        String message;
        try {
            message = context.getResources().getString(context.getResources().getIdentifier(error.getErrorMessage(), "string", context.getPackageName()));
        } catch (Resources.NotFoundException e) {

            if (error.getWarningDescription().contains("I/O error") && error.getWarningDescription().contains("SocketTimeoutException")) {
                message = context.getResources().getString(R.string.servizio_error_missing_connection);
            } else {
                message = error.getWarningDescription();
            }
        }
        return message;
    }

    public static void showAlert(final Context context, String title, ErrorBean error) {
        AlertUtils.showAlert(context, title, error, null);
    }

    /**
     * The dialog is posted only when context is an Activity. For other contexts nothing is shown.
     */
    public static void showAlert(final Context context, String title, ErrorBean error, final RetryType retryType) {
        // A null error and the EWA1 and EWA2 codes produce no alert.
        if (error == null ||
                (error.getErrorCodeShort().endsWith("EWA1") ||
                        error.getErrorCodeShort().endsWith("EWA2")))
            return;
        final String message = getMessageFromError(context, error);
        // LOGIN starts a new login through DoLogin. Any other type starts nothing.
        RetryServiceCallback retryCallback = new RetryServiceCallback() {

            @Override
            public void executeRetry(RetryType type) {
                if (type == RetryType.LOGIN) {
                    DoLogin.getInstance(context).login();
                } else if (type != RetryType.TEMP_PASSCODE_REQUIRED) {
                    RetryType finalizeType = RetryType.FINALIZE_ENROLL;
                }

            }
        };

        // Code "4002" goes through forceShow, so it appears even over the passcode screen. Other
        // codes use show, which is skipped while the passcode screen is visible.
        if (error.getErrorCode().equals("4002")) {
            if (context instanceof Activity) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AlertUtils.forceShow(context, title, message, null, retryType, retryCallback);
                    }
                });
            }
        } else {
            if (context instanceof Activity) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AlertUtils.show(context, title, message, null, retryType, retryCallback);
                    }
                });
            }

        }

    }



    /**
     * Shows at most one warning. A profile of type "L" gets a sender warning, and "1" in
     * eligibleForPlus selects the eligible variant. Any other profile gets the receiver check,
     * unless skipReceiverCheck is true.
     */
    public static void showAlertEuro(ProfileP2PPlusOutput profile, Contact contact, Context context,
                                     boolean skipReceiverCheck) {

        // get the reference to the Database Helper
        DBHelper dbh = DBHelper.getInstance(context);

        String title = context.getString(R.string.warning);

        // first control: is the sender enabled to send money to euro-accounts?
        // if not, is he eligible now?
        if (profile.getProfileType().equals("L")) {
            if ("1".equals(profile.getEligibleForPlus())) {
                AlertUtils.show(context, title, context.getString(R.string.sender_without_relationship_enabled));
            } else {
                AlertUtils.show(context, title, context.getString(R.string.sender_without_relationship));
            }

        } else {
            // second control: if the receiver is not enabled, the sender must enable him
            if (!skipReceiverCheck) {

                PhoneNumberChatCash receiver = contact.getPhoneNumberChatCash();
                // Any stored status other than "1", including null, counts as not enabled. A
                // contact without a PhoneNumberChatCash gets no warning.
                if (receiver != null && !"1".equals(dbh.getRelationshipStatus(receiver.getPhoneNumber()))) {
                    AlertUtils.show(context, title, context.getString(R.string.receiver_not_enabled));
                }
            }

        }
    }
}
