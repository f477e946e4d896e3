/*
 * Hosts the contacts-and-groups picker in its container. The picker reads the uriString extra from
 * this activity's intent.
 */
package com.quarino.youp2p.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.contact.PhoneContactsNewGroupMoneyExchangeFragment;

/**
 * Picks the chat a picture is forwarded to: the contacts and groups list, whose adapter opens the
 * chosen chat with fromForward and the uriString extra this screen was started with.
 */
public class ForwardActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forward_container);
		// After recreation the fragment manager restores the picker itself, so adding it again
		// would put a second copy in the container.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.container, new PhoneContactsNewGroupMoneyExchangeFragment()).commit();
		}
	}
}
