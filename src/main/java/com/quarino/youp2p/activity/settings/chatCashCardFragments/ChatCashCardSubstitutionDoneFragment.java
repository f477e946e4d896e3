/*
 * Shows the success screen that closes a card substitution; a tap anywhere on it returns the step
 * to its main fragment.
 */
package com.quarino.youp2p.activity.settings.chatCashCardFragments;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.IFuelOrSettingsStep;

import unnamed.StepFragment;

public class ChatCashCardSubstitutionDoneFragment extends StepFragment<IFuelOrSettingsStep> {

    public static ChatCashCardSubstitutionDoneFragment getInstance() {
        return new ChatCashCardSubstitutionDoneFragment();
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.portafoglio_carta_sostituzione_ok, container, false);

        // The whole root view is the click target, and it takes the user out of the substitution
        // flow.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                step.returnToMainFragment();
            }
        });

        return view;
    }
}
