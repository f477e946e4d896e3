/*
 * Shows a confirmation screen whose text is a string resource formatted with the user name stored
 * in PreferencesManager. Tapping ok_button sends the step host back to its main fragment.
 */
package com.quarino.youp2p.activity.settings.extinctionFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.IFuelOrSettingsStep;
import com.quarino.youp2p.utils.PreferencesManager;

import unnamed.StepFragment;

public class ExtinctionDoneFragment extends StepFragment<IFuelOrSettingsStep> {

    /**
     * Assigned only in onCreateView and then used to find the button and the text view.
     */
    private View rootView;

    /**
     * The fragment framework needs this public no-argument constructor to recreate the fragment;
     * getInstance simply calls it.
     */
    public ExtinctionDoneFragment() {
    }

    public static ExtinctionDoneFragment getInstance() {
        return new ExtinctionDoneFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.portafoglio_borsellino_estinzione_nosaldo, container, false);
        rootView.findViewById(R.id.ok_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                step.returnToMainFragment();
            }
        });

        TextView textView = (TextView)rootView.findViewById(R.id.info_text);
        // The stored user name fills the resource's format argument. It is read each time the view
        // is created, so a changed name appears the next time the view is inflated.
        String text = getActivity().getResources().getString(R.string.portafoglio_borsellino_estinzione_nosaldo_message, PreferencesManager.getInstance(getActivity()).getUserName());
        textView.setText(text);

        return rootView;
    }


}
