/*
 * Confirmation screen for a regenerated passcode: the confirm button fetches the profile, then
 * hands the passcode back to the calling activity as its result and finishes it. The passcode is
 * kept both in a field and in the fragment arguments.
 */
package com.quarino.youp2p.activity.settings;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.RegeneratePassCodeActivity;
import com.quarino.youp2p.activity.callback.GetProfilePlusCallback;
import com.quarino.youp2p.utils.ProfileP2PPlus;

import it.zalravel.mobile.common.security.services.output.ProfileP2PPlusOutput;

public class RegeneratePassCodeConfirmFragment extends Fragment {


    private String passCode;

    /**
     * The code also goes into the arguments because a fragment recreated by the system keeps its
     * arguments but not its field values; onCreateView reads it back from there.
     */
    public static RegeneratePassCodeConfirmFragment getInstance(String passCode) {
        RegeneratePassCodeConfirmFragment edit = new RegeneratePassCodeConfirmFragment();
        edit.passCode = passCode;
        Bundle args = new Bundle();
        args.putString("passCode", passCode);
        edit.setArguments(args);
        return edit;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_confirm_passcode_creation, container, false);
        if (getArguments() != null) {
            passCode = getArguments().getString("passCode");
        }
        Button btnConfirm = (Button)v.findViewById(R.id.btn_new_pass);
        btnConfirm.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // The result is set only after the profile fetch calls back.
                ProfileP2PPlus.getInstance(getActivity()).fetchProfileP2PPlus(new GetProfilePlusCallback() {
                    @Override
                    public void getProfilePlus(final ProfileP2PPlusOutput output) {
                        Intent data = new Intent();
                        data.putExtra("passCode",passCode);

                        // PASSCODE_RETURN is the result code the caller checks, with the code in
                        // the "passCode" extra.
                        getActivity().setResult(RegeneratePassCodeActivity.PASSCODE_RETURN, data);

                        // Finishing the host activity delivers the result to the caller.
                        getActivity().finish();

                    }});

            }
        });

        return v;
    }


}
