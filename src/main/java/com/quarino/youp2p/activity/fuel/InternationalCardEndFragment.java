/*
 * Shows the confirmation after a card top-up, with the amount passed in through the fragment
 * arguments. A tap anywhere on the view, or an automatic tap 5 seconds later, reloads payment
 * limits through PaymentLimits and returns to the main fragment once they arrive.
 */
package com.quarino.youp2p.activity.fuel;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.IFuelOrSettingsStep;
import com.quarino.youp2p.activity.callback.PaymentLimitsCallback;
import com.quarino.youp2p.utils.PaymentLimits;

import it.zalravel.mobile.common.userprofile.services.output.BalanceAndLimitsPlusOutput;

import unnamed.StepFragment;

public class InternationalCardEndFragment extends StepFragment<IFuelOrSettingsStep> {
    private static final String AMOUNT = "amount";
    private String amount;

    /**
     * The amount travels in the arguments Bundle so that it is restored along with the fragment.
     */
    public static InternationalCardEndFragment getInstance(String amount) {
        InternationalCardEndFragment frag = new InternationalCardEndFragment();
        Bundle bundle = new Bundle();
        bundle.putString(AMOUNT, amount);
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is only populated when the instance comes from getInstance.
        amount = getArguments().getString(AMOUNT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.portafoglio_ricarica_carta_pagamento_ok, container, false);

        TextView message = (TextView) v.findViewById(R.id.result);
        // The amount is passed as the format argument of the localized success message.
        String formattedHtml = getResources().getString(R.string.atm_ricarica_rapp_predef_message_importo_ok, amount);
        message.setText(formattedHtml);

        v.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Limits are requested with true, and the flow moves on only inside the callback,
                // after the reload answers.
                PaymentLimits.getInstance().getPaymentLimits(true, new PaymentLimitsCallback() {
                    @Override
                    public void gotPaymentLimits(BalanceAndLimitsPlusOutput response) {
                        step.returnToMainFragment();
                    }
                });
            }
        });

        // Simulates a tap after 5000 ms, so the automatic path and a manual tap run the same
        // listener.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                v.performClick();
            }
        }, 5000);

        return v;
    }
}
