/*
 * Screen step that sends an amount to a stored IBAN after OTP confirmation or, in fromExtinction
 * mode, closes the anonymous wallet instead. getInstance packs the arguments into a Bundle, and
 * onCreate unpacks them into fields. onCreateView builds either a locked amount display or an
 * editable amount with live fee text, and the confirm button starts callOTP. The fragment is its
 * own callback for OTP generation, OTP check, fund transfer and wallet close, so control runs:
 * generate OTP, user enters code, checkOTP, then closeAnonymWallet or fundTransfer, with each
 * success ending on FundTransferEndFragment through step. idOtp, importo and passCodeUtilsOTP
 * carry state between these asynchronous replies.
 */
package com.quarino.youp2p.activity.settings.fundTransferFragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.IFuelOrSettingsStep;
import com.quarino.youp2p.activity.callback.GetProfilePlusCallback;
import com.quarino.youp2p.activity.callback.PassCodeCallback;
import com.quarino.youp2p.activity.callback.PaymentLimitsCallback;
import com.quarino.youp2p.activity.callback.ResendOTPCallback;
import com.quarino.youp2p.activity.settings.CertifiedIbanListFragment;
import com.quarino.youp2p.utils.PassCodeUtils;
import com.quarino.youp2p.utils.PaymentLimits;
import com.quarino.youp2p.utils.PreferencesManager;
import com.quarino.youp2p.utils.ProfileP2PPlus;
import com.quarino.youp2p.utils.Utils;
import com.quarino.youp2p.view.AlertUtils;
import com.quarino.youp2p.view.DialogUtils;

import it.zalravel.mobile.chatcash.services.callbacks.CloseAnonymWalletCallback;
import it.zalravel.mobile.chatcash.services.input.CloseAnonymWalletInput;
import it.zalravel.mobile.common.iban.services.callbacks.FundTransferCallback;
import it.zalravel.mobile.common.iban.services.input.FundTransferInput;
import it.zalravel.mobile.common.security.services.callbacks.CheckOTPCallback;
import it.zalravel.mobile.common.security.services.callbacks.GenerateOTPCallback;
import it.zalravel.mobile.common.security.services.impl.OTPServiceImpl;
import it.zalravel.mobile.common.security.services.input.CheckOtpInput;
import it.zalravel.mobile.common.security.services.output.ProfileP2PPlusOutput;
import it.zalravel.mobile.common.services.output.ErrorBean;
import it.zalravel.mobile.common.userprofile.services.callbacks.ConditionsCallback;
import it.zalravel.mobile.common.userprofile.services.output.BalanceAndLimitsPlusOutput;
import it.zalravel.mobile.common.userprofile.services.output.ConditionsOutput;

import java.math.BigDecimal;

import unnamed.ChatCashServiceProvider;
import unnamed.IbanServiceProvider;
import unnamed.SecurityServiceProvider;
import unnamed.StepFragment;
import unnamed.UserProfileServices;

/**
 * Each asynchronous service reply comes back into one of the success or failure methods below,
 * because the fragment itself is passed as the listener.
 */
public class FundTransferFragment extends StepFragment<IFuelOrSettingsStep> implements GenerateOTPCallback, CheckOTPCallback, FundTransferCallback,
        CloseAnonymWalletCallback {

    /**
     * Created anew on each callOTP. The check and generate-failure callbacks dismiss the code
     * dialog through it, so it must exist before those replies arrive.
     */
    private PassCodeUtils passCodeUtilsOTP;
    /**
     * Amount plus the outgoing transfer fee when the fee is fetched, or the bare amount for full
     * users. Only the text watcher sets it.
     */
    private BigDecimal totalAmount;
    private EditText importoEditText;
    private Button confirmButton;
    private String iban;
    private String ibanDesc;
    /**
     * Starts as the argument value. The confirm button overwrites it with the cleaned edit text,
     * and onCheckOTPSuccess parses it for the transfer.
     */
    private String importo;
    private String fees;
    /**
     * Set by onGenerateOTPSuccess. If the code is entered before that reply arrives, the check
     * input is sent without an id.
     */
    private String idOtp;
    /**
     * Selects the fixed-amount wallet-closing mode for the whole flow: layout, keyboard, and which
     * service runs after OTP.
     */
    private boolean fromExtinction;

    /**
     * Bundle keys shared by getInstance and onCreate. A mismatch would make onCreate fall back to
     * its defaults silently.
     */
    private static final String IBAN_STRING = "iban";
    private static final String IBAN_DESCR_STRING = "ibanDesc";
    private static final String IMPORTO_STRING = "importo";
    private static final String FEES_STRING = "fees";
    private static final String FROM_EXTINXTION = "fromExtinction";

    /**
     * Set asynchronously by the profile lookup in onCreateView. Until that reply arrives it stays
     * false, so early edits take the fee path.
     */
    private boolean isFullUser = false;

    /**
     * A null importo or fees becomes "0" here, so the BigDecimal parsing in fromExtinction mode
     * gets a number string.
     */
    public static FundTransferFragment getInstance(String iban, String ibanDesc, String importo, String fees, boolean fromExtinction) {

        FundTransferFragment fragment = new FundTransferFragment();

        Bundle b = new Bundle();
        b.putString(IBAN_STRING, iban);
        b.putString(IBAN_DESCR_STRING, ibanDesc);
        b.putString(IMPORTO_STRING, importo != null ? importo : "0");
        b.putString(FEES_STRING, fees != null ? fees : "0");
        b.putBoolean(FROM_EXTINXTION, fromExtinction);
        fragment.setArguments(b);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Assumes arguments were set, which holds when the fragment is built through getInstance.
        Bundle b = getArguments();
        iban = b.getString(IBAN_STRING, "");
        ibanDesc = b.getString(IBAN_DESCR_STRING, "");
        importo = b.getString(IMPORTO_STRING, "0");
        fees = b.getString(FEES_STRING, "0");
        fromExtinction = b.getBoolean(FROM_EXTINXTION, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.portafoglio_borsellino_rimborso_disponibilita, container, false);
        TextView ibanTextView = (TextView) v.findViewById(R.id.ibanTextView);
        final TextView taxCommentTextView = (TextView) v.findViewById(R.id.taxComment);
        importoEditText = (EditText) v.findViewById(R.id.importoEditText);
        confirmButton = (Button) v.findViewById(R.id.confirmButton);

        // The lookup runs in the background. isFullUser turns true only when the
        // eligible-positions flag equals "S" and the position id is non-empty.
        ProfileP2PPlus.getInstance(getActivity()).getProfilePlus(new GetProfilePlusCallback() {
            @Override
            public void getProfilePlus(ProfileP2PPlusOutput profileP2PPlusOutput) {
                if (profileP2PPlusOutput != null && profileP2PPlusOutput.getHaveEligiblePositions().equals("S") && profileP2PPlusOutput.getPositionId() != null
                        && profileP2PPlusOutput.getPositionId().length() > 0)
                    isFullUser = true;
            }
        });

        RelativeLayout paymentLimitsLayout = (RelativeLayout) v.findViewById(R.id.payment_limits_layout);

        // In this mode the amount and fee come from the arguments and are shown read-only. The
        // confirm button is enabled at once, with no amount validation.
        if (fromExtinction) {
            paymentLimitsLayout.setVisibility(View.GONE);

            taxCommentTextView.setText(getString(R.string.portafoglio_borsellino_rimborso_disponibilita_importo_predefinito_message1, Utils.formatTwoDecimal(new
                    BigDecimal(fees), true)));
            taxCommentTextView.setVisibility(View.VISIBLE);

            String ibanFormatted = Utils.getStringObfuscate(iban);
            ibanTextView.setText(String.format(getString(R.string.portafoglio_borsellino_rimborso_disponibilita_importo_predefinito_title), ibanFormatted));

            importoEditText.setText(Utils.formatTwoDecimal(new BigDecimal(importo), true));
            importoEditText.setEnabled(false);

            confirmButton.setEnabled(true);
        } else {

            // Limits are loaded for the refund position and drawn into paymentLimitsLayout only
            // when the load reply arrives.
            final PaymentLimits paymentLimits = PaymentLimits.getInstance(getActivity(), paymentLimitsLayout, PaymentLimits.Position.REFUND);
            paymentLimits.loadPaymentLimitsForRefund(new PaymentLimitsCallback() {
                @Override
                public void gotPaymentLimits(BalanceAndLimitsPlusOutput balanceAndLimitsPlusOutput) {
                    paymentLimits.inflatePaymentLimits();
                }
            });

            taxCommentTextView.setVisibility(View.GONE);

            if (!ibanDesc.isEmpty()) {
                if ("K".equals(iban.substring(0, 1))) {
                    ibanTextView.setText(String.format(getString(R.string.fund_transfer_step_1_card_message), ibanDesc));
                } else {
                    ibanTextView.setText(String.format(getString(R.string.fund_transfer_step_1_account_message), ibanDesc));
                }
            } else {
                String ibanFormatted = Utils.getStringObfuscate(iban);
                ibanTextView.setText(String.format(getString(R.string.fund_transfer_step_1_account_message_not_full), ibanFormatted));
            }

            importoEditText.setFilters(new InputFilter[]{Utils.getAmountFilterForSingleEditText()});

            // The keyboard Done action runs the same click handler as tapping confirm and consumes
            // the event. Other actions fall through to default handling.
            importoEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        confirmButton.performClick();
                        return true;
                    }
                    return false;
                }
            });

            importoEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        if (s != null) {
                            // A comma is accepted as decimal separator, so "10,50" becomes 10.50.
                            // Text that still fails to parse, including an empty field, lands in
                            // the catch and disables confirm.
                            final BigDecimal amount = new BigDecimal(s.toString().replace(",", "."));
                            // Zero or negative amounts disable confirm and hide the fee line.
                            if (amount.floatValue() > 0) {
                                confirmButton.setEnabled(true);

                                // For non-full users the outgoing fee is fetched through a
                                // conditions call on each edit. For example, 20 typed with a fee
                                // of 1 gives totalAmount 21. If the call fails, nothing on screen
                                // changes.
                                if (!isFullUser)
                                    UserProfileServices.getInstance(getActivity()).getConditionsService().getConditions(new ConditionsCallback() {
                                        @Override
                                        public void onConditionsSuccess(ConditionsOutput conditionsOutput) {

                                            totalAmount = amount.add(conditionsOutput.getBonificoInUscita());
                                            taxCommentTextView.setText(getString(R.string.portafoglio_borsellino_rimborso_disponibilita_importo_predefinito_message1, Utils.formatTwoDecimal(conditionsOutput.getBonificoInUscita(), true)));
                                            taxCommentTextView.setVisibility(View.VISIBLE);
                                        }

                                        @Override
                                        public void onConditionsFailed(ErrorBean bean) {

                                        }
                                    });
                                else {
                                    // Full users pay no fee, so the total equals the typed amount
                                    // and the fee line shows zero.
                                    totalAmount = amount;
                                    taxCommentTextView.setText(getString(R.string.portafoglio_borsellino_rimborso_disponibilita_importo_predefinito_message1, Utils.formatTwoDecimal(new BigDecimal(0), true)));
                                    taxCommentTextView.setVisibility(View.VISIBLE);
                                }


                            } else {
                                confirmButton.setEnabled(false);
                                taxCommentTextView.setVisibility(View.GONE);
                            }
                        } else {
                            confirmButton.setEnabled(false);
                            taxCommentTextView.setVisibility(View.GONE);
                        }
                    } catch (NumberFormatException e) {
                        confirmButton.setEnabled(false);
                        taxCommentTextView.setVisibility(View.GONE);
                    }
                }
            });
        }

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes any euro sign and spaces and turns commas into dots before the mandatory
                // check. An empty result shows the amount-required alert instead of starting OTP.
                importo = importoEditText.getText().toString().replace("€", "").replace(" ", "").replace(",", ".");
                if (importo == null || importo.isEmpty()) {
                    AlertUtils.show(getActivity(), getString(R.string.dialog_error_amount_fields_mandatory_title), getString(R.string
                            .dialog_error_amount_fields_mandatory));
                } else
                    callOTP();

            }
        });


        v.findViewById(R.id.changeButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the IBAN list as the next step, so the user can pick another destination.
                CertifiedIbanListFragment f = CertifiedIbanListFragment.getInstance(false, true, 1);
                step.showFragment(f, null, false, null, null);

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

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The keyboard is raised only in editable mode, since in fromExtinction mode the amount
        // field is disabled.
        if (!fromExtinction) {
            importoEditText.requestFocus();
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(importoEditText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    protected void callOTP() {
        // Requests a new OTP and opens the code entry dialog right away, without waiting for the
        // reply, so idOtp may be filled after the dialog appears. Resend calls this method again,
        // which builds a fresh dialog and replaces passCodeUtilsOTP.
        SecurityServiceProvider.getInstance(getActivity()).getOtpService().generateOTP(OTPServiceImpl.CardOperation.RIMBORSO, this);
        passCodeUtilsOTP = new PassCodeUtils(getActivity(), new PassCodeCallback() {
            @Override
            public void gotPassCode(String otp) {
                CheckOtpInput checkOtpInput = new CheckOtpInput();
                checkOtpInput.setCodeOTP(otp);
                if (idOtp != null) {
                    checkOtpInput.setIdOTP(idOtp);
                }
                // The progress dialog shown here is hidden by onCheckOTPSuccess or
                // onCheckOTPFailed.
                DialogUtils.show(getActivity());
                SecurityServiceProvider.getInstance(getActivity()).getOtpService().checkOTP(checkOtpInput, FundTransferFragment.this);
            }
        }, new ResendOTPCallback() {
            @Override
            public void onResendOTP() {
                callOTP();
            }
        });
        passCodeUtilsOTP.showPassCode(PassCodeUtils.PassCodeType.OTP);
    }

    @Override
    public void onGenerateOTPSuccess(String idOtp) {
        DialogUtils.hide();
        // Kept for the later checkOTP call made when the user submits the code.
        this.idOtp = idOtp;
    }

    @Override
    public void onGenerateOTPFailed(ErrorBean bean) {
        DialogUtils.hide();
        // Guards against a failure reply that arrives before callOTP has assigned the dialog
        // helper.
        if (passCodeUtilsOTP != null) {
            passCodeUtilsOTP.dismissPassCode();
        }

        //torno indietro
        final Activity ctx = getActivity();
        // The fragment may already be detached when the failure arrives, so the alert and going
        // back are skipped then.
        if (isAdded() && ctx != null) {
            String errorTitle = ctx.getResources().getString(R.string.dialog_error_title);
            AlertUtils.showAlert(ctx, errorTitle, bean);
            ctx.onBackPressed();
        }
    }

    @Override
    public void onCheckOTPSuccess() {
        // Closes the code dialog and progress, then starts the mode-specific call. Progress is
        // shown again afterwards and is hidden by the matching success or failure callback.
        passCodeUtilsOTP.dismissPassCode();
        DialogUtils.hide();
        if (fromExtinction) {
            CloseAnonymWalletInput input = new CloseAnonymWalletInput();
            // The wallet to close is identified only by the phone number stored in preferences.
            input.setPhoneNumber(PreferencesManager.getInstance(getActivity()).getPhoneNumber());
            ChatCashServiceProvider.getInstance(getActivity()).getAnonymWalletService().closeAnonymWallet(input, this);
        } else {
            FundTransferInput input = new FundTransferInput();
            input.setIban(iban);
            // Applies the same cleanup as the confirm button before parsing, so "15,00" becomes
            // 15.00.
            input.setImportValue(new BigDecimal(importo.replace("€", "").replace(" ", "").replace(",", ".")));
            IbanServiceProvider.getInstance(getActivity()).getIbanRegistrationService().fundTransfer(input, this);
        }
        DialogUtils.show(getActivity());
    }

    @Override
    public void onCheckOTPFailed(ErrorBean bean) {
        // The code dialog closes on failure, so a new OTP needs another press of confirm.
        passCodeUtilsOTP.dismissPassCode();
        DialogUtils.hide();
        String errorTitle = getActivity().getResources().getString(R.string.dialog_error_title);
        AlertUtils.showAlert(getActivity(), errorTitle, bean);
    }

    @Override
    public void onFundTransferSuccess() {
        DialogUtils.hide();

        // After a transfer the limits are reloaded with the true flag first, so the end screen
        // appears only once that reply arrives.
        PaymentLimits.getInstance().getPaymentLimits(true, new PaymentLimitsCallback() {
            @Override
            public void gotPaymentLimits(BalanceAndLimitsPlusOutput balanceAndLimitsPlusOutput) {
                showResults();
            }
        });
    }

    @Override
    public void onFundTransferFailed(ErrorBean bean) {
        DialogUtils.hide();
        String errorTitle = getActivity().getResources().getString(R.string.dialog_error_title);
        AlertUtils.showAlert(getActivity(), errorTitle, bean);
    }

    @Override
    public void onCloseAnonymWalletSuccess() {
        DialogUtils.hide();
        // Wallet closing skips the limits reload and moves straight to the end screen.
        showResults();
    }

    /**
     * Shared end step for both modes. It shows FundTransferEndFragment through step, called only
     * from the transfer and wallet-close success paths.
     */
    private void showResults() {
        FundTransferEndFragment fragment = FundTransferEndFragment.getInstance();
        step.showFragment(fragment, null, false, null, null);
    }

    @Override
    public void onCloseAnonymWalletError(ErrorBean errorBean) {
        // Hides progress and shows the service error. The user stays on this screen and can try
        // again.
        DialogUtils.hide();
        String errorTitle = getActivity().getResources().getString(R.string.dialog_error_title);
        AlertUtils.showAlert(getActivity(), errorTitle, errorBean);
    }
}
