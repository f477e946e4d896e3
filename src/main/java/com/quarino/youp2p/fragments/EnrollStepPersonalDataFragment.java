/*
 * Collects name, surname and tax code, checks them locally, then asks a remote tax-code check
 * service before saving them and moving to the next enrollment step. onCreateView wires the input
 * filters and listeners, and onClick does the local checks. If any check fails, onClick highlights
 * every field and alerts about one of them. If all pass and the device is online, it opens a
 * progress dialog and calls the service with this fragment as callback. Both callbacks hide that
 * dialog; on success they read the fields again to save the values, so the fields must still hold
 * what was submitted.
 */
package com.quarino.youp2p.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.callback.IEnrollStep;
import com.quarino.youp2p.utils.PreferencesManager;
import com.quarino.youp2p.utils.Utils;
import com.quarino.youp2p.view.AlertUtils;
import com.quarino.youp2p.view.DialogUtils;

import it.zalravel.mobile.common.services.output.ErrorBean;
import it.zalravel.mobile.common.userprofile.services.callbacks.CheckTaxCodeCallback;
import it.zalravel.mobile.common.userprofile.services.input.CheckTaxCodeInput;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.StepFragment;
import unnamed.NetworkUtils;
import unnamed.UserProfileServices;

public class EnrollStepPersonalDataFragment extends StepFragment<IEnrollStep> implements CheckTaxCodeCallback,
        View.OnClickListener {

    /**
     * Validity key passed to Utils.switchValidityEditText for both the name and the surname field.
     */
    private static String nameKey = "name";
    private static String taxCodeKey = "code_fiscale";
    private EditText nameField;
    private EditText surnameField;
    private EditText taxCodeField;
    private Button continueButton;

    /**
     * Restituisce un'istanza del fragment
     *
     * @return istanza del fragment
     */
    public static EnrollStepPersonalDataFragment getInstance() {
        // No arguments bundle is set, so all state comes from the inflated layout.
        return new EnrollStepPersonalDataFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // v is the inherited view field; it is assigned here and returned at the end.
        v = inflater.inflate(R.layout.fragment_enroll_personal_data, container, false);

        continueButton = (Button) v.findViewById(R.id.btn_enroll_continue);

        nameField = (EditText) v.findViewById(R.id.edit_enroll_name);
        surnameField = (EditText) v.findViewById(R.id.edit_enroll_surname);
        taxCodeField = (EditText) v.findViewById(R.id.edit_enroll_tax_code);
        // AllCaps upper-cases typed letters and LengthFilter stops input at 16 characters, so the
        // field can never exceed 16 and onClick only has to reject shorter values.
        InputFilter[] filterArray = new InputFilter[2];
        filterArray[0] = new InputFilter.AllCaps();
        filterArray[1] = new InputFilter.LengthFilter(16);
        taxCodeField.setFilters(filterArray);

        taxCodeField.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's Done action goes through the same onClick validation. Returning
                // true consumes it, while any other action returns false and keeps its default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    continueButton.performClick();
                    return true;
                }
                return false;
            }
        });

        taxCodeField.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // hide the keyboard
                if (s.length() == 16) {
                    // Sixteen characters is the most the filter allows, so the keyboard hides once
                    // the code is complete; submitting still needs the button or Done.
                    Utils.hideKeyboard(getActivity(), taxCodeField);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        continueButton.setOnClickListener(this);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onClick(View v) {

        // caratteri speciali non ammessi nei campi
        Pattern pattern = Pattern.compile("[\\[\\]\\{\\}#%\\^*\\+=_\\\\|~<>$£¥₩×\\.,?|\\-/:;()€&@\"'!`°•○●□■♤♡◇♧☆▪¤《》¡¿]", Pattern.CASE_INSENSITIVE);

        // find() searches each whole value, so one forbidden character anywhere makes the field
        // invalid; for example, "Rossi-Bianchi" contains '-', so b3 becomes true.
        Matcher m2 = pattern.matcher(nameField.getText().toString());
        Matcher m3 = pattern.matcher(surnameField.getText().toString());
        Matcher m4 = pattern.matcher(taxCodeField.getText().toString());

        boolean b2 = m2.find();
        boolean b3 = m3.find();
        boolean b4 = m4.find();

        // Emptiness is tested on the untrimmed text, so a value of only spaces counts as
        // non-empty; values sent and saved later are trimmed.
        boolean isNameEmpty = "".equals(nameField.getText().toString());
        boolean isSurnameEmpty = "".equals(surnameField.getText().toString());
        boolean isTaxCodeEmpty = "".equals(taxCodeField.getText().toString());
        // Together with the 16-character filter, exactly 16 characters is the only accepted
        // length; an empty value is also shorter than 16.
        boolean isTaxCodeLessThan16 = taxCodeField.getText().toString().length() < 16;

        // Every field is marked valid or invalid before the decision, so all bad fields are
        // highlighted even though the alert names only one.
        Utils.switchValidityEditText(getActivity(), !b2 && !isNameEmpty, nameField, nameKey);
        Utils.switchValidityEditText(getActivity(), !b3 && !isSurnameEmpty, surnameField, nameKey);
        Utils.switchValidityEditText(getActivity(), !b4 && !(isTaxCodeEmpty || isTaxCodeLessThan16), taxCodeField, taxCodeKey);

        // The alert names the name field if it fails, else the surname if it fails, else the tax
        // code. For example, name "Mario", surname "" and tax code "ABC" produce the surname
        // message.
        if (b2 || b3 || b4 || isNameEmpty || isSurnameEmpty || isTaxCodeEmpty || isTaxCodeLessThan16) {

            // the first invalid field is reported

            String errorMessage = (!b2 && !isNameEmpty) ?

                    ((!b3 && !isSurnameEmpty) ?

                            getResources().getString(R.string.campo_non_corretto, getString(R.string.enroll_fiscal_code))

                            :

                            getResources().getString(R.string.campo_non_corretto, getString(R.string.enroll_surname))
                    )

                    :

                    getResources().getString(R.string.campo_non_corretto, getString(R.string.enroll_name));

            // Show alert error
            AlertUtils.show(v.getContext(), getResources().getString(R.string.dialog_alert), errorMessage);

            // On failed validation no service call is made and nothing is saved.
            return;
        }

        // verifica connessione
        if (NetworkUtils.isOnline(v.getContext())) {

            // check tax code
            CheckTaxCodeInput input = new CheckTaxCodeInput();
            input.setName(nameField.getText().toString().trim());
            input.setSurname(surnameField.getText().toString().trim());
            input.setTaxCode(taxCodeField.getText().toString().trim());
            // The dialog opened here stays up until onCheckTaxCodeSuccess or onCheckTaxCodeError
            // hides it.
            DialogUtils.show(getActivity(), 0);
            UserProfileServices.getInstance(getActivity()).getCheckTaxCodeService().checkTaxCode(input, this);
        } else {

            // Show alert error
            AlertUtils.show(v.getContext(), getResources().getString(R.string.dialog_alert),
                    getResources().getString(R.string.dialog_error_offline));
        }
    }

    @Override
    public void onCheckTaxCodeSuccess() {
        DialogUtils.hide();
        PreferencesManager preferencesManager = PreferencesManager.getInstance(getActivity());
        // Values are trimmed again from the live fields rather than taken from the request object.
        preferencesManager.setUserName(nameField.getText().toString().trim());
        preferencesManager.setUserSurname(surnameField.getText().toString().trim());
        preferencesManager.setTaxCode(taxCodeField.getText().toString().trim());
        // Hands control to the host through step.stepInsertPhoneNumber, passing false.
        step.stepInsertPhoneNumber(false);
    }

    @Override
    public void onCheckTaxCodeError(ErrorBean errorBean) {

        DialogUtils.hide();

        // Any service error is reported as a tax code problem. The errorBean content is not shown
        // to the user.
        Utils.switchValidityEditText(getActivity(), false, taxCodeField, taxCodeKey);
        AlertUtils.show(getActivity(), getResources().getString(R.string.warning), getResources().getString(R.string.campo_non_corretto, getString(R.string.enroll_fiscal_code)));
    }


}
