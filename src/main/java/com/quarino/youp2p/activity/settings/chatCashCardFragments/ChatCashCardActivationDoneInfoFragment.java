/*
 * Final screen of the card activation flow. Its continue button asks a still-running
 * WalletActivity host to reload from the server, passing true for both flags, then returns the
 * step host to its main fragment.
 */
package com.quarino.youp2p.activity.settings.chatCashCardFragments;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.IFuelOrSettingsStep;
import com.quarino.youp2p.activity.WalletActivity;

import unnamed.StepFragment;

public class ChatCashCardActivationDoneInfoFragment extends StepFragment<IFuelOrSettingsStep> {

	public static ChatCashCardActivationDoneInfoFragment getInstance() {
		ChatCashCardActivationDoneInfoFragment step2CardFragment = new ChatCashCardActivationDoneInfoFragment();
        return step2CardFragment;
    }
	
	@TargetApi(Build.VERSION_CODES.M)
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.portafoglio_carta_attivazione_ok2, container, false);
		view.findViewById(R.id.continueButtonCardSent).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Activity activity = getActivity();
				// The null, isFinishing and instanceof checks skip the reload request when the
				// host is missing, closing or another activity. The return to the main fragment
				// still happens.
				if (activity != null && !activity.isFinishing() && activity instanceof WalletActivity) {
					((WalletActivity) activity).setNeedToReloadFromServer(true, true);
				}

				step.returnToMainFragment();
			}
		});
		return view;
	}

	@Override
	public boolean allowBackPressed() {
		return false;
	}	
	
}
