/*
 * Shows the final confirmation step of a card substitution and, when the user confirms, proves the
 * request with a one-time code before sending it. The seven request values arrive as fragment
 * arguments and are copied into fields in onCreate. They are sent unchanged only after the code
 * check succeeds. Confirming calls callOTP, which asks the OTP service for a code and opens a
 * pass-code prompt. The entered code goes to checkOTP together with the id stored by
 * onGenerateOTPSuccess. A successful check sends the card request, whose success opens
 * ChatCashCardSubstitutionDoneFragment. The fields idOtp and passCodeUtilsOTP are shared between
 * callOTP and the service callbacks that follow it.
 */
package com.quarino.youp2p.activity.settings.chatCashCardFragments;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.IFuelOrSettingsStep;
import com.quarino.youp2p.activity.callback.PassCodeCallback;
import com.quarino.youp2p.activity.callback.ResendOTPCallback;
import com.quarino.youp2p.utils.PassCodeUtils;
import com.quarino.youp2p.view.AlertUtils;
import com.quarino.youp2p.view.DialogUtils;

import it.zalravel.mobile.common.creditcard.services.callbacks.RequestCreditCardCallback;
import it.zalravel.mobile.common.creditcard.services.input.RequestCreditCardInput;
import it.zalravel.mobile.common.security.services.callbacks.CheckOTPCallback;
import it.zalravel.mobile.common.security.services.callbacks.GenerateOTPCallback;
import it.zalravel.mobile.common.security.services.impl.OTPServiceImpl;
import it.zalravel.mobile.common.security.services.input.CheckOtpInput;
import it.zalravel.mobile.common.services.output.ErrorBean;

import unnamed.CreditCardServiceProvider;
import unnamed.SecurityServiceProvider;
import unnamed.StepFragment;

public class ChatCashCardSubstitutionAdvise2Fragment extends StepFragment<IFuelOrSettingsStep> implements GenerateOTPCallback, CheckOTPCallback, RequestCreditCardCallback {

    /**
     * Argument keys; each one must match between getInstance, which writes the bundle, and
     * onCreate, which reads it.
     */
    private static final String RECIPIENT = "recipient";
    private static final String ADDRESS = "address";
    private static final String POSTAL_CODE = "postalCode";
    private static final String CITY = "city";
    private static final String ADMINISTRATIVE_AREA = "administrativeArea";
    private static final String OPERATION = "operation";
    private static final String MOTIVO = "motivo";

    /**
     * Filled from the arguments in onCreate and copied into RequestCreditCardInput in
     * onCheckOTPSuccess.
     */
    private String recipient;
    private String address;
    private String postalCode;
    private String city;
    private String administrativeArea;
    private String operation;
    private String motivo;
    /**
     * Id of the generated code; null until onGenerateOTPSuccess runs, and replaced by the newest
     * id after a resend.
     */
    private String idOtp;
    /**
     * Replaced by a new prompt on every callOTP call; the callbacks always dismiss the most recent
     * one.
     */
    private PassCodeUtils passCodeUtilsOTP;

    /**
     * Values travel in the arguments bundle, which Android restores when it recreates the
     * fragment; null values are stored as null.
     */
    public static ChatCashCardSubstitutionAdvise2Fragment getInstance(String recipient, String address, String postalCode, String city, String administrativeArea, String operation, String motivo) {

        ChatCashCardSubstitutionAdvise2Fragment fragment = new ChatCashCardSubstitutionAdvise2Fragment();
        Bundle bundle = new Bundle();
        bundle.putString(RECIPIENT, recipient);
        bundle.putString(ADDRESS, address);
        bundle.putString(POSTAL_CODE, postalCode);
        bundle.putString(CITY, city);
        bundle.putString(ADMINISTRATIVE_AREA, administrativeArea);
        bundle.putString(OPERATION, operation);
        bundle.putString(MOTIVO, motivo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on the bundle set by getInstance, since a fragment made with the plain
        // constructor has no arguments here.
        final Bundle bundle = getArguments();
        recipient = bundle.getString(RECIPIENT);
        address = bundle.getString(ADDRESS);
        postalCode = bundle.getString(POSTAL_CODE);
        city = bundle.getString(CITY);
        administrativeArea = bundle.getString(ADMINISTRATIVE_AREA);
        operation = bundle.getString(OPERATION);
        motivo = bundle.getString(MOTIVO);
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.portafoglio_carta_sostituzione_message2, container, false);

        //set header buttons
        View backButton = view.findViewById(R.id.portafoglio_carta_richiesta_back_button);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        Button confirmButton = (Button) view.findViewById(R.id.confirmButton);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap starts a fresh code generation and a new prompt.
                callOTP();
            }
        });

        return view;
    }

    private void callOTP() {
        // The generation request is sent first, but the prompt opens at once without waiting for
        // onGenerateOTPSuccess.
        SecurityServiceProvider.getInstance(getActivity()).getOtpService().generateOTP(OTPServiceImpl.CardOperation.RICHIESTA_CARTA, this);
        passCodeUtilsOTP = new PassCodeUtils(getActivity(), new PassCodeCallback() {
            @Override
            public void gotPassCode(String OTP) {

                final CheckOtpInput checkOtpInput = new CheckOtpInput();
                checkOtpInput.setCodeOTP(OTP);
                // If the user answers before the generated id has arrived, the input is sent
                // without an id.
                if (idOtp != null) {
                    checkOtpInput.setIdOTP(idOtp);
                }
                // This progress dialog stays up through a successful check and is hidden only by
                // onCheckOTPFailed or by the card-request callbacks.
                DialogUtils.show(getActivity());

                SecurityServiceProvider.getInstance(getActivity()).getOtpService().checkOTP(checkOtpInput, ChatCashCardSubstitutionAdvise2Fragment.this);

            }
        }, new ResendOTPCallback() {
            @Override
            public void onResendOTP() {

                // A resend runs the whole flow again: it makes a new generation call and a new
                // prompt that replaces the field, and idOtp later takes the new id.
                callOTP();
            }
        });
        passCodeUtilsOTP.showPassCode(PassCodeUtils.PassCodeType.OTP);
    }

    @Override
    public void onGenerateOTPSuccess(String idOTP) {
        DialogUtils.hide();
        idOtp = idOTP;
    }

    @Override
    public void onGenerateOTPFailed(ErrorBean errorBean) {
        DialogUtils.hide();
        // The prompt can still be null if a failure is reported during the first generateOTP call,
        // before the assignment that follows it.
        if (passCodeUtilsOTP != null) {
            passCodeUtilsOTP.dismissPassCode();
        }

        // The activity is read once and checked with isAdded, so the alert and the back navigation
        // are skipped if the fragment was detached while the request was running.
        Activity finalActivity = getActivity();
        if (isAdded() && finalActivity != null) {
            String message = finalActivity.getResources().getString(R.string.dialog_error_title);
            AlertUtils.showAlert(finalActivity, message, errorBean);
            // A failed generation leaves this screen after the alert has been shown.
            finalActivity.onBackPressed();
        }
    }

    @Override
    public void onCheckOTPSuccess() {
        // The prompt is closed before the card request, while the progress dialog from gotPassCode
        // stays visible until a card-request callback hides it.
        passCodeUtilsOTP.dismissPassCode();
        // Field mapping: postalCode becomes the zip code, city the locality, administrativeArea
        // the province and motivo the reason.
        final RequestCreditCardInput requestCreditCardInput = new RequestCreditCardInput();
        requestCreditCardInput.setAddress(address);
        requestCreditCardInput.setZipCode(postalCode);
        requestCreditCardInput.setLocality(city);
        requestCreditCardInput.setOperationType(operation);
        requestCreditCardInput.setProvince(administrativeArea);
        requestCreditCardInput.setRecipient(recipient);
        requestCreditCardInput.setReason(motivo);

        CreditCardServiceProvider.getInstance(getActivity()).getRequestCreditCardService().requestCreditCard(requestCreditCardInput, this);
    }

    @Override
    public void onCheckOTPFailed(ErrorBean errorBean) {
        // The user stays on this screen after a failed check, and tapping confirm again requests a
        // brand-new code.
        passCodeUtilsOTP.dismissPassCode();
        DialogUtils.hide();

        String message = getActivity().getResources().getString(R.string.dialog_error_title);
        AlertUtils.showAlert(getActivity(), message , errorBean);
    }

    @Override
    public void onRequestCreditCardSuccess() {
        DialogUtils.hide();
        // On success the flow moves to the closing screen.
        step.showFragment(ChatCashCardSubstitutionDoneFragment.getInstance(), null, false, null, null);
    }

    @Override
    public void onRequestCreditCardFailed(ErrorBean errorBean) {
        DialogUtils.hide();

        // The user stays on this screen after a failed request, so a retry goes through the code
        // check again.
        String message = getActivity().getResources().getString(R.string.dialog_error_title);
        AlertUtils.showAlert(getActivity(), message, errorBean);
    }
}
