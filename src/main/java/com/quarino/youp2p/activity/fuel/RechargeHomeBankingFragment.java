/*
 * Shows the user's P2P card number for recharge by bank transfer and lets the user share it. The
 * view asks ProfileP2PPlus for the profile with this fragment as the callback, and getProfilePlus
 * writes the formatted pan into the view and keeps it in panP2P. The send button fetches the
 * payment limits and passes Utils.sendToSocial a text built from the formatted pan and the web
 * charge limit.
 */
package com.quarino.youp2p.activity.fuel;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.callback.GetProfilePlusCallback;
import com.quarino.youp2p.activity.callback.PaymentLimitsCallback;
import com.quarino.youp2p.utils.PaymentLimits;
import com.quarino.youp2p.utils.ProfileP2PPlus;
import com.quarino.youp2p.utils.Utils;

import it.zalravel.mobile.common.security.services.output.ProfileP2PPlusOutput;
import it.zalravel.mobile.common.userprofile.services.output.BalanceAndLimitsPlusOutput;

import java.math.BigDecimal;

/**
 * This fragment is shown when the recharge can be done by home banking
 */
public class RechargeHomeBankingFragment extends Fragment implements GetProfilePlusCallback {

    /**
     * Root view, kept so getProfilePlus can reach the code text view when the profile arrives
     * after onCreateView has returned.
     */
    private View v;
    /**
     * Starts empty, so a share made before the profile arrives, or when the profile has no pan,
     * uses an empty pan.
     */
    private String panP2P = "";

    public static RechargeHomeBankingFragment getInstance() {
        RechargeHomeBankingFragment fragment = new RechargeHomeBankingFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        v = inflater.inflate(R.layout.portafoglio_ricarica_home_banking, container, false);
        // The answer arrives in getProfilePlus, which fills the code text and panP2P.
        ProfileP2PPlus.getInstance(getActivity()).getProfilePlus(this);
        RelativeLayout rlPaymentLimits = (RelativeLayout) v.findViewById(R.id.payment_limits_layout);
        PaymentLimits limits = PaymentLimits.getInstance(getActivity(), rlPaymentLimits, PaymentLimits.Position.RECHARGE_BY_BANK_TRANSFER);
        limits.inflatePaymentLimits();
        v.findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendNumber();
            }
        });

        //BACK BUTTON
        v.findViewById(R.id.back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        return v;
    }

    /**
     * Get the limits and send them to social
     */
    private void sendNumber() {
        //Recupero il limite massimo di ricarica settato dal backend
        PaymentLimits.getInstance().
                getPaymentLimits(
                        new PaymentLimitsCallback() {
                            @Override
                            public void gotPaymentLimits(BalanceAndLimitsPlusOutput result) {
                                //Recupero il limite di ricarica da passare al servizio
                                BigDecimal limit = new BigDecimal(0);
                                // The limit stays 0 unless every level of the result down to the
                                // web charge limit is present, so a missing value shares 0 as the
                                // limit.
                                if (result != null && result.getLimits() != null &&
                                        result.getLimits().getMobileLimits() != null
                                        && result.getLimits().getMobileLimits().getChargeYouWebLimit() != null) {
                                    limit = result.getLimits().getMobileLimits().getChargeYouWebLimit();
                                }

                                // limit.toString() keeps the BigDecimal scale, e.g. 500.00 rather
                                // than 500. A fragment that left its activity sends nothing.
                                if (isAdded()) {
                                    String ccmessage = String.format(getResources().getString(R.string.send_email_recharge_home_banking), Utils.formatCreditCard(panP2P), limit.toString());
                                    Utils.sendToSocial(getActivity(), ccmessage, null);
                                }
                            }
                        }
                );
    }

    /**
     * Shows the user's pan
     *
     * @param profileP2PPlusOutput the pan in profileP2PPlusOutput
     */
    @Override
    public void getProfilePlus(ProfileP2PPlusOutput profileP2PPlusOutput) {
        // A null profile leaves the text untouched; a profile without a pan clears the text but
        // leaves panP2P as it was.
        if (profileP2PPlusOutput != null) {
            TextView rechargeCodeText = (TextView) v.findViewById(R.id.recharge_code_textview);
            if (profileP2PPlusOutput.getPanP2P()!= null) {
                panP2P = profileP2PPlusOutput.getPanP2P();
                String creditCard = Utils.formatCreditCard(panP2P);
                rechargeCodeText.setText(creditCard);
            }
            else {
                rechargeCodeText.setText("");
            }
        }
    }
}
