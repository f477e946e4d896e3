/*
 * Shows a fixed confirmation page with one button and no input. The message is set when the view
 * is built, and OK calls returnToMainFragment on step.
 */
package com.quarino.youp2p.activity.settings.registerIbanFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.IFuelOrSettingsStep;

import unnamed.StepFragment;

/**
 * Last step of the manual IBAN registration: the IBAN is registered and the certification code
 * is on its way. OK returns to the main fragment.
 */
public class RegisterIbanStep3Fragment extends StepFragment<IFuelOrSettingsStep> {

    /**
     * A new page on each call; it takes no arguments because nothing on it depends on the IBAN.
     */
    public static RegisterIbanStep3Fragment getInstance() {
        return new RegisterIbanStep3Fragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is kept in the inherited v, and this method also returns it.
        v = inflater.inflate(R.layout.portafoglio_borsellino_rapporto_atterraggio, container, false);

        TextView descriptionMessage = (TextView) v.findViewById(R.id.description_message);
        descriptionMessage.setText(R.string.portafoglio_borsellino_rapporto_predefinito_registrato);

        v.findViewById(R.id.ok_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                step.returnToMainFragment();
            }
        });
        return v;
    }
}
