/*
 * Bottom-bar navigation for plain activities. Each of the five handlers starts its target screen
 * (chat, contacts, shops, wallet or settings), turns off the transition animation and finishes the
 * activity that owns the tapped view. Switching tabs therefore replaces the current screen instead
 * of stacking a new one on top of it.
 */
package com.quarino.youp2p.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.quarino.youp2p.activity.contact.PhoneContactsActivity;

/**
 * Abstract, so it serves only as a superclass, and screens that extend it inherit every handler
 * below.
 */
public abstract class BottomBarBaseActivity extends Activity {
	/**
	 * Public, void and taking one View, as layout android:onClick handlers require. The View is
	 * used only to reach its hosting activity, which is cast to Activity and finished.
	 */
	public void launchChat(View v) {
		Intent intent = new Intent(this, MainActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
		startActivity(intent);
		// Passing zero for both the enter and exit animation makes the switch instant. It comes
		// straight after startActivity so that it applies to this transition.
		overridePendingTransition(0, 0);
		((Activity) v.getContext()).finish();
	}

	public void launchContact(View v) {
		Intent intent = new Intent(this, PhoneContactsActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
		startActivity(intent);
		overridePendingTransition(0, 0);
		((Activity) v.getContext()).finish();
	}

	public void launchShops(View v) {
		Intent intent = new Intent(this, ShopsActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
		startActivity(intent);
		overridePendingTransition(0, 0);
		((Activity) v.getContext()).finish();
	}

	public void launchWallet(View v) {

		Intent intent = new Intent(this, WalletActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
		startActivity(intent);
		overridePendingTransition(0, 0);
		((Activity) v.getContext()).finish();
	}

	public void launchSettings(View v) {
		Intent intent = new Intent(this, SettingsActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
		startActivity(intent);
		overridePendingTransition(0, 0);
		((Activity) v.getContext()).finish();
	}
}
