/*
 * Shows a full-screen dialog that collects a user ID, a PIN and a six-digit OTP, then passes them
 * to the YouWebCallback with the PIN and OTP encrypted under a Diffie-Hellman key. performClick
 * checks the fields and calls dhStart with this object. onDiffieHellmanStartSuccess stores the
 * derived key in diffieHellmanEncKey_, and onDiffieHellmanCompleteSuccess builds the
 * LoginYouWebEnrollInput from the fields and that key. dismissYouWeb calls dhDelete, whose success
 * callback clears the fields and closes the dialog. The dialog and view fields are set only by
 * showYouWebLogin, so it must run before the validation, the callbacks or the reset methods use
 * them.
 */
package com.quarino.youp2p.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.SplashScreenActivity;
import com.quarino.youp2p.activity.WalletActivity;
import com.quarino.youp2p.activity.callback.YouWebCallback;
import com.quarino.youp2p.activity.enroll.EnrollActivity;
import com.quarino.youp2p.view.AlertUtils;
import com.quarino.youp2p.view.DialogUtils;

import it.zalravel.mobile.common.security.services.callbacks.DiffieHellmanComplete;
import it.zalravel.mobile.common.security.services.callbacks.DiffieHellmanDelete;
import it.zalravel.mobile.common.security.services.callbacks.DiffieHellmanStart;
import it.zalravel.mobile.common.security.services.input.LoginYouWebEnrollInput;
import it.zalravel.mobile.common.security.services.output.DHOutput;
import it.zalravel.mobile.common.services.output.ErrorBean;
import it.zalravel.mobile.common.utils.CommonUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import unnamed.CryptoException;
import unnamed.DhKeyGenerationException;
import unnamed.EncryptionException;
import unnamed.SecurityServiceProvider;

/**
 * One instance owns one dialog and its fields, and passes itself as the listener to its own DH
 * calls, so each result comes back to the object that showed the dialog.
 */
public class YouWebUtils implements DialogInterface.OnCancelListener, DialogInterface.OnDismissListener, DiffieHellmanStart, DiffieHellmanComplete, DiffieHellmanDelete {

    private static String TAG = YouWebUtils.class.getName();
    /**
     * Chooses the header text in showYouWebLogin; EMPTY, like any value without its own branch,
     * hides the header instead.
     */
    public enum YouWebType {ENROLL, ADDCARD, REFUND, REACTIVATION, EMPTY, RESET_PASSCODE};
    private Context context;
    private YouWebCallback callback;
    private Dialog dialog;
    private TextView title;
    private TextView message;
    private EditText userId;
    private EditText pinCode;
    private EditText otp;
    /**
     * Set in onDiffieHellmanStartSuccess and read in onDiffieHellmanCompleteSuccess; it stays null
     * if key generation throws.
     */
    private String diffieHellmanEncKey_;
    private LoginYouWebEnrollInput loginYouWebEnrollInput;
    /**
     * Style names passed to Utils with each field, so its valid, invalid and neutral looks match
     * the kind of code it holds.
     */
    private static String EDITTEXT_TYPE_USERID = "code_number";
    private static String EDITTEXT_TYPE_PINCODE = "code_circle";
    private static String EDITTEXT_TYPE_OTP = "code_asterisk";
    /**
     * Set true by showYouWebLogin; this class never clears it.
     */
    public boolean isYouWebVisible = false;

    /**
     * The back handlers and key generation cast this context to Activity, so it must be an
     * Activity.
     */
    public YouWebUtils (Context context, YouWebCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void showYouWebLogin(final YouWebType type) {
        this.isYouWebVisible = true;
        dialog = new Dialog(context, R.style.DialogYouWeb);
        // -1 is MATCH_PARENT, so the dialog fills the window in both directions.
        dialog.getWindow().setLayout(-1,-1);
        dialog.setContentView(R.layout.youweb_credentials_utils);
        // Closes the dialog and then forwards back to the host activity, so the screen below
        // handles back as well.
        dialog.findViewById(R.id.back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                ((Activity)context).onBackPressed();
            }
        });
        title = (TextView) dialog.findViewById(R.id.youweb_title);
        message = (TextView) dialog.findViewById(R.id.description_message);
        if (YouWebType.ENROLL == type)
            title.setText(R.string.enrollment_title);
        else if (YouWebType.ADDCARD == type)
            title.setText(R.string.add_card_title);
        else if (YouWebType.REFUND == type)
            title.setText(R.string.portafoglio_borsellino_rimborso_disponibilita_header);
        else if (YouWebType.REACTIVATION == type) {
            // Only REACTIVATION replaces the description text; the other types keep the layout's
            // default message.
            title.setText(R.string.reactivation);
            message.setText(R.string.reactivation_descr);
        }
        else if (YouWebType.RESET_PASSCODE == type)
            title.setText(R.string.regenerate_passcode_header_text);
        else
            dialog.findViewById(R.id.header).setVisibility(View.GONE);

        userId = (EditText) dialog.findViewById(R.id.edit_identify_code);
        pinCode = (EditText) dialog.findViewById(R.id.edit_pin);
        otp = (EditText) dialog.findViewById(R.id.edit_otp);
        Button find_codes = (Button) dialog.findViewById(R.id.find_codes_button);
        // The user ID field gets focus first because it is the first of the three codes to enter.
        userId.requestFocus();
        userId.setMovementMethod(new ScrollingMovementMethod());
        pinCode.setMovementMethod(new ScrollingMovementMethod());
        otp.setMovementMethod(new ScrollingMovementMethod());

        // Done on the OTP keyboard submits the same way a full OTP does; returning true stops the
        // keyboard from also running its default action.
        otp.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId == EditorInfo.IME_ACTION_DONE){
                    performClick();
                    return true;
                }
                return false;
            }
        });
        otp.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void afterTextChanged(Editable editable) {
                // Submit automatically once a full OTP is typed and the other fields are filled
                if (editable.length() == 6 && !userId.getText().toString().equals("") && !pinCode.getText().toString().equals(""))
                    performClick();
            }
        });

        // Opens a second full-screen dialog that shows where to find the codes, copying the
        // current title so it matches the login dialog.
        find_codes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                final Dialog showCodes = new Dialog(context, R.style.DialogYouWeb);
                showCodes.setContentView(R.layout.fragment_enroll_show_codes);
                showCodes.getWindow().setLayout(-1,-1);
                // Only enrollment and wallet hosts keep this dialog's header visible.
                if (context instanceof EnrollActivity || context instanceof WalletActivity)
                    ((TextView) showCodes.findViewById(R.id.youweb_title)).setText(title.getText());
                else
                    showCodes.findViewById(R.id.header).setVisibility(View.GONE);

                ((TextView) showCodes.findViewById(R.id.youweb_title)).setText(title.getText());
                showCodes.findViewById(R.id.back_button).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showCodes.dismiss();
                    }
                });
                showCodes.setCancelable(true);
                showCodes.show();
                // Back on key down closes only this help dialog, so the login dialog stays open
                // beneath it; key up is ignored.
                showCodes.setOnKeyListener(new Dialog.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        if (event.getAction() == KeyEvent.ACTION_DOWN) {
                            switch (keyCode) {
                                case KeyEvent.KEYCODE_BACK:
                                    dialog.dismiss();
                                    return true;
                                default:
                                    return false;
                            }
                        } else
                            return false;
                    }
                });
            }
        });

        dialog.show();
        // The key listener is attached after show; see getOnKeyListener for how back is handled.
        dialog.setOnKeyListener(getOnKeyListener());
        // On splash and enrollment screens the dialog cannot be cancelled, so back reaches only
        // the key listener set above.
        if (context instanceof SplashScreenActivity || context instanceof EnrollActivity)
            dialog.setCancelable(false);

        // Any exception from showing is logged instead of being passed up to the caller.
        try {
            dialog.show();
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * Hides the keyboard, marks each field valid or invalid, then either shows an alert or starts
     * the DH exchange.
     */
    private void performClick() {
        InputMethodManager inputManager = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(otp.getWindowToken(), 0);
        boolean idcodeempty = "".equals(userId.getText().toString());
        boolean pincodeempty = "".equals(pinCode.getText().toString());
        boolean otpempty = "".equals(otp.getText().toString());
        // Example: an OTP of "12345" has length 5, so the OTP field is marked invalid even though
        // it is not empty.
        final boolean otpLengthNotValid = otp.getText().toString().length() != 6;
        Utils.switchValidityEditText(context, !idcodeempty, userId, EDITTEXT_TYPE_USERID);
        Utils.switchValidityEditText(context, !pincodeempty, pinCode, EDITTEXT_TYPE_PINCODE);
        Utils.switchValidityEditText(context,  !otpempty && !otpLengthNotValid, otp, EDITTEXT_TYPE_OTP);

        // Empty fields are checked first. With an empty PIN and a 4-digit OTP the user sees the
        // mandatory-fields alert, not the length alert.
        if (idcodeempty || pincodeempty || otpempty) {
            AlertUtils.show(context, context.getResources().getString(R.string.servizio_error_login),
                    context.getResources().getString(R.string.dialog_error_login_all_mandatory_fields));
        } else if (otpLengthNotValid) {
            AlertUtils.show(context, context.getResources().getString(R.string.servizio_error_login),
                    context.getResources().getString(R.string.dialog_error_login_otp_length));
        } else {
            final SecurityServiceProvider securityServiceProvider = SecurityServiceProvider.getInstance(context);
            // The result arrives in onDiffieHellmanStartSuccess or onDiffieHellmanStartError on
            // this object.
            securityServiceProvider.getDiffieHellmanService().dhStart(this);
            // Shows the busy indicator. The error callbacks, the key-generation failure and the
            // delete success hide it with DialogUtils.hide.
            DialogUtils.show(context, 0.0f);
        }
    }

    /**
     * Builds the shared key from the server output and registers this object with EncryptionUtils,
     * passing the host activity. Only DhKeyGenerationException is handled: it marks the fields
     * invalid, shows an alert and hides the busy indicator.
     */
    @Override
    public void onDiffieHellmanStartSuccess(DHOutput output) {
        try {
            diffieHellmanEncKey_ = EncryptionUtils.generateAndRegistrateListener((Activity) context, this, output);
        } catch (DhKeyGenerationException e) {
            setErrorOnEditTexts();
            AlertUtils.show(context, context.getResources().getString(R.string.dialog_error_title), context.getResources().getString(R.string.dialog_error_dh_keygen));
            DialogUtils.hide();
        }
    }

    @Override
    public void onDiffieHellmanStartError(ErrorBean errorBean) {
        DialogUtils.hide();
        setErrorOnEditTexts();
        String alertMessage = context.getResources().getString(R.string.dialog_error_dh_keygen);
        AlertUtils.showAlert(context, alertMessage , errorBean);

    }

    /**
     * The fields are read when this callback runs, so any edits made while the exchange ran are
     * what get sent. The user ID goes in as typed; the PIN and the OTP are each encoded with
     * diffieHellmanEncKey_.
     */
    @Override
    public void onDiffieHellmanCompleteSuccess() {
        String idCode = userId.getText().toString();
        loginYouWebEnrollInput = new LoginYouWebEnrollInput();
        loginYouWebEnrollInput.setUserId(idCode);
        String encryptedPin = "";
        String otpCode = "";
        try {
            encryptedPin = CommonUtils.getEncodedFromDiffieHellman(pinCode.getText().toString(), diffieHellmanEncKey_);
            otpCode = CommonUtils.getEncodedFromDiffieHellman(otp.getText().toString(), diffieHellmanEncKey_);
            loginYouWebEnrollInput.setPinCode(encryptedPin);
            loginYouWebEnrollInput.setOtpCode(otpCode);
        } catch (EncryptionException e) {
            Log.e(TAG, "Error encrypting credentials using DH");
        } catch (IllegalStateException e) {
            Log.e(TAG, "Error encrypting credentials using DH");
        } catch (CryptoException e) {
            Log.e(TAG, "Error encrypting credentials using DH");
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "Error encrypting credentials using DH");
        } catch (IOException e) {
            Log.e(TAG, "Error encrypting credentials using DH");
        }
        // The dialog stays open here; it is closed through dismissYouWeb and the delete callbacks.
        callback.onYouWebCredentialsInsert(loginYouWebEnrollInput);
    }

    @Override
    public void onDiffieHellmanCompleteError(ErrorBean errorBean) {
        DialogUtils.hide();
        setErrorOnEditTexts();
        String alertMessage = context.getResources().getString(R.string.servizio_error_publickeys);
        AlertUtils.showAlert(context, alertMessage , errorBean);
    }

    @Override
    public void onDiffieHellmanDeleteSuccess() {
        DialogUtils.hide();
        userId.setText("");
        pinCode.setText("");
        otp.setText("");
        Utils.restoreNeutralEditText(context, userId, EDITTEXT_TYPE_USERID);
        Utils.restoreNeutralEditText(context, pinCode, EDITTEXT_TYPE_PINCODE);
        Utils.restoreNeutralEditText(context, otp, EDITTEXT_TYPE_OTP);
        dialog.dismiss();
    }

    @Override
    public void onDiffieHellmanDeleteError(ErrorBean errorBean) {
        DialogUtils.hide();
        setErrorOnEditTexts();
        String alertMessage = context.getResources().getString(R.string.dialog_error_dh_keygen);
        AlertUtils.showAlert(context, alertMessage , errorBean);
    }


    /**
     * Marks all three fields invalid whatever they contain; each DH error path calls it.
     */
    public void setErrorOnEditTexts() {
        Utils.switchValidityEditText(context, false, userId, EDITTEXT_TYPE_USERID);
        Utils.switchValidityEditText(context, false, pinCode, EDITTEXT_TYPE_PINCODE);
        Utils.switchValidityEditText(context, false, otp, EDITTEXT_TYPE_OTP);
    }

    /**
     * Clears only the OTP, so the user ID and PIN stay in place for a retry with a new code.
     */
    public void restoreNeutralEditTexts() {
        otp.setText("");
        Utils.restoreNeutralEditText(context, otp, EDITTEXT_TYPE_OTP);
    }

    /**
     * Ends the DH session. The dialog closes only when onDiffieHellmanDeleteSuccess arrives and
     * stays open if the delete fails.
     */
    public void dismissYouWeb () {
        SecurityServiceProvider securityServiceProvider = SecurityServiceProvider.getInstance(context);
        securityServiceProvider.getDiffieHellmanService().dhDelete(this);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        this.dialog.dismiss();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        this.dialog.cancel();
    }

    /**
     * Back on key down hides the busy indicator, dismisses the login dialog and forwards back to
     * the host activity. Other keys, and key up, return false so normal handling goes on.
     */
    private Dialog.OnKeyListener getOnKeyListener() {
        return new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(final DialogInterface dialogInterface, final int keyCode, final KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_BACK:
                            DialogUtils.hide();
                            dialogInterface.dismiss();
                            ((Activity)context).onBackPressed();
                            return true;
                        default:
                            break;
                    }
                }
                return false;
            }
        };
    }
}
