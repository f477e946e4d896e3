/*
 * Lets the user enter an amount to recharge from the default account and sends it as a pay-in
 * request. When the view is created it draws the payment limits and asks ProfileP2PPlus for the
 * profile, whose position id and description fill the text naming the account to be charged. The
 * send button is enabled only for a positive number. Sending stores the amount text, shows a
 * progress dialog and calls payIn with this fragment as the callback. Both pay-in callbacks hide
 * the dialog and open RechargeDefaultAccountEndFragment with that stored amount.
 */
package com.quarino.youp2p.activity.fuel;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.IFuelOrSettingsStep;
import com.quarino.youp2p.activity.callback.GetProfilePlusCallback;
import com.quarino.youp2p.activity.settings.CertifiedIbanListFragment;
import com.quarino.youp2p.utils.PaymentLimits;
import com.quarino.youp2p.utils.ProfileP2PPlus;
import com.quarino.youp2p.utils.Utils;
import com.quarino.youp2p.view.DialogUtils;

import it.zalravel.mobile.chatcash.services.callbacks.PayInCallback;
import it.zalravel.mobile.chatcash.services.input.PayInInput;
import it.zalravel.mobile.common.security.services.output.ProfileP2PPlusOutput;
import it.zalravel.mobile.common.services.output.ErrorBean;

import java.math.BigDecimal;

import unnamed.ChatCashServiceProvider;
import unnamed.StepFragment;

public class RechargeDefaultAccountFragment extends StepFragment<IFuelOrSettingsStep>
        implements PayInCallback {

    /**
     * Amount text with its comma turned into a dot, set when send is pressed and null before then.
     * The pay-in callbacks hand it to the end screen, which parses it again.
     */
    protected String amount;

    public static RechargeDefaultAccountFragment getInstance() {
        RechargeDefaultAccountFragment fragment = new RechargeDefaultAccountFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v;
        v = inflater.inflate(R.layout.portafoglio_ricarica_rapporto_predefinito, container, false);
        RelativeLayout rlPaymentLimits = (RelativeLayout) v.findViewById(R.id.payment_limits_layout);
        PaymentLimits limits = PaymentLimits.getInstance(getActivity(), rlPaymentLimits, PaymentLimits.Position.RECHARGE_BY_DEFAULT_ACCOUNT);
        limits.inflatePaymentLimits();
        final Button sendButton = (Button) v.findViewById(R.id.btn_send);
        final TextView rechargeAccountText = (TextView) v.findViewById(R.id.recharge_account);
        final EditText text = (EditText) v.findViewById(R.id.recharge_amount);

        ProfileP2PPlus.getInstance(getActivity()).getProfilePlus(new GetProfilePlusCallback() {
            @Override
            public void getProfilePlus(ProfileP2PPlusOutput result) {
                // A null profile or an empty position id leaves the account text as inflated.
                if (result != null) {
                    String accountNumber = result.getPositionId();
                    if (accountNumber != null && accountNumber.length() > 0) {
                        String description = result.getPositionDescription();
                        // A null or empty description falls back to the masked
                        // account number.
                        if (description != null && !description.isEmpty()) {
                            // The first character of the position id picks the wording: "K" uses
                            // the card message and any other character uses the account message,
                            // both filled with the description.
                            String codProd = accountNumber.substring(0, 1);
                            if ("K".equals(codProd)) {
                                rechargeAccountText.setText(String.format(getString(R.string.atm_ricarica_rapp_predef_message_carta), description));
                            } else {
                                rechargeAccountText.setText(String.format(getString(R.string.atm_ricarica_rapp_predef_message_conto), description));
                            }
                        } else {
                            rechargeAccountText.setText(String.format(getString(R.string.atm_ricarica_rapp_predef_message), Utils.getStringObfuscate(accountNumber)));
                        }
                    }

                }
            }
        });
        // Input is limited by the shared amount filter from Utils.
        text.setFilters(new InputFilter[]{Utils.getAmountFilterForSingleEditText()});
        text.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's Done action triggers the send button as if it were tapped; any
                // other action returns false and is left to the default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {

                    sendButton.performClick();

                    return true;
                }
                return false;
            }
        });
        final TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the send button enabled only for a positive, parsable amount: "12,5"
                // becomes 12.5 and enables it, while "0" and "0,00" disable it. A lone "," becomes
                // ".", which throws NumberFormatException and disables the button; empty text
                // disables it too.
                try {
                    if (!s.toString().isEmpty()) {
                        double amount = Double.parseDouble(s.toString().replace(",", "."));
                        if (amount > 0) {
                            sendButton.setEnabled(true);
                        } else {
                            sendButton.setEnabled(false);
                        }
                    } else {
                        sendButton.setEnabled(false);
                    }
                } catch (NumberFormatException e) {
                    sendButton.setEnabled(false);
                }
            }
        };
        text.addTextChangedListener(textWatcher);


        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PayInInput input = new PayInInput();
                // Uses the same comma-to-dot conversion as the watcher, so "12,5" is sent as 12.5.
                amount = text.getText().toString().replace(",", ".");
                input.setAmount(new BigDecimal(amount));
                ChatCashServiceProvider.getInstance(getActivity()).getPayInService().payIn(input, RechargeDefaultAccountFragment.this);
                // The dialog stays up until onPayInSuccess or onPayInFailed hides it.
                DialogUtils.show(getActivity());
            }
        });

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The change button opens the certified IBAN list as the next step.
                CertifiedIbanListFragment fragment = CertifiedIbanListFragment.getInstance(false, true, 1);
                step.showFragment(fragment, null, false, null, null);
            }
        };
        v.findViewById(R.id.changeButton).setOnClickListener(listener);

        //BACK BUTTON
        v.findViewById(R.id.back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        return v;
    }

    @Override
    public void onPayInSuccess() {
        DialogUtils.hide();
        // A success shows the OK end screen with the stored amount and no error text.
        RechargeDefaultAccountEndFragment fragment = RechargeDefaultAccountEndFragment.getInstance(true, amount, "");
        step.showFragment(fragment, null, false, null, null);
    }

    @Override
    public void onPayInFailed(ErrorBean errorBean) {
        DialogUtils.hide();
        // A failure passes the ErrorBean's warning description as the error text; the end screen
        // hides its error view when that text is empty.
        RechargeDefaultAccountEndFragment fragment = RechargeDefaultAccountEndFragment.getInstance(false, amount, errorBean.getWarningDescription());
        step.showFragment(fragment, null, false, null, null);
    }
}
