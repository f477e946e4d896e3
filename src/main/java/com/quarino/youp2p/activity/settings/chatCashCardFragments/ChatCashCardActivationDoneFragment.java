/*
 * Shows the card-activation confirmation and moves on to ChatCashCardActivationDoneInfoFragment
 * when the user taps the screen or after 5000 ms, whichever comes first. The timer only performs a
 * click on the root view, so both routes run the same listener.
 */
package com.quarino.youp2p.activity.settings.chatCashCardFragments;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.IFuelOrSettingsStep;

import unnamed.StepFragment;

public class ChatCashCardActivationDoneFragment extends StepFragment<IFuelOrSettingsStep> {

	ChatCashCardActivationDoneFragment step2CardFragment;
	View view;
	Runnable runnable;
	/**
	 * Created along with the fragment, so posted callbacks run on the looper of the thread that
	 * constructed it.
	 */
	Handler handler = new Handler();
	
	
	public static ChatCashCardActivationDoneFragment getInstance() {
		ChatCashCardActivationDoneFragment step2CardFragment = new ChatCashCardActivationDoneFragment();
        return step2CardFragment;
    }
	
	@TargetApi(Build.VERSION_CODES.M)
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.portafoglio_carta_attivazione_ok1, container, false);
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Cancels the pending timer, so a tap just before it fires does not show the info
				// screen a second time.
				handler.removeCallbacks(runnable);
				ChatCashCardActivationDoneInfoFragment activationDoneInfoFragment = ChatCashCardActivationDoneInfoFragment.getInstance();
				step.showFragment(activationDoneInfoFragment, null, false, null, null);
			}
		});
		// advances automatically after a short delay
		runnable = new Runnable() {
			@Override
			public void run() {
				// Reuses the tap path instead of navigating directly, which keeps the timer
				// cancellation and navigation in one place.
				view.performClick();
			}
		};
		// The callback is removed once the user taps through or the view is destroyed.
		handler.postDelayed(runnable, 5000);
		return view;
	}
	
	@Override
	public void onDestroyView() {
		handler.removeCallbacks(runnable);
		super.onDestroyView();
	}

	@Override
	public boolean allowBackPressed() {
		return false;
	}	

}
