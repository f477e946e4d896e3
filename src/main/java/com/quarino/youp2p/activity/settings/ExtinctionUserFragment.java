/*
 * Runs the delete-account flow. Tapping delete shows a loader and fetches the profile.
 * getProfilePlus then either blocks deletion or asks for confirmation, depending on two profile
 * flags. After the user confirms, a passcode is entered and checked. If the check passes, a delete
 * request carrying the stored phone number is sent, and its result arrives in
 * onDeleteAccountSuccess or onDeleteAccountFailed. The title is loaded in onCreateView and used by
 * every alert, so the callbacks depend on the view having been created first.
 */
package com.quarino.youp2p.activity.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.IFuelOrSettingsStep;
import com.quarino.youp2p.activity.MainActivity;
import com.quarino.youp2p.activity.callback.ConfirmAlertDialogCallback;
import com.quarino.youp2p.activity.callback.GetProfilePlusCallback;
import com.quarino.youp2p.activity.callback.PassCodeCallback;
import com.quarino.youp2p.utils.PassCodeUtils;
import com.quarino.youp2p.utils.PreferencesManager;
import com.quarino.youp2p.utils.ProfileP2PPlus;
import com.quarino.youp2p.utils.Utils;
import com.quarino.youp2p.view.AlertUtils;
import com.quarino.youp2p.view.DialogUtils;

import it.zalravel.mobile.chatcash.services.callbacks.DeleteAccountCallback;
import it.zalravel.mobile.chatcash.services.input.DeleteAccountInput;
import it.zalravel.mobile.common.security.services.callbacks.CheckPasscodeCallback;
import it.zalravel.mobile.common.security.services.output.ProfileP2PPlusOutput;
import it.zalravel.mobile.common.security.services.output.TimestampOutput;
import it.zalravel.mobile.common.services.output.ErrorBean;

import java.util.Date;

import unnamed.ChatCashServiceProvider;
import unnamed.SecurityServiceProvider;
import unnamed.StepFragment;

public class ExtinctionUserFragment extends StepFragment<IFuelOrSettingsStep> implements GetProfilePlusCallback, DeleteAccountCallback {

    /**
     * Kept as a field so the passcode-check callbacks can close this screen or show an alert on
     * the same instance that pressOk created.
     */
    private PassCodeUtils passCodeUtils;

    /**
     * Loaded once from resources and reused as the heading of every alert in this class.
     */
    private String title;

    public static ExtinctionUserFragment getInstance() {
        return new ExtinctionUserFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        title = getResources().getString(R.string.warning);

        final View v = inflater.inflate(R.layout.impostazioni_elimina_account, container, false);

        v.findViewById(R.id.btnElimina).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The progress dialog stays up until getProfilePlus hides it.
                DialogUtils.show(getActivity());
                // The result comes back through this fragment's getProfilePlus, which is also
                // where the loader shown just above is hidden.
                ProfileP2PPlus.getInstance(getActivity()).fetchProfileP2PPlus(ExtinctionUserFragment.this);
            }
        });

        v.findViewById(R.id.back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });

        return v;
    }



    @Override
    public void getProfilePlus(final ProfileP2PPlusOutput output) {

        // With a null output only the progress dialog shown on click is hidden.
        if (output == null) {
            DialogUtils.hide();
        }
        if (output != null) {
            // The first two branches act the same: they show delete_user_alert_1, and OK only
            // navigates back. So deletion never goes ahead while either flag is set.
            if (output.isFlagBorsellinoAnonimo()) {
                DialogUtils.hide();

                String message = getResources().getString(R.string.delete_user_alert_1);

                AlertUtils.showConfirmOperation(getActivity(), title, message, new ConfirmAlertDialogCallback() {
                    @Override
                    public void pressOk() {
                        getActivity().onBackPressed();
                    }
                }, false);
            } else if (output.isFlagRapportoPlus()) {
                DialogUtils.hide();

                String message = getResources().getString(R.string.delete_user_alert_1);

                AlertUtils.showConfirmOperation(getActivity(), title, message, new ConfirmAlertDialogCallback() {
                    @Override
                    public void pressOk() {
                        getActivity().onBackPressed();
                    }
                }, false);
            } else {
                // Only when neither flag is set does the user get the delete_user_alert_2
                // confirmation that leads to the passcode step.
                DialogUtils.hide();
                String message = getResources().getString(R.string.delete_user_alert_2);

                AlertUtils.showConfirmOperation(getActivity(), title, message, new ConfirmAlertDialogCallback() {
                    @Override
                    public void pressOk() {
                        // The profile decides whether the passcode screen opens in
                        // temporary-passcode mode.
                        boolean isTemporaryPasscode = Utils.isTemporaryPassCode(output);

                        passCodeUtils = new PassCodeUtils(getActivity(),
                                new PassCodeCallback() {
                                    @Override
                                    public void gotPassCode(String passCode) {
                                        // The current time in epoch milliseconds, as a decimal
                                        // string, is sent along with the passcode to
                                        // checkPasscode.
                                        String cnt = String.valueOf(new Date().getTime());

                                        // This second loader is hidden either on a failed check or
                                        // later by one of the delete-account callbacks.
                                        DialogUtils.show(getActivity());
                                        SecurityServiceProvider.getInstance(getActivity()).getPassCodeService().checkPasscode(null, passCode, cnt,
                                                new CheckPasscodeCallback() {
                                                    @Override
                                                    public void onCheckPasscodeSuccess(TimestampOutput output, String passcode, String timestamp) {
                                                        DeleteAccountInput deleteAccountInput = new DeleteAccountInput();
                                                        // The delete request carries only the phone number
                                                        // stored in preferences.
                                                        deleteAccountInput.setPhoneNumber(PreferencesManager.getInstance(getActivity()).getPhoneNumber());

                                                        // This fragment receives the outcome through its
                                                        // DeleteAccountCallback methods.
                                                        ChatCashServiceProvider.getInstance(getActivity()).getDeleteAccountService().deleteAccount(deleteAccountInput, ExtinctionUserFragment.this);

                                                        // The passcode screen closes as soon as the request
                                                        // is sent, without waiting for the server's answer.
                                                        passCodeUtils.dismissPassCode();
                                                    }

                                                    @Override
                                                    public void onCheckPasscodeFailed(ErrorBean error) {
                                                        // A wrong passcode closes the loader and shows an alert;
                                                        // the passcode screen stays open for another try.
                                                        DialogUtils.hide();
                                                        passCodeUtils.showAlert();
                                                    }
                                                });
                                    }
                                });

                        // Opens the passcode screen in LOGIN mode. The gotPassCode callback above
                        // runs only after the user enters a code.
                        passCodeUtils.showPassCode(isTemporaryPasscode, PassCodeUtils.PassCodeType.LOGIN);
                    }
                }, true);
            }
        }
    }

    @Override
    public void onDeleteAccountSuccess() {
        // On success the loader is hidden, then both activities are closed.
        DialogUtils.hide();


        getActivity().finish();
        MainActivity.closeActivity();

        // Ends the whole process, so no code after this point runs and the app restarts from
        // scratch next time.
        System.exit(0);


    }

    @Override
    public void onDeleteAccountFailed(ErrorBean errorBean) {
        DialogUtils.hide();

        // A failed delete shows delete_user_notsuccess, and OK navigates back from this screen.
        String message = getResources().getString(R.string.delete_user_notsuccess);

        AlertUtils.showConfirmOperation(getActivity(), title, message, new ConfirmAlertDialogCallback() {
            @Override
            public void pressOk() {
                getActivity().onBackPressed();
            }
        }, false);
    }
}
