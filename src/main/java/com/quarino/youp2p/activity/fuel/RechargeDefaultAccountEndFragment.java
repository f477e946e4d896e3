/*
 * Shows the outcome of a recharge from the default account, choosing the OK or KO layout from the
 * success flag in its arguments. Both layouts show the amount, and the KO layout also shows the
 * error message or hides that view when the message is empty. The OK button returns to the main
 * fragment. After a success, it first reloads the payment limits and marks the WalletActivity for
 * a reload from the server.
 */
package com.quarino.youp2p.activity.fuel;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.IFuelOrSettingsStep;
import com.quarino.youp2p.activity.WalletActivity;
import com.quarino.youp2p.activity.callback.PaymentLimitsCallback;
import com.quarino.youp2p.utils.PaymentLimits;
import com.quarino.youp2p.utils.Utils;

import it.zalravel.mobile.common.userprofile.services.output.BalanceAndLimitsPlusOutput;

import java.math.BigDecimal;

import unnamed.StepFragment;

public class RechargeDefaultAccountEndFragment extends StepFragment<IFuelOrSettingsStep> {
    private static final String AMOUNT = "amount";
    private static final String ERROR = "errorMessage";
    private static final String FLAG = "success";

    private boolean success;
    private String amount;
    private String error;

    /**
     * Values are stored as Bundle arguments and read in onCreate; amount is text with a dot
     * decimal separator, because onCreateView parses it with BigDecimal.
     */
    public static RechargeDefaultAccountEndFragment getInstance(boolean success, String amount,
                                                                String errorMessage) {

        RechargeDefaultAccountEndFragment fragment = new RechargeDefaultAccountEndFragment();
        Bundle b = new Bundle();
        b.putBoolean(FLAG, success);
        b.putString(AMOUNT, amount);
        b.putString(ERROR, errorMessage);
        fragment.setArguments(b);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle b = getArguments();
        // Defaults apply only when a key is missing: a failure flag and empty strings. Callers
        // must always pass a numeric amount, because an empty one cannot be parsed by BigDecimal.
        success = b.getBoolean(FLAG, false);
        amount = b.getString(AMOUNT, "");
        error = b.getString(ERROR, "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v;

        if (success) {
            v = inflater.inflate(R.layout.portafoglio_ricarica_rapporto_predefinito_ok, container, false);
            TextView resultText = (TextView) v.findViewById(R.id.result);
            resultText.setText(getResources().getString(R.string.atm_ricarica_rapp_predef_message_importo_ok, Utils.formatTwoDecimal(new BigDecimal(amount), false)));
        } else {
            v = inflater.inflate(R.layout.portafoglio_ricarica_rapporto_predefinito_ko, container, false);
            TextView resultText = (TextView) v.findViewById(R.id.result);
            resultText.setText(getResources().getString(R.string.atm_ricarica_rapp_predef_message_importo_ko, Utils.formatTwoDecimal(new BigDecimal(amount), false)));
            TextView errorText = (TextView) v.findViewById(R.id.error_message);
            // An empty message hides the error view, leaving only the KO result text.
            if (error.isEmpty()) {
                errorText.setVisibility(View.GONE);
            } else {
                errorText.setText(error);
            }
        }

        final View.OnClickListener buttonListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (success) {
                    final Activity activity = getActivity();
                    // After a success, the button acts only when the activity is a WalletActivity
                    // that is not finishing. Navigation then waits for the limits callback, so the
                    // wallet is flagged for reload before returning to the main fragment.
                    if (activity != null && !activity.isFinishing() && activity instanceof WalletActivity) {

                        PaymentLimits.getInstance().getPaymentLimits(true, new PaymentLimitsCallback() {
                            @Override
                            public void gotPaymentLimits(BalanceAndLimitsPlusOutput result) {
                                // Update wallet
                                ((WalletActivity) activity).setNeedToReloadFromServer(true, true);
                                //Redirect to home page
                                step.returnToMainFragment();
                            }
                        });
                    }
                } else {
                    //Redirect to home page
                    step.returnToMainFragment();
                }
            }
        };

        v.findViewById(R.id.ok_button).setOnClickListener(buttonListener);

        return v;
    }
}
