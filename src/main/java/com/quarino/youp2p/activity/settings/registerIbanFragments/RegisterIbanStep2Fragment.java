/*
 * Second step of IBAN registration: receives name, surname, address, postal code and city as
 * fragment arguments, lets the user type the IBAN, and submits everything to the IBAN registration
 * service. getInstance stores the values in a Bundle and onCreate reads them back, so they survive
 * the system recreating the fragment. Continue, or Done on the keyboard, sends the request with
 * this fragment as callback while a dialog is shown. onRegisterIbanSuccess hides the keyboard and
 * moves to RegisterIbanStep3Fragment, while onRegisterIbanFailed shows the service error.
 */
package com.quarino.youp2p.activity.settings.registerIbanFragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.IFuelOrSettingsStep;
import com.quarino.youp2p.view.AlertUtils;
import com.quarino.youp2p.view.DialogUtils;

import it.zalravel.mobile.common.iban.services.callbacks.RegisterIbanCallback;
import it.zalravel.mobile.common.iban.services.input.RegisterIbanInput;
import it.zalravel.mobile.common.services.output.ErrorBean;

import unnamed.IbanServiceProvider;
import unnamed.StepFragment;

public class RegisterIbanStep2Fragment extends unnamed.StepFragment<IFuelOrSettingsStep> implements RegisterIbanCallback {

    private View v;
    private String name, surname, address, cap, city;
    private EditText ibanEdit;
    /**
     * These Bundle keys are shared by getInstance and onCreate, and both must use the same
     * constants for the values to round-trip.
     */
    private static final String NAME_STRING = "name";
    private static final String SURNAME_STRING = "surname";
    private static final String ADDRESS_STRING = "address";
    private static final String CAP_STRING = "cap";
    private static final String CITY_STRING = "city";

    public static RegisterIbanStep2Fragment getInstance(String name, String surname, String address, String cap, String city) {
        RegisterIbanStep2Fragment fragment = new RegisterIbanStep2Fragment();
        Bundle args = new Bundle();
        args.putString(NAME_STRING, name);
        args.putString(SURNAME_STRING, surname);
        args.putString(ADDRESS_STRING, address);
        args.putString(CAP_STRING, cap);
        args.putString(CITY_STRING, city);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceSTate) {
        super.onCreate(savedInstanceSTate);
        Bundle args = getArguments();
        // getString with a default returns the empty string when a key is absent or mapped to
        // null, so every field is non-null afterwards, for example a name that step 1 never
        // received.
        name = args.getString(NAME_STRING, "");
        surname = args.getString(SURNAME_STRING, "");
        address = args.getString(ADDRESS_STRING, "");
        cap = args.getString(CAP_STRING, "");
        city = args.getString(CITY_STRING, "");
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceSTate) {
        v = inflater.inflate(R.layout.portafoglio_borsellino_gestione_rapporto_iban, container, false);
        ibanEdit = (EditText) v.findViewById(R.id.ibanEditText);
        InputFilter AllCaps = new InputFilter.AllCaps();
        ibanEdit.setFilters(new InputFilter[]{AllCaps});
        ibanEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    v.findViewById(R.id.continueButton).performClick();
                    return true;
                }
                return false;
            }
        });
        // LengthFilter caps the text at 27 characters. Because setFilters replaces the whole
        // array, the earlier call with only AllCaps is superseded, so both filters must be listed
        // together here.
        InputFilter filter = new InputFilter.LengthFilter(27);
        // Keep the upper-case filter together with the length limit
        ibanEdit.setFilters(new InputFilter[]{AllCaps, filter});

        v.findViewById(R.id.continueButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String ibanString = ibanEdit.getText().toString();

                // Only completely empty text is rejected; any other input, upper-cased by the
                // filter and at most 27 characters long, is sent to the service as typed.
                if (!("").equals(ibanString)) {


                    RegisterIbanInput ibanInput = new RegisterIbanInput();
                    ibanInput.setAddress(address);
                    // The beneficiary is rebuilt from the two name parts joined by one space, so
                    // name A and surname B give "A B".
                    ibanInput.setBeneficiary(name + " " + surname);
                    ibanInput.setCity(city);
                    ibanInput.setZipCode(cap);
                    ibanInput.setIban(ibanString);
                    // The dialog shown here is hidden by DialogUtils.hide in both the success
                    // callback and the failure callback.
                    DialogUtils.show(getActivity());
                    IbanServiceProvider.getInstance(getActivity()).getIbanRegistrationService().registerIban(ibanInput, RegisterIbanStep2Fragment.this);
                } else {
                    AlertUtils.show(getActivity(), getActivity().getString(R.string.dialog_error_iban_fields_mandatory_title), getActivity().getString(R.string.dialog_error_iban_fields_mandatory));

                }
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
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ibanEdit.requestFocus();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(ibanEdit, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    public void onRegisterIbanSuccess() {
        DialogUtils.hide();
        Activity activity = getActivity();
        // The keyboard is hidden only while the fragment is attached, but the navigation to step 3
        // below runs in either case.
        if (isAdded() && activity != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(ibanEdit.getWindowToken(), 0);
        }
        RegisterIbanStep3Fragment fragment = RegisterIbanStep3Fragment.getInstance();
        step.showFragment(fragment, null, false, null, null);
    }

    @Override
    public void onRegisterIbanFailed(ErrorBean error) {
        DialogUtils.hide();
        // The alert is shown only while still attached.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        String title = activity.getResources().getString(R.string.dialog_error_title);
        AlertUtils.showAlert(activity, title, error);
    }
}
