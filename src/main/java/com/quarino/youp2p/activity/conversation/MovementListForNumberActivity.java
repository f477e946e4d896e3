/*
 * Shows the transaction movements for one chat contact, or a general list when no number is
 * passed. onCreate reads the phone number and contact name from the launching intent and builds
 * the title from them. It then shows a progress dialog and picks one of three service requests.
 * The success or failure callback hides the dialog and either fills the list or shows the load
 * error. Tapping a row slides between its summary and detailed layouts.
 */
package com.quarino.youp2p.activity.conversation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.TranslateAnimation;
import android.webkit.CookieSyncManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.quarino.youp2p.R;
import com.quarino.youp2p.adapter.MovementListAdapter;
import com.quarino.youp2p.utils.Utils;
import com.quarino.youp2p.view.AlertUtils;
import com.quarino.youp2p.view.DialogUtils;

import it.zalravel.mobile.chatcash.services.callbacks.MovementListCallback;
import it.zalravel.mobile.chatcash.services.input.TransactionsPlusInput;
import it.zalravel.mobile.chatcash.services.output.TransactionsOutput;
import it.zalravel.mobile.common.services.output.ErrorBean;

import unnamed.ChatCashServiceProvider;

public class MovementListForNumberActivity extends Activity implements MovementListCallback {

	private ListView listView;
	/**
	 * Read from the intent extras "phoneNumber" and "contactName"; either may be null.
	 */
	private String contactName, phoneNumber;
	/**
	 * The empty-state view, which the failure callback also uses for the error message.
	 */
	private TextView testo;
	/**
	 * Refers to this activity once onCreate has run.
	 */
	private Context ctx;
	
	/**
	 * Overwritten on each row tap with that row's two layouts.
	 */
	private View descriptionLayout,fullLayout;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		ctx = this;

		setContentView(R.layout.movement_list_fragment);
		// Below API 21 the CookieSyncManager singleton has to be created before cookie syncing is
		// used; newer levels skip this step.
		if (Build.VERSION.SDK_INT < 21) {
			CookieSyncManager.createInstance(this);
		}
		
		Intent in = getIntent();
		phoneNumber = in.getStringExtra("phoneNumber");
		contactName = in.getStringExtra("contactName");
		// A non-empty contact name takes priority over the number. With an empty name and number
		// "5551234", the title becomes "Movimenti: 5551234"; with neither, it stays "Movimenti".
		String title= "Movimenti";
		
		if (contactName != null && contactName.length() > 0) {
			title = "Movimenti: "+contactName;
		}else {
			if (phoneNumber != null) {
				title  = "Movimenti: "+phoneNumber;
			}
		}
		((TextView)findViewById(R.id.activityTitle)).setText(title);
		
		listView = (ListView) findViewById(R.id.movementList);
		testo = (TextView) findViewById(R.id.noMovementTextView);
		DialogUtils.show(this);
		AlertUtils.hideDialogIfExist();
		// There are three request paths. A dynamic interlocutor fetches the plus list by card id,
		// any other number fetches that number's movements, and no number calls getMovementList
		// with null.
		if (phoneNumber != null) {
			if (Utils.isDynamicChatInterlocutor(phoneNumber)) {
				// Dynamic interlocutors carry the card id after a two-character prefix
				TransactionsPlusInput input= new TransactionsPlusInput();
				// For "AB1234", the card id sent is "1234".
				input.setIdCarta(phoneNumber.substring(2));
				ChatCashServiceProvider.getInstance(this).getMovementListService().getPlusMovementList(input, this);	
			} else {
				ChatCashServiceProvider.getInstance(this).getMovementListService().getMovementList(phoneNumber, this);
			}
		} else {
			ChatCashServiceProvider.getInstance(this).getMovementListService().getMovementList(null, this);
		}
	}

	/**
	 * Has a click-handler signature and just runs the standard back navigation.
	 */
	public void pressBack(View v){
		onBackPressed();
	}
	
	@Override
	public void onMovementListSuccess(TransactionsOutput output) {
		DialogUtils.hide();
		// A null output, a null list or an empty list all show the empty-state text; otherwise an
		// adapter is built over the transactions.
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
						// For a 480-pixel row, the detailed layout enters from x = -480 to 0 while
						// the summary leaves from 0 to 480 and is hidden.
						animationInFunction(fullLayout, -view.getWidth(), 0, 0, 0);
						descriptionLayout.setVisibility(View.GONE);
						animationInFunction(descriptionLayout, 0, view.getWidth(), 0, 0);
						fullLayout.setVisibility(View.VISIBLE);
					} else {
						// The reverse slide: the summary returns from the right edge and the
						// detailed layout exits to the left before being hidden.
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

	@Override
	public void onMovementListFailed(ErrorBean error) {
		DialogUtils.hide();
		// Any failure shows the error, hides the list and says in the empty-state text that the
		// movements could not be loaded.
		AlertUtils.showAlert(this, getResources().getString(R.string.movement_list_title), error);
		findViewById(R.id.movementList).setVisibility(View.GONE);
		testo.setText(getResources().getString(R.string.dialog_alert_error_movement_list));
		findViewById(R.id.noMovementTextView).setVisibility(View.VISIBLE);
	}

	/**
	 * Runs a 500 ms translation by the given pixel offsets; with fill-after off, the view snaps
	 * back to its laid-out position at the end.
	 */
	private void animationInFunction(View viewToAnimate, int fromXDelta,
			int toXDelta, int fromYDelta, int toYDelta) {
		TranslateAnimation animation = new TranslateAnimation(fromXDelta,
				toXDelta, fromYDelta, toYDelta);
		animation.setDuration(500);
		animation.setFillAfter(false);
		viewToAnimate.startAnimation(animation);
	}
}
