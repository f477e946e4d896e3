/*
 * Shows the first step of registering a refund account. One button opens the positions list,
 * another opens the account entry step, and a back button leaves the screen. The flag given to
 * getInstance travels in the arguments Bundle and is read back in onCreate. In the click handler
 * it decides whether the user must confirm a warning before going to the account entry step.
 */
package com.quarino.youp2p.activity.settings.registerIbanFullFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.IFuelOrSettingsStep;
import com.quarino.youp2p.activity.callback.ConfirmAlertDialogCallback;
import com.quarino.youp2p.activity.settings.registerIbanFragments.RegisterIbanStep1Fragment;
import com.quarino.youp2p.activity.settings.registerIbanFragments.YouWebGetPositionsFragment;
import com.quarino.youp2p.view.AlertUtils;

import unnamed.StepFragment;

public class RegisterIbanFullStep1Fragment extends StepFragment<IFuelOrSettingsStep> {

	private static final String FLAG = "rapportoYouWebAlreadySelected";
	private boolean rapportoYouWebAlreadySelected;

	/**
	 * Puts the flag in the arguments Bundle rather than in a field, so the framework restores it
	 * when it recreates the fragment. onCreate must run after this for the flag to be read.
	 */
	public static RegisterIbanFullStep1Fragment getInstance(boolean rapportoYouWebAlreadySelected){
		RegisterIbanFullStep1Fragment singleton = new RegisterIbanFullStep1Fragment();
		Bundle args = new Bundle();
		args.putBoolean(FLAG, rapportoYouWebAlreadySelected);
		singleton.setArguments(args);
		return singleton;
	}

	/** {@inheritDoc} */
	@Override
	public void onCreate(
			final Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Assumes the fragment was made through getInstance; otherwise getArguments has no Bundle
		// to read the flag from.
		Bundle args = getArguments();
		rapportoYouWebAlreadySelected = args.getBoolean(FLAG);
	}
	
	/** {@inheritDoc} */
	@Override
	public View onCreateView(
			final LayoutInflater inflater,
			final ViewGroup container,
			final Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.portafoglio_borsellino_rapporto_rimborso, container, false);

		v.findViewById(R.id.btn_bp_position).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				YouWebGetPositionsFragment registerIbanFragment = YouWebGetPositionsFragment.getInstance();
				step.showFragment(registerIbanFragment, null, false, null, null);
			}
		});
		
		v.findViewById(R.id.btn_other_position).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// When a relationship is already selected, the move to a different account waits
				// for the confirmation dialog. Only the pressOk callback moves on to the account
				// entry step.
				if(rapportoYouWebAlreadySelected){
					String title = getActivity().getResources().getString(R.string.warning);
					String message = getActivity().getResources().getString(R.string.portafoglio_borsellino_cambia_rapporto_yw);
					AlertUtils.showConfirmOperation(getActivity(),title, message, new ConfirmAlertDialogCallback() {
						@Override
						public void pressOk() {
							RegisterIbanStep1Fragment registerIbanStep1Fragment = RegisterIbanStep1Fragment.getInstance();
							step.showFragment(registerIbanStep1Fragment, null, false, null, null);
						}
					}, false);
				} else {
					RegisterIbanStep1Fragment registerIbanStep1Fragment = RegisterIbanStep1Fragment.getInstance();
					step.showFragment(registerIbanStep1Fragment, null, false, null, null);
				}
			}
		});
		
		
		v.findViewById(R.id.back_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getActivity().onBackPressed();
			}
		});

		
		return v;
	}

}
