/*
 * Runs the first step of a card top-up. The user types an amount, and confirming sends a VPOS
 * charge-init request with that amount. On success, the screen shows the fee and gross amount,
 * replaces the entry with the net amount, locks the field and rewires the confirm button. Pressing
 * it again opens InternationalCardWebFragment with the payment URL built from the response. A
 * failure shows an alert and clears the entry.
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
import com.quarino.youp2p.utils.PaymentLimits;
import com.quarino.youp2p.utils.Utils;
import com.quarino.youp2p.view.AlertUtils;
import com.quarino.youp2p.view.DialogUtils;

import it.zalravel.mobile.common.services.output.ErrorBean;
import it.zalravel.mobile.common.userprofile.services.callbacks.VPOSChargeInitCallback;
import it.zalravel.mobile.common.userprofile.services.output.VPOSChargeInitOutput;
import it.zalravel.mobile.common.utils.CommonUtils;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLDecoder;

import unnamed.StepFragment;
import unnamed.UserProfileServices;

public class InternationalCardFragment extends StepFragment<IFuelOrSettingsStep> implements VPOSChargeInitCallback {
    /**
     * Bound to the limits layout in this view, positioned for VPOS top-ups.
     */
    private PaymentLimits paymentLimits;
    private Button btnConfirmValue;
    private EditText importoEditText;
    private View v;

    public static InternationalCardFragment getInstance() {
        return new InternationalCardFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.portafoglio_ricarica_carta_pagamento, container, false);

        importoEditText = (EditText) v.findViewById(R.id.importo);
        btnConfirmValue = (Button) v.findViewById(R.id.btn_confirm_amount);

        RelativeLayout paymentLimitsLayout = (RelativeLayout) v
                .findViewById(R.id.payment_limits_layout);
        paymentLimits = PaymentLimits.getInstance(getActivity(), paymentLimitsLayout,
                PaymentLimits.Position.RECHARGE_BY_VPOS);
        // Limits are reloaded only when the previous load failed; otherwise the existing data is
        // inflated as is.
        if (PaymentLimits.lastLoadInError) {
            paymentLimits.loadPaymentLimits();
        }
        paymentLimits.inflatePaymentLimits();

        importoEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The confirm button is enabled only while the field has text.
                if (s.toString().isEmpty()) {
                    btnConfirmValue.setEnabled(false);
                } else {
                    btnConfirmValue.setEnabled(true);
                }
            }
        });

        importoEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard Done action acts like the confirm button, except on empty text,
                // where returning false leaves default handling in place.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (v.getText().toString().isEmpty()) {
                        return false;
                    } else {
                        btnConfirmValue.performClick();
                        return true;
                    }
                }
                return false;
            }
        });

        importoEditText.setFilters(new InputFilter[]{Utils.getAmountFilterForSingleEditText()});

        btnConfirmValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input becomes "0", and a decimal comma becomes a dot so BigDecimal can
                // parse it: "12,50" becomes "12.50".
                String importo = importoEditText.getText().toString().isEmpty() ? "0" : importoEditText.getText().toString()
                        .replace(",", ".");
                BigDecimal importoConErrori = new BigDecimal(importo);
                DialogUtils.show(getActivity());
                // The answer comes back to onVPOSChargeInitSuccess/Failed on this fragment.
                UserProfileServices.getInstance(getActivity()).getUserProfileService().getVPOSChargeInit(importoConErrori, true, InternationalCardFragment.this);

            }
        });

        View backButton = v.findViewById(R.id.back_button);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        return v;
    }

    @Override
    public void onVPOSChargeInitSuccess(final VPOSChargeInitOutput res) {
        DialogUtils.hide();
        // A fragment that left its activity before the answer came shows nothing.
        if (isAdded() && res != null && res.getGrossAmount() != null && res.getFees() != null) {
            final String lordo = String.valueOf(Utils.formatTwoDecimal(res.getGrossAmount(), false));
            final String commissione = String.valueOf(Utils.formatTwoDecimal(res.getFees(), false));
            // The net amount is gross minus fees; for example, gross 20.00 and fees 1.00 give
            // 19.00, which is also written into the amount field.
            final String netto = String.valueOf(Utils.formatTwoDecimal(res.getGrossAmount().subtract(res.getFees()), false));

            TextView lblCommissione = (TextView) v.findViewById(R.id.tara);
            lblCommissione.setVisibility(TextView.VISIBLE);
            lblCommissione.setText(getString(R.string.atm_ricarica_commission_description, commissione));
            TextView lblLordo = (TextView) v.findViewById(R.id.lordo);
            lblLordo.setVisibility(TextView.VISIBLE);
            lblLordo.setText(getString(R.string.refound_debit_card, lordo));
            importoEditText.setText(String.valueOf(Utils.formatTwoDecimal(res.getGrossAmount().subtract(res.getFees()), true)));

            // The field is locked, and the button now opens the payment page instead of calling
            // charge init again.
            importoEditText.setEnabled(false);
            btnConfirmValue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The entry is cleared and unlocked before moving on to the web step.
                        importoEditText.getEditableText().clear();
                        importoEditText.setEnabled(true);
                        // The success and failure callback URLs are appended as url and url_back
                        // parameters, and the whole string is then URL-decoded as UTF-8.
                        String encodedUrl = res.getUrl() + "&" + "url=" + res.getSuccessCallbackUrl() + "&" + "url_back=" + res.getFailureCallbackUrl();
                        String decodedUrl = URLDecoder.decode(encodedUrl, "UTF-8");
                        // The net amount, fee and operation code go to the web step, along with
                        // the raw callback URLs.
                        InternationalCardWebFragment fragment = InternationalCardWebFragment.getInstance(decodedUrl, res.getSuccessCallbackUrl(),
                                res.getFailureCallbackUrl(), netto, commissione, res.getOperationCode());
                        step.showFragment(fragment, null, false, null, null);
                    } catch (UnsupportedEncodingException e) {
                        CommonUtils.printStackTrace(e);
                    }
                }
            });
        }
    }

    @Override
    public void onVPOSChargeInitFailed(ErrorBean error) {
        DialogUtils.hide();
        // A fragment that has already left its activity shows nothing.
        if (isAdded()) {
            String title = getString(R.string.servizio_error_vpos);
            AlertUtils.showAlert(getActivity(), title, error);
            // Clearing the text disables the button through the watcher, and the button is also
            // disabled explicitly.
            importoEditText.setText("");
            btnConfirmValue.setEnabled(false);
        }

    }
}
