/*
 * First step of IBAN registration: collects address, postal code and city from three text fields
 * and pairs them with the holder's name and surname, which arrive asynchronously from the profile
 * service through getProfilePlus. onCreateView wires the fields and buttons and starts the profile
 * request, and onViewCreated then focuses the address field and asks for the soft keyboard.
 * Pressing Continue, or Done on the city keyboard, reads the three fields and hands all five
 * values to RegisterIbanStep2Fragment through the step host.
 */
package com.quarino.youp2p.activity.settings.registerIbanFragments;

import android.content.Context;
import android.os.Bundle;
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
import com.quarino.youp2p.activity.callback.GetProfilePlusCallback;
import com.quarino.youp2p.utils.ProfileP2PPlus;

import it.zalravel.mobile.common.security.services.output.ProfileP2PPlusOutput;

import unnamed.StepFragment;

public class RegisterIbanStep1Fragment extends unnamed.StepFragment<IFuelOrSettingsStep> implements GetProfilePlusCallback {

    private View v;
    private String name, surname, address, cap, city;
    private EditText addressEdit, capEdit, cityEdit;

    public static RegisterIbanStep1Fragment getInstance() {
        return new RegisterIbanStep1Fragment();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceSTate) {
        v = inflater.inflate(R.layout.portafoglio_borsellino_gestione_rapporto, container, false);
        addressEdit = (EditText) v.findViewById(R.id.addressEditText);
        addressEdit.requestFocus();
        capEdit = (EditText) v.findViewById(R.id.capEditText);
        cityEdit = (EditText) v.findViewById(R.id.cityEditText);

        // The fragment itself is the callback, so name and surname stay null until getProfilePlus
        // runs; a Continue tap before then forwards nulls, which step 2 reads back as empty
        // strings.
        ProfileP2PPlus.getInstance(getActivity()).getProfilePlus(this);

        cityEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Done on the last field takes the same path as tapping Continue; any other action
                // returns false so the keyboard handles it normally.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    v.findViewById(R.id.continueButton).performClick();
                    return true;
                }
                return false;
            }
        });
        v.findViewById(R.id.continueButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text is read only at tap time, and empty fields are forwarded as empty strings.
                address = addressEdit.getText().toString();
                cap = capEdit.getText().toString();
                city = cityEdit.getText().toString();

                RegisterIbanStep2Fragment fragment = RegisterIbanStep2Fragment.getInstance(name, surname, address, cap, city);
                step.showFragment(fragment, null, false, null, null);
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
        addressEdit.requestFocus();
        // Once the view exists, focus is requested again and the keyboard is shown implicitly, so
        // the user can type the address straight away.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(addressEdit, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    public void getProfilePlus(ProfileP2PPlusOutput profile) {
        // A null profile leaves name, surname and the header unchanged; otherwise the two parts
        // are joined by one space, so name A and surname B show "A B".
        if (profile != null) {
            name = profile.getName();
            surname = profile.getSurname();
            ((EditText) v.findViewById(R.id.intestazioneTextView)).setText(name + " " + surname);
        }
    }
}
