package com.quarino.youp2p.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Build;
import android.support.v4.view.ViewPager;

import com.quarino.youp2p.JobTest;
import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.enroll.EnrollActivity;
import com.quarino.youp2p.application.YouP2PApplication;
import com.quarino.youp2p.utils.PreferencesManager;
import com.quarino.youp2p.utils.Utils;

import host.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J01: a new install starts from the manifest's launcher; the user refuses the permissions, allows them when the app
 * asks again, and the home carousel leads to enrolment with them granted.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends JobTest {

	@Test
	public void permissionsRefusedOnceThenAllowedReachEnrolment() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		assertEquals(YouP2PApplication.class, app.getClass());
		Device device = new Device("3f1c2a9b7d4e5f60", "356938035643809");
		device.refuse();
		assertEquals(SplashScreenActivity.class, device.launch().getClass());
		assertTrue(device.texts(), device.waitFor("message: " + app.getString(R.string.richiesta_permessi), 5));
		device.tap("button1");

		String firstTitle = app.getResources().getStringArray(R.array.carousel_content_title_array)[0];
		assertTrue(device.texts(), device.waitFor("guest_title: " + firstTitle, 5));
		assertEquals(4, device.view("pager_carousel", ViewPager.class).getAdapter().getCount());
		assertEquals("3f1c2a9b7d4e5f60", PreferencesManager.getInstance(app).getDeviceID());
		device.tap("btn_enroll");
		device.tap("termCheckBox1");
		device.tap("termCheckBox2");
		device.tap("button1");
		assertTrue(device.texts(), device.current() instanceof EnrollActivity && !device.dialogShown());
		assertEquals(0, Utils.getMissingPermission(app, Build.VERSION.SDK_INT, false).length);
	}
}
