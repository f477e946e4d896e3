/*
 * Lets the user pick a reason for card substitution and then opens ChatCashCardFragment with it.
 * Building the view starts a request for the reasons. The success callback builds finalMotivations
 * with the localized cancel label at the end and attaches the click listeners. Picking an entry in
 * the dialog stores the reason in carrierCode and shows it in reasonText, or leaves both unchanged
 * for cancel. Confirming loads the profile through CreditCardP2PPlus and passes its address, zip
 * code and locality on with carrierCode.
 */
package com.quarino.youp2p.activity.settings.chatCashCardFragments;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.IFuelOrSettingsStep;
import com.quarino.youp2p.activity.callback.GetEditSettingsPlusCallback;
import com.quarino.youp2p.adapter.ListDialogAdapter;
import com.quarino.youp2p.utils.CreditCardP2PPlus;
import com.quarino.youp2p.view.AlertUtils;
import com.quarino.youp2p.view.DialogUtils;

import it.zalravel.mobile.common.creditcard.services.callbacks.SostitutionCreditCardCallback;
import it.zalravel.mobile.common.creditcard.services.output.CreditCardProfilePlusOutput;
import it.zalravel.mobile.common.creditcard.services.output.ReasonOutputList;
import it.zalravel.mobile.common.services.output.ErrorBean;

import java.util.ArrayList;

import unnamed.CreditCardServiceProvider;
import unnamed.StepFragment;

public class SubstitutionCreditCardFragment extends StepFragment<IFuelOrSettingsStep> implements SostitutionCreditCardCallback {

    /**
     * Localized cancel label, used both as the last picker entry and as the value that confirm
     * refuses.
     */
    private String CANCEL_STRING;
    /**
     * Reasons from the service followed by the cancel label, so reasons [A, B] become [A, B,
     * cancel].
     */
    private ArrayList<String> finalMotivations;
    /**
     * Last real reason picked, passed as the first argument to ChatCashCardFragment.getInstance.
     */
    private String carrierCode;
    private TextView reasonText;
    private Button confirmButton;

    public static SubstitutionCreditCardFragment getInstance() {
        return new SubstitutionCreditCardFragment();
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.portafoglio_carta_sostituzione, container, false);

        //set header buttons
        View backButton = view.findViewById(R.id.portafoglio_carta_richiesta_back_button);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        // Read before the reason request starts, because the success callback appends this label.
        CANCEL_STRING = getResources().getString(R.string.cancel);

        reasonText = (TextView) view.findViewById(R.id.reasonText);

        confirmButton = (Button) view.findViewById(R.id.confirmButton);

        DialogUtils.show(getActivity());

        // The reasonText and confirm listeners are attached only in the success callback, so
        // before a successful response neither control reacts to taps.
        CreditCardServiceProvider.getInstance(getActivity()).getSostitutionCreditCardService().getSostitutionReason(this);

        return view;
    }


    @Override
    public void onSostitutionCreditCardSuccess(ReasonOutputList reasonOutputList) {

        DialogUtils.hide();

        // A null response hides the progress dialog and attaches no listeners.
        if(reasonOutputList != null) {

            finalMotivations = new ArrayList<String>();

            for (String motivation : reasonOutputList.getReasonList()) {

                finalMotivations.add(motivation);
            }

            // The label goes last, so every index below it points to a real reason.
            finalMotivations.add(CANCEL_STRING);

            reasonText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    showMotivationsList();
                }
            });

            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Confirm is refused while reasonText shows the cancel label; the picker
                    // itself never writes that label into reasonText.
                    if (!CANCEL_STRING.equals(reasonText.getText().toString())) {

                        // The profile supplies the address fields, and a null profile means
                        // confirm does nothing.
                        CreditCardP2PPlus.getInstance(getActivity()).getEditSettingsFirst(new GetEditSettingsPlusCallback() {
                            @Override
                            public void getEditSettings(final CreditCardProfilePlusOutput creditCardProfilePlusOutput) {

                                if (null != creditCardProfilePlusOutput) {

                                    final ChatCashCardFragment chatCashCardFragment = ChatCashCardFragment.getInstance(carrierCode,
                                            false,
                                            creditCardProfilePlusOutput.getAddress(),
                                            creditCardProfilePlusOutput.getZipCode(),
                                            creditCardProfilePlusOutput.getLocality());

                                    step.showFragment(chatCashCardFragment, null, false, null, null);

                                }
                            }
                        });

                    }
                }
            });
        }
    }

    @Override
    public void onSostitutionCreditCardFailed(ErrorBean errorBean) {

        DialogUtils.hide();

        String message = getActivity().getResources().getString(R.string.dialog_error_title);
        AlertUtils.showAlert(getActivity(), message, errorBean);

        // Same rule as the movement list: the screen closes unless passCodeRequired is exactly
        // "true".
        if (errorBean.getPassCodeRequired() == null || (errorBean.getPassCodeRequired() != null && !errorBean.getPassCodeRequired().equals("true"))) {
            Activity finalActivity = getActivity();
            if (isAdded() && finalActivity != null) {
                finalActivity.onBackPressed();
            }
        }

    }

    private void showMotivationsList() {

        // The list is rebuilt from finalMotivations on each opening, so click positions match the
        // indexes of that list.
        final ListView listView = new ListView(getActivity());

        listView.setAdapter(new ListDialogAdapter(getActivity(), R.layout.custom_spinner, finalMotivations));

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());

        alertDialogBuilder.setView(listView);

        final AlertDialog alertDialog = alertDialogBuilder.create();

        // The dialog cannot be cancelled by back or an outside tap; it closes only when an entry
        // is picked.
        alertDialog.setCancelable(false);

        alertDialog.show();

        listView.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    public void onItemClick(
                            AdapterView<?> parent,
                            View view,
                            int position, long id) {

                        String selectedMotivation = finalMotivations.get(position);

                        // Choosing cancel keeps any earlier reason and disables confirm only when
                        // no reason has been chosen yet.
                        if (selectedMotivation.equals(CANCEL_STRING)) {

                            if (reasonText.getText() == null || reasonText.getText().toString().isEmpty()) {

                                confirmButton.setEnabled(false);

                            }
                        } else {

                            // only a real reason replaces the one already chosen
                            carrierCode = selectedMotivation;

                            confirmButton.setEnabled(true);

                            reasonText.setText(carrierCode);
                        }

                        // The dialog is dismissed after every pick, whether a reason or cancel.
                        alertDialog.dismiss();
                    }
                });

    }
}
