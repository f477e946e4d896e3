/*
 * Shows the first advice screen of a card substitution and forwards the request data to the next
 * step. It receives the recipient, address, postal code, city, administrative area, operation and
 * motivo as arguments and keeps them in fields. It makes no service call itself. Confirming opens
 * ChatCashCardSubstitutionAdvise2Fragment with the same seven values, and the back button hands
 * control to the activity's back handling.
 */
package com.quarino.youp2p.activity.settings.chatCashCardFragments;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.IFuelOrSettingsStep;

import unnamed.StepFragment;

public class ChatCashCardSubstitutionAdviseFragment extends StepFragment<IFuelOrSettingsStep> {

    /**
     * Bundle keys written by getInstance and read back in onCreate, so a key changed in one place
     * must be changed in the other.
     */
    private static final String RECIPIENT = "recipient";
    private static final String ADDRESS = "address";
    private static final String POSTAL_CODE = "postalCode";
    private static final String CITY = "city";
    private static final String ADMINISTRATIVE_AREA = "administrativeArea";
    private static final String OPERATION = "operation";
    private static final String MOTIVO = "motivo";

    /**
     * Held only so they can be passed on unchanged when the user confirms.
     */
    private String recipient;
    private String address;
    private String postalCode;
    private String city;
    private String administrativeArea;
    private String operation;
    private String motivo;

    /**
     * Values are kept in the arguments bundle so they survive recreation of the fragment by the
     * system.
     */
    public static ChatCashCardSubstitutionAdviseFragment getInstance(String recipient, String address, String postalCode, String city, String administrativeArea, String operation, String motivo) {
        ChatCashCardSubstitutionAdviseFragment fragment = new ChatCashCardSubstitutionAdviseFragment();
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
        // Assumes the fragment was built through getInstance; otherwise there are no arguments to
        // read.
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

        final View view = inflater.inflate(R.layout.portafoglio_carta_sostituzione_message1, container, false);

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
                // The values are passed in the same order as the next fragment's getInstance
                // parameters. Every parameter is a String, so swapping two of them would still
                // compile and would send the wrong data.
                final ChatCashCardSubstitutionAdvise2Fragment chatCashCardSubstitutionAdvise2Fragment = ChatCashCardSubstitutionAdvise2Fragment.getInstance(
                        recipient,
                        address,
                        postalCode,
                        city,
                        administrativeArea,
                        operation,
                        motivo);
                // Uses the same navigation call as the next step, so this screen remains reachable
                // through back.
                step.showFragment(chatCashCardSubstitutionAdvise2Fragment, null, false, null, null);
            }
        });

        return view;
    }
}
