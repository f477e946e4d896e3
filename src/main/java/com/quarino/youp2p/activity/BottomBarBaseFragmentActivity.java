/*
 * Offers the same bottom-bar navigation as BottomBarBaseActivity to screens built on
 * ActivityLayoutDecorator. Each handler starts its target screen without animation and then
 * finishes the screen that owns the tapped view.
 */
package com.quarino.youp2p.activity;

import android.content.Intent;
import android.view.View;

import com.quarino.youp2p.activity.contact.PhoneContactsActivity;
import com.quarino.youp2p.view.ActivityLayoutDecorator;

/**
 * Abstract, so subclasses inherit the five handlers, which have the public View-argument form that
 * layout onClick attributes can bind to.
 */
public abstract class BottomBarBaseFragmentActivity extends ActivityLayoutDecorator {
	/**
	 * The tapped view's context is cast to ActivityLayoutDecorator before finish is called. These
	 * handlers therefore suit only views inside such a screen, and any other context throws
	 * ClassCastException.
	 */
	public void launchChat(View v) {
		Intent intent = new Intent(this, MainActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
		startActivity(intent);
		// Zero enter and exit animations make the switch instant, and the call follows
		// startActivity so it affects this transition.
		overridePendingTransition(0, 0);
		((ActivityLayoutDecorator) v.getContext()).finish();
	}

	public void launchContact(View v) {
		Intent intent = new Intent(this, PhoneContactsActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
		startActivity(intent);
		overridePendingTransition(0, 0);
		((ActivityLayoutDecorator) v.getContext()).finish();
	}

	public void launchShops(View v) {
		Intent intent = new Intent(this, ShopsActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
		startActivity(intent);
		overridePendingTransition(0, 0);
		((ActivityLayoutDecorator) v.getContext()).finish();
	}

	public void launchWallet(View v) {
		Intent intent = new Intent(this, WalletActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
		startActivity(intent);
		overridePendingTransition(0, 0);
		((ActivityLayoutDecorator) v.getContext()).finish();
	}

	public void launchSettings(View v) {
		Intent intent = new Intent(this, SettingsActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
		startActivity(intent);
		overridePendingTransition(0, 0);
		((ActivityLayoutDecorator) v.getContext()).finish();
	}
}
