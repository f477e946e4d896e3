/*
 * Hides the title bar, shows the splash-screen layout, and on API levels below 21 creates the
 * CookieSyncManager instance.
 */
package com.quarino.youp2p.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.webkit.CookieSyncManager;

import com.quarino.youp2p.R;

public class BaseActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The no-title feature has to be requested before setContentView, or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.home_splashscreen);

		if (Build.VERSION.SDK_INT < 21){
			CookieSyncManager.createInstance(this);
		}
	}

}
