/*
 * Enrollment step where the user types a phone number on an in-app numeric keyboard. A click
 * checks the field, normalizes the number to a "00" international form, builds an EnrollUserInput
 * from stored user data and device details, and sends it to the enroll service behind a progress
 * dialog. The fragment is its own EnrollCallback: success stores the number when it changed and
 * passes the input to the step host, while an error marks the field invalid and shows an alert.
 * Back presses close the keyboard first.
 */
package com.quarino.youp2p.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.callback.IEnrollStep;
import com.quarino.youp2p.utils.DeviceUtils;
import com.quarino.youp2p.utils.NumericKeyboard;
import com.quarino.youp2p.utils.PreferencesManager;
import com.quarino.youp2p.utils.Utils;
import com.quarino.youp2p.view.AlertUtils;
import com.quarino.youp2p.view.DialogUtils;

import it.zalravel.mobile.common.enroll.services.callbacks.EnrollCallback;
import it.zalravel.mobile.common.enroll.services.input.EnrollUserInput;
import it.zalravel.mobile.common.enroll.services.output.EnrollUserOutput;
import it.zalravel.mobile.common.services.output.ErrorBean;

import unnamed.EnrollServiceProvider;
import unnamed.PropertiesAppConfig;
import unnamed.StepFragment;

public class EnrollStepInsertPhoneNumberFragment extends StepFragment<IEnrollStep> implements View.OnClickListener, EnrollCallback {

    private Button insertCodeButton;
    /**
     * Kept as a field so onEnrollSuccess can hand the exact input that was sent on to the step
     * host.
     */
    private EnrollUserInput enrollUserInput;
    /**
     * Normalized number from the last click; onEnrollSuccess compares it with the stored one.
     */
    private String phoneNumber = "";
    private static String phoneFieldTag  = "cell";
    private NumericKeyboard numericKeyboard;
    private EditText phoneEditText;

    public static EnrollStepInsertPhoneNumberFragment getInstance(boolean fromSettings){
        EnrollStepInsertPhoneNumberFragment fragment = new EnrollStepInsertPhoneNumberFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.fragment_enroll_insert_phone_number, container, false);
        insertCodeButton = (Button) v.findViewById(R.id.btn_insert_code);
        insertCodeButton.setOnClickListener(this);

        phoneEditText = (EditText) v
                .findViewById(R.id.edit_enroll_tel);

        phoneEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reaching 14 characters closes the keyboard on its own; the count includes any
                // spaces or "+" in the text.
                if (s.length() == 14) {
                    numericKeyboard.hideNumericKeyboard();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The watcher above reads numericKeyboard, which is set here before any typing can fire
        // it.
        numericKeyboard = new NumericKeyboard(getActivity(), v, false);
        numericKeyboard.registerEditText(phoneEditText, true);
        return v;
    }

    @Override
    public void onClick(View view) {

        // Only an exactly empty field counts as empty; a field of only spaces passes here, becomes
        // "" once the spaces are removed, and then fails Long.parseLong below.
        boolean isEmpty = "".equals(phoneEditText.getText().toString());
        Utils.switchValidityEditText(getActivity(), !isEmpty, phoneEditText, phoneFieldTag);
        if (isEmpty) {
            AlertUtils.show(view.getContext(), getResources().getString(R.string.dialog_alert),
                    getResources().getString(R.string.dialog_error_request_cell_number));
        } else {
            // Spaces are dropped and "+" becomes "00", then Long.parseLong removes leading zeros
            // before "00" is added back, e.g. "+39 333" gives "0039333" and "0039333" also gives
            // "0039333". On a parse failure the field is marked invalid and no request is sent.
            try {
                // normalizza il numero in formato internazionale con prefisso "00"
                phoneNumber = "00" + Long.parseLong(phoneEditText.getText().toString().replace(" ", "").replace("+", "00"));
            } catch (Exception e) {
                // Parsing fails, for example, on letters or on more digits than a long can hold
                // (above 9223372036854775807).
                Utils.switchValidityEditText(getActivity(), false, phoneEditText, phoneFieldTag);
                AlertUtils.show(view.getContext(), getResources().getString(R.string.dialog_alert),
                        getResources().getString(R.string.dialog_error_request_cell_number));
                return;
            }
            // Name, surname and tax code come from values saved earlier in preferences.
            PreferencesManager preferencesManager = PreferencesManager.getInstance(getActivity());
            enrollUserInput = new EnrollUserInput();
            enrollUserInput.setName(preferencesManager.getUserName());
            enrollUserInput.setSurname(preferencesManager.getUserSurname());
            enrollUserInput.setTaxCode(preferencesManager.getTaxCode());
            try {
                // Without the phone-state permission getImei shows the permissions alert, whose
                // OK closes the app, and the click ends here with no request.
                enrollUserInput.setImei(DeviceUtils.getImei(getActivity()));
            } catch (SecurityException e) {
                return;
            }
            enrollUserInput.setDevice(DeviceUtils.getDevice());
            enrollUserInput.setActivationCode(null);
            enrollUserInput.setOsVersion(DeviceUtils.getOSVersion());
            enrollUserInput.setPhoneNumber(phoneNumber);
            enrollUserInput.setAppVersion(PropertiesAppConfig.getInstance().getAppVersion());
            enrollUserInput.setFlagUserUpdate(false);
            enrollUserInput.setFlagPrivacy(PreferencesManager.getInstance(getActivity()).isDatiPersonaliUtilizzoChecked());
            EnrollServiceProvider enrollServiceProvider = EnrollServiceProvider.getInstance(getActivity());
            // The service replies through onEnrollSuccess or onEnrollError on this fragment; both
            // hide the progress dialog shown next.
            enrollServiceProvider.getEnrollService().enrollUser(enrollUserInput, this);
            DialogUtils.show(view.getContext(), 0.0F);
        }
    }

    @Override
    public void onEnrollSuccess(EnrollUserOutput output) {
        DialogUtils.hide();
        // The stored phone number is rewritten only when it differs from the normalized one.
        if (!PreferencesManager.getInstance(getActivity()).getPhoneNumber().equals(phoneNumber))
            PreferencesManager.getInstance(getActivity()).setPhoneNumber(phoneNumber);
        step.stepVerifiedPhoneNumber(enrollUserInput);
    }

    @Override
    public void onEnrollError(ErrorBean error) {
        DialogUtils.hide();
        // Marks the field invalid before the alert built from the service's ErrorBean.
        Utils.switchValidityEditText(getActivity(), false, phoneEditText, phoneFieldTag);
        String title = getActivity().getResources().getString(R.string.servizio_error_enroll);
        AlertUtils.showAlert(getActivity(), title, error);
    }

    @Override
    public boolean allowBackPressed() {
        // While the keyboard is shown, back only hides it and returns false; once it is hidden,
        // back returns true.
        if(numericKeyboard.isNumericKeyboardVisible()) {
            numericKeyboard.hideNumericKeyboard();
            return false;
        }else
            return true;
    }
}
