/*
 * Shows one of two static layouts, chosen by a boolean passed in the fragment arguments, with a
 * back button that runs the activity's back handling.
 */
package com.quarino.youp2p.activity.fuel;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quarino.youp2p.R;

public class CommercialYouWebFragment extends Fragment {

    private static final String IS_BP_CLIENT = "isBPClient";
    private boolean isClient;

    /**
     * Stores the flag in the arguments Bundle so onCreate can read it again when the fragment is
     * recreated.
     */
    public static CommercialYouWebFragment getInstance(boolean isBPClient) {
        CommercialYouWebFragment commercialYouWebFragment = new CommercialYouWebFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(IS_BP_CLIENT, isBPClient);
        commercialYouWebFragment.setArguments(bundle);
        return commercialYouWebFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Missing arguments count as false, which selects the commercial layout.
        this.isClient = bundle != null ? bundle.getBoolean(IS_BP_CLIENT, false) : false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        // True selects the card-registration layout, and false selects the commercial one.
        if (isClient) {
            view = inflater.inflate(R.layout.portafoglio_registra_carte, container, false);
        } else {
            view = inflater.inflate(R.layout.portafoglio_registra_commerciale, container, false);
        }

        view.findViewById(R.id.back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        return view;
    }
}
