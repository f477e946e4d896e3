/*
 * Confirmation shown after a card request. Tapping anywhere asks a still-running WalletActivity
 * host to reload from the server with flags true and false, then returns to the main fragment.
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

public class ChatCashCardDoneFragment extends StepFragment<IFuelOrSettingsStep> {

	public static ChatCashCardDoneFragment getInstance() {
		ChatCashCardDoneFragment cardDoneFragment = new ChatCashCardDoneFragment();
        return cardDoneFragment;
    }
	
	@TargetApi(Build.VERSION_CODES.M)
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.portafoglio_carta_richiesta_ok, container, false);
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Activity activity = getActivity();
				// The checks skip the reload request when the host is missing, closing or not a
				// WalletActivity. The return to the main fragment runs regardless.
				if (activity != null && !activity.isFinishing() && activity instanceof WalletActivity) {
					((WalletActivity) activity).setNeedToReloadFromServer(true, false);
				}

				step.returnToMainFragment();
			}
		});
		return view;
	}

	@Override
	public boolean allowBackPressed() {
		// Returns true, whereas the activation confirmation screens return false.
		return true;
	}
}
