package com.quarino.youp2p.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.quarino.youp2p.R;
import com.quarino.youp2p.application.YouP2PApplication;
import com.quarino.youp2p.utils.PreferencesManager;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** J01: a new install starts from the manifest's launcher and, once the user allows the permissions, shows the home carousel. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void newInstallShowsTheHomeCarouselAfterThePermissions() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		assertEquals(YouP2PApplication.class, app.getClass());
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "3f1c2a9b7d4e5f60");
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
		String launcher = app.getPackageManager().queryIntentActivities(main, 0).get(0).activityInfo.name;
		Activity splash = Robolectric.buildActivity(Class.forName(launcher).asSubclass(Activity.class), main).setup().get();
		assertEquals(SplashScreenActivity.class, splash.getClass());

		ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
		assertNotNull("the first run asks for the permissions", asked);
		assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(app).getNextStartedActivity().getAction());
		shadowOf(app).grantPermissions(asked.requestedPermissions);
		int[] allowed = new int[asked.requestedPermissions.length];
		Arrays.fill(allowed, PackageManager.PERMISSION_GRANTED);
		splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, allowed);
		shadowOf(Looper.getMainLooper()).idle();

		Intent next = shadowOf(app).getNextStartedActivity();
		assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("3f1c2a9b7d4e5f60", PreferencesManager.getInstance(app).getDeviceID());

		Activity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
		ViewPager carousel = (ViewPager) home.findViewById(R.id.pager_carousel);
		assertEquals(4, carousel.getAdapter().getCount());
		assertEquals(app.getResources().getStringArray(R.array.carousel_content_title_array)[0],
				((TextView) home.findViewById(R.id.guest_title)).getText().toString());
	}
}
