/*
 * Lets the user choose the account that receives a refund of the given amount and fees. On a click
 * it loads the profile asynchronously. If the profile has a position different from the wallet id,
 * that position becomes the IBAN and the flow goes straight to FundTransferFragment. Otherwise it
 * shows a progress dialog and asks for the certified IBAN list. This fragment receives that result
 * as its callback and then moves to certification, to the transfer or to IBAN registration.
 */
package com.quarino.youp2p.activity.settings.extinctionFragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.IFuelOrSettingsStep;
import com.quarino.youp2p.activity.callback.GetProfilePlusCallback;
import com.quarino.youp2p.activity.settings.certifiesIbanFragments.CertifiesIbanStep1Fragment;
import com.quarino.youp2p.activity.settings.fundTransferFragments.FundTransferFragment;
import com.quarino.youp2p.activity.settings.registerIbanFragments.RegisterIbanStep1Fragment;
import com.quarino.youp2p.activity.settings.registerIbanFullFragments.RegisterIbanFullStep1Fragment;
import com.quarino.youp2p.utils.ProfileP2PPlus;
import com.quarino.youp2p.view.AlertUtils;
import com.quarino.youp2p.view.DialogUtils;

import it.zalravel.mobile.common.iban.services.callbacks.CertifiedIbanListCallback;
import it.zalravel.mobile.common.iban.services.output.CertifiedIbanListOutput;
import it.zalravel.mobile.common.security.services.output.ProfileP2PPlusOutput;
import it.zalravel.mobile.common.services.output.ErrorBean;

import unnamed.IbanServiceProvider;
import unnamed.StepFragment;

public class ExtinctionAskForRefundRapportoFragment extends StepFragment<IFuelOrSettingsStep> implements CertifiedIbanListCallback {

    /**
     * Bundle keys that getInstance writes and onCreate reads; the two must use the same keys.
     */
    private static final String AMOUNT = "amount";
    private static final String FEES = "fees";
    private static final String IBAN = "iban";

    /**
     * Filled in onCreate from the arguments. iban may later be replaced by the profile position or
     * by the first certified IBAN before executeProceed reads it.
     */
    private String amount;
    private String fees;
    private String iban;


    /**
     * The values travel in the arguments Bundle, so the framework restores them when it recreates
     * the fragment.
     */
    public static ExtinctionAskForRefundRapportoFragment getInstance(String amount, String fees, String iban) {
        ExtinctionAskForRefundRapportoFragment fragment = new ExtinctionAskForRefundRapportoFragment();
        Bundle bundle = new Bundle();
        bundle.putString(AMOUNT, amount);
        bundle.putString(FEES, fees);
        bundle.putString(IBAN, iban);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must be built through getInstance, because arguments is dereferenced here
        // without a null check.
        Bundle arguments = getArguments();
        amount = arguments.getString(AMOUNT);
        fees = arguments.getString(FEES);
        iban = arguments.getString(IBAN);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.portafoglio_borsellino_estinzione_consaldo, container, false);
        view.findViewById(R.id.select_rapporto).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The profile is requested again on every click, so each tap re-evaluates which
                // branch applies.
                ProfileP2PPlus.getInstance(getActivity()).getProfilePlus(new GetProfilePlusCallback() {
                    @Override
                    public void getProfilePlus(ProfileP2PPlusOutput profilePlusOutput) {
                        // chiamare direttamente il proceed se:
                        // positionId != null && !isEmpty e positionId != idBorsellino
                        if (profilePlusOutput != null && profilePlusOutput.getPositionId() != null && profilePlusOutput.getPositionId().length() > 0 && !profilePlusOutput.getPositionId().equals(profilePlusOutput.getIdBorsellino())) {
                            // All whitespace is removed, so a position such as "IT00 A123" becomes
                            // "IT00A123" before it is passed on.
                            iban = profilePlusOutput.getPositionId().replaceAll("(\\s|\\n)", "");
                            // eseguo la proceed con cio' che ho in memoria
                            executeProceed();
                        } else {
                            // effettuare il check dell'iban
                            // qui e' necessario andare in fase di check se c'è un iban valido
                            DialogUtils.show(getActivity());
                            // The dialog shown just above stays up until
                            // onCertifiedIbanListSuccess or onCertifiedIbanListFailed hides it.
                            IbanServiceProvider.getInstance(getActivity()).getIbanRegistrationService().certifiedIbanList(ExtinctionAskForRefundRapportoFragment.this);
                        }
                    }
                });
            }
        });
        view.findViewById(R.id.portafoglio_carta_richiesta_back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        return view;
    }

    @Override
    public void onCertifiedIbanListSuccess(CertifiedIbanListOutput output) {
        // Hiding the dialog first means it is gone on every branch below.
        DialogUtils.hide();
        // ed eseguire la proceed con quanto ricevuto
        if(output != null && output.getCertifiedIbanList() != null && output.getCertifiedIbanList().size() > 0) {
            // Only the first entry counts. Its IBAN replaces the current one before the state
            // check, so the certification step also receives it.
            iban = output.getCertifiedIbanList().get(0).getIban();

            // State "0" opens certification and "1" proceeds to the transfer. Any other value,
            // including null, goes back and shows a configuration alert.
            if("0".equals(output.getCertifiedIbanList().get(0).getStato())) {
                CertifiesIbanStep1Fragment ibanStep1Fragment = CertifiesIbanStep1Fragment.getInstance(iban);
                step.showFragment(ibanStep1Fragment, null, false, null, null);
            } else if("1".equals(output.getCertifiedIbanList().get(0).getStato())) {
                executeProceed();
            } else {
                // The activity is kept in a local variable so it can still build the alert after
                // onBackPressed navigates away.
                Activity activity = getActivity();
                if(isAdded() && activity != null) {
                    activity.onBackPressed();

                    // The alert is shown only while the fragment is still attached to its activity.
                    AlertUtils.show(activity, activity.getString(R.string.dialog_alert), activity.getString(R.string.dialog_error_iban_configuration_not_valid));
                }
            }
        } else {
            // start registerIbanStep1 o suo figlio
            ProfileP2PPlus.getInstance(getActivity()).getProfilePlus(new GetProfilePlusCallback() {
                @Override
                public void getProfilePlus(ProfileP2PPlusOutput profilePlusOutput) {
                    // With no profile the user is sent back. When HaveEligiblePositions is exactly
                    // "S" the full registration flow opens (created with false); any other value
                    // opens the basic registration step.
                    if(profilePlusOutput == null) {
                        getActivity().onBackPressed();
                    } else if("S".equals(profilePlusOutput.getHaveEligiblePositions())) {
                        RegisterIbanFullStep1Fragment ibanStep1Fragment = RegisterIbanFullStep1Fragment.getInstance(false);
                        step.showFragment(ibanStep1Fragment, null, false, null, null);
                    } else {
                        RegisterIbanStep1Fragment ibanStep1Fragment = RegisterIbanStep1Fragment.getInstance();
                        step.showFragment(ibanStep1Fragment, null, false, null, null);
                    }
                }
            });
        }
    }

    /**
     * Passes the current iban, an empty second value, amount, fees and true. Whichever path last
     * wrote iban decides the destination.
     */
    private void executeProceed() {
        FundTransferFragment nextFragment = FundTransferFragment.getInstance(iban, "", amount, fees, true);
        step.showFragment(nextFragment, null, false, null, null);
    }

    @Override
    public void onCertifiedIbanListFailed(ErrorBean errorBean) {
        DialogUtils.hide();
        // Hides the dialog from the click handler and shows a generic IBAN-list message with
        // errorBean. There is no navigation, so the user stays here and can tap again.
        String message = getActivity().getResources().getString(R.string.servizio_error_ibanlist);

        // display error
        AlertUtils.showAlert(getActivity(), message, errorBean);
    }
}
