/*
 * Shows a result screen that returns the step host to its main fragment. This happens when the
 * user taps anywhere on the screen, or on its own five seconds after the view is created.
 */
package com.quarino.youp2p.activity.settings.fundTransferFragments;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.IFuelOrSettingsStep;

import unnamed.StepFragment;

public class FundTransferEndFragment extends StepFragment<IFuelOrSettingsStep> {

    public static FundTransferEndFragment getInstance() {
        return new FundTransferEndFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.portafoglio_borsellino_rimborso_disponibilita_ok, container, false);


        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                step.returnToMainFragment();
            }
        });


        // A Handler created with no argument uses the current thread's looper, here the main
        // thread. After 5000 ms it triggers the same click listener, so both exits go through one
        // returnToMainFragment call.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                view.performClick();
            }
        }, 5000);
        return view;
    }
}
