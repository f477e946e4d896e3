/*
 * Shows the confirmation that the account was registered, and leaves it on a tap or after a delay.
 * Both routes run one click handler. It cancels the pending timer and reloads the extended
 * profile. Only when that fetch answers does it clear the reinstall flag and return to the main
 * step. onDestroyView cancels the timer so it cannot fire on a discarded view.
 */
package com.quarino.youp2p.activity.settings.registerIbanFullFragments;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.IFuelOrSettingsStep;
import com.quarino.youp2p.activity.callback.GetProfilePlusCallback;
import com.quarino.youp2p.utils.PreferencesManager;
import com.quarino.youp2p.utils.ProfileP2PPlus;

import it.zalravel.mobile.common.security.services.output.ProfileP2PPlusOutput;

import unnamed.StepFragment;

public class RegisterIbanFullStep4Fragment extends StepFragment<IFuelOrSettingsStep> {

	private Handler autoAdvanceHandler;
	private Runnable autoAdvance;

	public static RegisterIbanFullStep4Fragment getInstance(){
		RegisterIbanFullStep4Fragment singleton = new RegisterIbanFullStep4Fragment();
		return singleton;
	}
	
	@Override
	public View onCreateView(
			final LayoutInflater inflater,
			final ViewGroup container,
			final Bundle savedInstanceState) {

		final View v = inflater.inflate(R.layout.portafoglio_borsellino_rapporto_registrato, container, false);
		
		v.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Removing the callback first means a tap and the timer do not both start a
				// profile fetch.
				autoAdvanceHandler.removeCallbacks(autoAdvance);
				final ProfileP2PPlus profileP2PPlus = ProfileP2PPlus.getInstance(getActivity());
				profileP2PPlus.fetchProfileP2PPlus(new GetProfilePlusCallback() {
					@Override
					public void getProfilePlus(ProfileP2PPlusOutput plusOutput) {
						PreferencesManager.getInstance(getActivity()).setAppReinstallata(false);
						step.returnToMainFragment();
					}
				});
			}
		});
		
		// Auto-advances after 5000 ms through the same click path as a tap. A tap before then
		// cancels the pending auto-advance.
		autoAdvance = new Runnable() {
			@Override
			public void run() {
				v.performClick();
			}
		};
		// A Handler built here posts to the looper of the thread running onCreateView, so the
		// delayed click runs on the UI thread.
		autoAdvanceHandler = new Handler();
		autoAdvanceHandler.postDelayed(autoAdvance, 5000);
		
		return v;
	}

	@Override
	public void onDestroyView() {
		// The handler exists only after onCreateView has run, hence the null check.
		if (autoAdvanceHandler != null) {
			autoAdvanceHandler.removeCallbacks(autoAdvance);
		}
		super.onDestroyView();
	}

}
