/*
 * Loads the card's transaction movements and shows them in a list. onCreate shows a progress
 * dialog and asks the movement service for the card list, with this activity as the callback. The
 * success or failure callback then hides the dialog and either fills the list or shows an error.
 * Tapping a row slides between its summary and detailed layouts.
 */
package com.quarino.youp2p.activity.conversation;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.settings.chatCashCardFragments.MovementCardListFragment;
import com.quarino.youp2p.adapter.MovementListAdapter;
import com.quarino.youp2p.view.AlertUtils;
import com.quarino.youp2p.view.DialogUtils;

import it.zalravel.mobile.chatcash.services.callbacks.MovementListCallback;
import it.zalravel.mobile.chatcash.services.output.TransactionsOutput;
import it.zalravel.mobile.common.services.output.ErrorBean;

import unnamed.ChatCashServiceProvider;

public class MovementListForChatCashCard extends Activity implements MovementListCallback {

	private ListView listView;

	/**
	 * Reassigned on every row tap, so they always refer to the layouts of the row tapped most
	 * recently.
	 */
	View descriptionLayout,fullLayout;
	
	/**
	 * Builds a new MovementCardListFragment on each call, with no arguments set.
	 */
	public static MovementCardListFragment getInstance() {
		MovementCardListFragment fragment = new MovementCardListFragment();

		return fragment;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The title feature must be requested before setContentView; Android throws if content has
		// already been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.movement_list_fragment);
		listView = (ListView) findViewById(R.id.movementList);

		// Hidden again in both onMovementListSuccess and onMovementListFailed.
		DialogUtils.show(this);
		ChatCashServiceProvider.getInstance(this).getMovementListService()
				.getMovementListCard(null, this);
	}

	@Override
	public void onMovementListSuccess(TransactionsOutput output) {
		DialogUtils.hide();
		// A null output leaves the screen unchanged, while a non-null output with a null or empty
		// transaction list shows the empty-state text.
		if (output != null) {
			if (output != null && output.getTransactions() != null
					&& output.getTransactions().size() > 0) {
				MovementListAdapter adapter = new MovementListAdapter(this, output.getTransactions());
				listView.setAdapter(adapter);
				listView.setVisibility(View.VISIBLE);
				
				listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						descriptionLayout=view.findViewById(R.id.descriptionLayout);
						fullLayout=view.findViewById(R.id.fullLayout);
						
						// Slide between the summary and the detailed row layouts
						if (!fullLayout.isShown()) {
							// For a 480-pixel row, the detailed layout slides in from x = -480 to
							// 0 while the summary slides out from 0 to 480 and is hidden.
							animationInFunction(fullLayout, -view.getWidth(), 0, 0, 0);
							descriptionLayout.setVisibility(View.GONE);
							animationInFunction(descriptionLayout, 0, view.getWidth(), 0, 0);
							fullLayout.setVisibility(View.VISIBLE);
						} else {
							// The reverse slide: the summary comes back from the right edge and
							// the detailed layout leaves to the left before being hidden.
							animationInFunction(descriptionLayout, view.getWidth(), 0, 0, 0);
							fullLayout.setVisibility(View.GONE);
							animationInFunction(fullLayout, 0, -view.getWidth(), 0, 0);
							descriptionLayout.setVisibility(View.VISIBLE);
						}
					}
					
				});
			} else {
				findViewById(R.id.noMovementTextView).setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void onMovementListFailed(ErrorBean error) {
		DialogUtils.hide();
		AlertUtils.showAlert(this, getResources().getString(R.string.movement_list_title), error);
		// When the error's passcode flag is exactly "true", only the alert is shown; any other
		// value, null included, also puts the load-error message in the empty-state text.
		if (error.getPassCodeRequired() != null
				&& (error.getPassCodeRequired() != null && error
						.getPassCodeRequired().equals("true"))) {
			
		} else {
			TextView textView = (TextView) findViewById(R.id.noMovementTextView);
			textView.setText(getResources().getString(R.string.dialog_alert_error_movement_list));
			textView.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Translates the view by the given pixel offsets over 500 ms; with fill-after off, the view
	 * returns to its laid-out position when the animation ends.
	 */
	private void animationInFunction(View viewToAnimate, int fromXDelta,
			int toXDelta, int fromYDelta, int toYDelta) {
		TranslateAnimation animation = new TranslateAnimation(fromXDelta,
				toXDelta, fromYDelta, toYDelta);
		animation.setDuration(500);
		animation.setFillAfter(false);
		viewToAnimate.startAnimation(animation);
	}
		
	
	/**
	 * Has a click-handler signature and just runs the standard back navigation.
	 */
	public void pressBack(View v){
		onBackPressed();
	}
}
