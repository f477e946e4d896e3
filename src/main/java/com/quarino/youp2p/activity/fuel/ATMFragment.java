/*
 * Shows the ATM top-up screen and adapts it to the user's card status. onCreateView inflates the
 * layout, shows the payment-limits panel and asks ProfileP2PPlus for the profile, which comes back
 * to getProfilePlus; that method sets the texts and buttons from the card flag. For flags "N" and
 * "L" the send button starts executeProceed: it stores a timestamp, shows a passcode pad and sends
 * the passcode to the passcode service. onCheckPasscodeSuccess checks the same timestamp before
 * opening the next card step. For flag "P" a separate button shares the card PAN and the ATM limit
 * instead.
 */
package com.quarino.youp2p.activity.fuel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.IFuelOrSettingsStep;
import com.quarino.youp2p.activity.SettingsActivity;
import com.quarino.youp2p.activity.callback.GetEditSettingsPlusCallback;
import com.quarino.youp2p.activity.callback.GetProfilePlusCallback;
import com.quarino.youp2p.activity.callback.PassCodeCallback;
import com.quarino.youp2p.activity.callback.PaymentLimitsCallback;
import com.quarino.youp2p.activity.conversation.ConversationActivity;
import com.quarino.youp2p.activity.conversation.ConversationGroupActivity;
import com.quarino.youp2p.activity.settings.chatCashCardFragments.ChatCashCardActivationFragment;
import com.quarino.youp2p.activity.settings.chatCashCardFragments.ChatCashCardFragment;
import com.quarino.youp2p.utils.CreditCardP2PPlus;
import com.quarino.youp2p.utils.PassCodeUtils;
import com.quarino.youp2p.utils.PaymentLimits;
import com.quarino.youp2p.utils.ProfileP2PPlus;
import com.quarino.youp2p.utils.Utils;
import com.quarino.youp2p.view.AlertUtils;
import com.quarino.youp2p.view.DialogUtils;

import it.zalravel.mobile.common.creditcard.services.output.CreditCardProfilePlusOutput;
import it.zalravel.mobile.common.security.services.callbacks.CheckPasscodeCallback;
import it.zalravel.mobile.common.security.services.output.ProfileP2PPlusOutput;
import it.zalravel.mobile.common.security.services.output.TimestampOutput;
import it.zalravel.mobile.common.services.output.ErrorBean;
import it.zalravel.mobile.common.userprofile.services.output.BalanceAndLimitsPlusOutput;
import it.zalravel.mobile.common.utils.CommonUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.util.Date;

import unnamed.CryptoException;
import unnamed.EncryptionException;
import unnamed.SecurityServiceProvider;
import unnamed.StepFragment;

/**
 * Acts as its own callback for the profile request and for the passcode check, so both results
 * come back to this instance.
 */
public class ATMFragment extends StepFragment<IFuelOrSettingsStep> implements CheckPasscodeCallback, GetProfilePlusCallback {

    /**
     * Root view kept after onCreateView so getProfilePlus can look up views when the profile
     * result arrives.
     */
    private View v;
    private TextView bottomLabel;
    private Button sendButton;
    private TextView atmDescription;
    /**
     * Stays empty until a profile arrives; sendCoordinate puts it into the shared message.
     */
    private String panP2P = "";
    /**
     * Chooses which fragment opens after a good passcode: true opens ChatCashCardFragment, false
     * opens the activation fragment.
     */
    private boolean askChatCashCard = false;
    /**
     * Created in executeProceed and used again in both passcode callbacks to close the pad or show
     * alerts.
     */
    private PassCodeUtils passCodeUtils;
    /**
     * Set in executeProceed, sent with the passcode check, compared in onCheckPasscodeSuccess and
     * then reset to empty.
     */
    private String timestamp;

    /**
     * Needs no arguments; all content comes from the profile and limits calls.
     */
    public static ATMFragment getInstance(){
        ATMFragment atmFragment = new ATMFragment();
        return atmFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.portafoglio_ricarica_atm, container, false);

        bottomLabel = (TextView) v.findViewById(R.id.atm_label_bottom);

        sendButton = (Button) v.findViewById(R.id.btn_continue);

        atmDescription = (TextView) v.findViewById(R.id.atm_description);

        // The result goes to getProfilePlus, which reads v, so this call has to come after v is
        // inflated.
        ProfileP2PPlus.getInstance(getActivity()).getProfilePlus(this);

        RelativeLayout layout = (RelativeLayout)v.findViewById(R.id.payment_limits_layout);
        // Sets up the PaymentLimits instance for the ATM position; sendCoordinate later calls the
        // no-argument getInstance().
        PaymentLimits.getInstance(ATMFragment.this.getActivity(), layout, PaymentLimits.Position.RECHARGE_BY_ATM).inflatePaymentLimits();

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
                // Falls back to zero when any link in the limits chain is null, so the message
                // shows "0" instead of failing.
                BigDecimal limit = new BigDecimal(0);
                if (balanceAndLimitsPlusOutput != null && balanceAndLimitsPlusOutput.getLimits() != null && balanceAndLimitsPlusOutput.getLimits().getMobileLimits() != null && balanceAndLimitsPlusOutput.getLimits().getMobileLimits().getChargeATMLimit() != null) {
                    limit = balanceAndLimitsPlusOutput.getLimits().getMobileLimits().getChargeATMLimit();
                }
                // The format string gets the PAN first and the limit second, for example a null
                // MobileLimits yields the PAN followed by "0".
                String emailMessage = String.format(getResources().getString(R.string.send_pan_by_email_text),panP2P, limit.toString());
                Utils.sendToSocial(ATMFragment.this.getActivity(), emailMessage, null);
            }
        });
    }

    @Override
    public void getProfilePlus(ProfileP2PPlusOutput profileP2PPlusOutput) {
        // Closes any progress dialog still showing before the layout is changed.
        if (DialogUtils.isShown())
            DialogUtils.hide();

        // With a null profile the screen keeps the texts and buttons from the inflated layout.
        if (profileP2PPlusOutput != null){
            panP2P = profileP2PPlusOutput.getPanP2P();

            // Declared final so the card-settings callback below can set the formatted PAN on it.
            final TextView ibanTextView = (TextView) v.findViewById(R.id.iban_textview);

            // A null flag skips every branch, which also leaves the default layout in place.
            String flagCarta = profileP2PPlusOutput.getFlagCartaFisica();
            if (flagCarta != null) {
                if ("P".equals(flagCarta)) {// utente con carta fisica
                    CreditCardP2PPlus.getInstance(getActivity()).getEditSettingsFirst(new GetEditSettingsPlusCallback() {
                        @Override
                        public void getEditSettings(CreditCardProfilePlusOutput creditCardProfilePlusOutput) {
                            // Only a 16-character PAN is formatted; any other value leaves the
                            // text view as it was.
                            if (creditCardProfilePlusOutput.getPan() != null && creditCardProfilePlusOutput.getPan().length() == 16)
                                ibanTextView.setText(Utils.formatCreditCard(creditCardProfilePlusOutput.getPan()));
                        }
                    });
                    // This branch hides the passcode route completely and offers only the
                    // send-coordinates button.
                    bottomLabel.setVisibility(View.GONE);
                    sendButton.setVisibility(View.GONE);
                    atmDescription.setText(R.string.atm_ricarica_carta_info_message_carta);
                    final Button sendCoordinateBtn = (Button) v.findViewById(R.id.btn_send_coordinates);
                    sendCoordinateBtn.setVisibility(View.VISIBLE);
                    sendCoordinateBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            sendCoordinate();
                        }
                    });
                } else if ("N".equals(flagCarta)) { // utente senza carta fisica
                    atmDescription.setText(R.string.atm_ricarica_carta_info_message_borsellino);
                    bottomLabel.setText(getResources().getString(R.string.atm_ricarica_nocarta_message_attenzione));
                    sendButton.setText(getResources().getString(R.string.atm_ricarica_text_richiedi));
                    sendButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A tap here leads, after the passcode, to ChatCashCardFragment.
                            askChatCashCard = true;
                            executeProceed();
                        }
                    });
                } else if ("L".equals(flagCarta)) {// Attivare la carta
                    atmDescription.setText(R.string.atm_ricarica_carta_info_message_carta);
                    bottomLabel.setText(getResources().getString(R.string.atm_ricarica_noattiva_message_attenzione));
                    sendButton.setText(getResources().getString(R.string.atm_ricarica_text_attiva));
                    sendButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A tap here leads, after the passcode, to
                            // ChatCashCardActivationFragment, which is given the entered passcode.
                            askChatCashCard = false;
                            executeProceed();
                        }
                    });
                } else if ("R".equals(flagCarta)) {// in spedizione
                    atmDescription.setText(R.string.atm_ricarica_carta_info_message_carta);
                    bottomLabel.setText(getResources().getString(R.string.atm_ricarica_nospedita_message_attenzione));
                    sendButton.setText(getResources().getString(R.string.atm_ricarica_text_attiva));
                    // Disabled and given no listener, so this state only shows information.
                    sendButton.setEnabled(false);
                } else {
                    // Any other non-null flag value lands here and also disables the button.
                    atmDescription.setText(R.string.atm_ricarica_carta_info_message_senza_carta);
                    bottomLabel.setText(getResources().getString(R.string.atm_ricarica_fuoriorario_message_attenzione));
                    sendButton.setText(getResources().getString(R.string.atm_ricarica_text_attiva));
                    sendButton.setEnabled(false);
                }
            }

        }
    }

    private void executeProceed() {
        // Milliseconds since the epoch as text; it is stored so the server's timestamp reply can
        // be checked against it in onCheckPasscodeSuccess.
        timestamp = String.valueOf(new Date().getTime());
        // The profile is fetched again to find out whether the passcode pad must run in
        // temporary-passcode mode.
        ProfileP2PPlus.getInstance(getActivity()).getProfilePlus(new GetProfilePlusCallback() {
            @Override
            public void getProfilePlus(ProfileP2PPlusOutput profileP2PPlusOutput) {
                if (profileP2PPlusOutput != null) {
                    boolean isTemporary = Utils.isTemporaryPassCode(profileP2PPlusOutput);
                    passCodeUtils = new PassCodeUtils(getActivity(), new PassCodeCallback() {
                        @Override
                        public void gotPassCode(String passCode) {
                            DialogUtils.show(getActivity());
                            // The check reports back to this fragment, through
                            // onCheckPasscodeSuccess or onCheckPasscodeFailed.
                            SecurityServiceProvider.getInstance(getActivity()).getPassCodeService().checkPasscode("carta_fisica", passCode,timestamp, ATMFragment.this);
                        }
                    });
                    passCodeUtils.showPassCode(isTemporary, PassCodeUtils.PassCodeType.LOGIN);
                }
            }
        });
    }

    @Override
    public void onCheckPasscodeSuccess(TimestampOutput timestampOutput, String encryptedPassCode, String passCode) {
        // passCodeUtils was created in executeProceed before the check ran, so the pad can be
        // closed here.
        passCodeUtils.dismissPassCode();
        DialogUtils.hide();
        // The static flag is set on both success and failure.
        SettingsActivity.canChangeSetting = true;
        if (timestampOutput != null) {
            try {

                // The next step opens only if the timestamp check passes and no conversation
                // screen is visible; otherwise the user stays here.
                if (Utils.checkTimestampSecurity(getActivity(),timestampOutput, timestamp))
                    if(!ConversationActivity.isVisible && !ConversationGroupActivity.isVisible) {
                        // The choice uses askChatCashCard, which the button tap set before
                        // executeProceed.
                        StepFragment atmFragment = null;
                        if (askChatCashCard)
                            atmFragment = ChatCashCardFragment.getInstance();
                        else
                            atmFragment = ChatCashCardActivationFragment.getInstance(passCode);
                        // step comes from StepFragment and places the chosen fragment in the
                        // current flow.
                        step.showFragment(atmFragment, null, false, null, null);
                    }

            } catch (EncryptionException e) {
                // Each exception is only logged, so the user stays on this screen with no alert.
                CommonUtils.printStackTrace(e);
            } catch (IllegalStateException e) {
                CommonUtils.printStackTrace(e);
            } catch (CryptoException e) {
                CommonUtils.printStackTrace(e);
            } catch (UnsupportedEncodingException e) {
                CommonUtils.printStackTrace(e);
            } catch (IOException e) {
                CommonUtils.printStackTrace(e);
            }
        } else {
            // A reply with no timestamp shows the timestamp security alert instead of moving on.
            Utils.showAlertTimestampSecurity(getActivity());
        }
        // Cleared after every success, so another check needs a new executeProceed to set a fresh
        // timestamp.
        timestamp="" ;
    }


    @Override
    public void onCheckPasscodeFailed(ErrorBean error) {
        DialogUtils.hide();
        SettingsActivity.canChangeSetting = true;

        // The short error code is matched by its suffix: "EWA1" calls showAlert and "EWA2" calls
        // showAlertTentativiEsauriti, and both keep the pad open.
        if (error!=null && error.getErrorCodeShort().endsWith("EWA1"))
            passCodeUtils.showAlert();
        else if (error!=null && error.getErrorCodeShort().endsWith("EWA2"))
            passCodeUtils.showAlertTentativiEsauriti(error);
        else {
            // Any other error closes the pad if one was created.
            if (passCodeUtils != null)
                passCodeUtils.dismissPassCode();
            // A generic service alert appears only when the error does not report passCodeRequired
            // as "true"; a null error closes the pad and shows nothing else.
            if (error != null && !"true".equals(error.getPassCodeRequired())) {
                String errorMessage = null;
                errorMessage = this.getActivity().getResources().getString(R.string.servizio_error_passcode);
                AlertUtils.showAlert(getActivity(), errorMessage, error);
                DialogUtils.hide();
            }
        }

    }
}
