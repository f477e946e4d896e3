/*
 * Shows the bank-transfer top-up screen. onCreateView requests the profile, whose result fills the
 * IBAN view through getProfilePlus, and sets up the payment-limits panel. The send-coordinates
 * button fetches the limits and shares a message with the IBAN and the bank-transfer charge limit
 * through Utils.sendToSocial.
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

public class BankTransferIncomingFragment extends Fragment implements GetProfilePlusCallback {

    private View v;
    /**
     * Empty until the profile arrives, so a tap on send before then shares an empty IBAN.
     */
    private String iban = "";

    public static BankTransferIncomingFragment getInstance() {
        BankTransferIncomingFragment bankTransferIncomingFragment = new BankTransferIncomingFragment();
        return bankTransferIncomingFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.portafoglio_ricarica_bonifico, container, false);

        // The result comes back to getProfilePlus, which uses v, so v is inflated first.
        ProfileP2PPlus.getInstance(getActivity()).getProfilePlus(this);

        RelativeLayout layout = (RelativeLayout)v.findViewById(R.id.payment_limits_layout);
        // Sets up the PaymentLimits instance for the bank-transfer position; sendCoordinate uses
        // the no-argument getInstance().
        PaymentLimits.getInstance(BankTransferIncomingFragment.this.getActivity(), layout, PaymentLimits.Position.RECHARGE_BY_BANK_TRANSFER).inflatePaymentLimits();

        v.findViewById(R.id.btn_send_coordinates).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendCoordinate();
            }
        });

        v.findViewById(R.id.back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        return v;
    }

    private void sendCoordinate() {
        PaymentLimits.getInstance().getPaymentLimits(new PaymentLimitsCallback() {
            @Override
            public void gotPaymentLimits(BalanceAndLimitsPlusOutput balanceAndLimitsPlusOutput) {

                // Falls back to zero when the limits, mobile limits or bonifico limit is null, so
                // the message then shows "0".
                BigDecimal limit = new BigDecimal(0);
                if (balanceAndLimitsPlusOutput != null && balanceAndLimitsPlusOutput.getLimits() != null && balanceAndLimitsPlusOutput.getLimits().getMobileLimits() != null && balanceAndLimitsPlusOutput.getLimits().getMobileLimits().getChargeBonificoLimit() != null) {
                    limit = balanceAndLimitsPlusOutput.getLimits().getMobileLimits().getChargeBonificoLimit();
                }

                // The format string gets the IBAN first and the limit second.
                String emailMessage = String.format(getResources().getString(R.string.send_email_text), iban, limit.toString());
                Utils.sendToSocial(BankTransferIncomingFragment.this.getActivity(), emailMessage, null);
            }
        });
    }

    @Override
    public void getProfilePlus(ProfileP2PPlusOutput profileP2PPlusOutput) {
        // A null profile leaves the IBAN field and the stored iban unchanged.
        if (profileP2PPlusOutput != null){
            iban = profileP2PPlusOutput.getIban();
            TextView ibanTextView = (TextView) v.findViewById(R.id.iban_textview);
            ibanTextView.setText(iban);
        }
    }
}
