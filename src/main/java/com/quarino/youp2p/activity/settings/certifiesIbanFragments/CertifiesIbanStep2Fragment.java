/*
 * Shows the confirmation screen reached after step 1 succeeds; tapping anywhere on it or pressing
 * back returns the step host to its main fragment.
 */
package com.quarino.youp2p.activity.settings.certifiesIbanFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.IFuelOrSettingsStep;

import unnamed.StepFragment;

public class CertifiesIbanStep2Fragment extends StepFragment<IFuelOrSettingsStep>{

	public static CertifiesIbanStep2Fragment getInstance() {
		CertifiesIbanStep2Fragment certifiesIbanStep2Fragment = new CertifiesIbanStep2Fragment();
        return certifiesIbanStep2Fragment;
    }
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView;
		
		rootView = inflater.inflate(R.layout.portafoglio_borsellino_rapporto_registrato, container, false);
		rootView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				step.returnToMainFragment();
			}
		});
		return rootView;
	}

	@Override
	public boolean allowBackPressed() {
		// Handles back by navigating to the main fragment itself, then returns false.
		step.returnToMainFragment();
		return false;
	}

}
