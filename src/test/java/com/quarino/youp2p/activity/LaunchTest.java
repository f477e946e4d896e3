/*
 * Runs one fresh install from launch to enrolment on a Device whose first permission prompt is
 * refused. Screen texts are compared with the app's own resources where possible, stored settings
 * through PreferencesManager, and the activity in front through device.current(), which is null
 * once back leaves the app. The second launch reuses the same device and application state.
 */
package com.quarino.youp2p.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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

import it.zalravel.mobile.chatcash.services.output.RetrieveDynamicChatOutputObject;

import host.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J01: a new install starts from the manifest's launcher; the user refuses the permissions, allows them when the app
 * asks again, and the home carousel leads to enrolment with them granted. J02: the guest swipes to the Donations page,
 * is warned and lands on the shops of the donations; the app opened again shows the carousel, and enrolment waits for
 * the first two terms ticked.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends JobTest {

	@Test
	public void permissionsRefusedOnceThenAllowedReachEnrolment() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// The manifest's application class is the one Robolectric instantiates.
		assertEquals(YouP2PApplication.class, app.getClass());
		Device device = new Device("3f1c2a9b7d4e5f60", "356938035643809");
		// refuse is set before launch, so the first permission request is denied and the app's own
		// prompt follows.
		device.refuse();
		assertEquals(SplashScreenActivity.class, device.launch().getClass());
		// After the refusal the app shows richiesta_permessi; button1 lets it ask again, and the
		// permissions are granted.
		assertTrue(device.texts(), device.waitFor("message: " + app.getString(R.string.richiesta_permessi), 5));
		device.tap("button1");

		String firstTitle = app.getResources().getStringArray(R.array.carousel_content_title_array)[0];
		assertTrue(device.texts(), device.waitFor("guest_title: " + firstTitle, 5));
		assertEquals(4, device.view("pager_carousel", ViewPager.class).getAdapter().getCount());
		// The first Device constructor argument is the ID the app stores for the device.
		assertEquals("3f1c2a9b7d4e5f60", PreferencesManager.getInstance(app).getDeviceID());

		// a swipe that settles on the third page
		device.view("pager_carousel", ViewPager.class).setCurrentItem(2);
		device.settle(0.5);
		assertTrue(device.texts(), device.texts().contains("guest_title: Fai una donazione"));
		device.tapText("Donazioni");
		// The guest warning is checked at once, without waiting; button1 accepts it and opens the
		// shops.
		assertTrue(device.texts(), device.texts().contains("message: " + app.getString(R.string.home_subtitle_guest_popup)));
		device.tap("button1");
		assertTrue(device.texts(), device.waitFor("function_text: Paga esercente", 10));
		assertEquals(ShopsActivity.class, device.current().getClass());
		// The shops screen receives DONAZIONI in its "dynamicType" extra.
		assertEquals(RetrieveDynamicChatOutputObject.DynamicChatOutputType.DONAZIONI, device.current().getIntent().getSerializableExtra("dynamicType"));
		device.back();
		// Back from the shops leaves no activity in front.
		assertNull(device.current());

		device.launch();
		assertTrue(device.texts(), device.waitFor("guest_title: " + firstTitle, 10));
		device.tap("btn_enroll");
		device.tap("termCheckBox1");
		device.tap("button1");
		// With only the first box ticked, button1 leaves the user on the HomeActivity with no
		// dialog open.
		assertTrue(device.texts(), device.current() instanceof HomeActivity && !device.dialogShown());
		device.tap("btn_enroll");
		device.tap("termCheckBox1");
		device.tap("termCheckBox2");
		device.tap("termCheckBox3");
		device.tap("button1");
		assertTrue(device.texts(), device.current() instanceof EnrollActivity && !device.dialogShown());
		assertTrue(PreferencesManager.getInstance(app).isDatiPersonaliUtilizzoChecked());
		// No permission is reported missing by the time enrolment opens.
		assertEquals(0, Utils.getMissingPermission(app, Build.VERSION.SDK_INT, false).length);
	}
}
