/*
 * Changes the passcode from settings entry 0, then closes and relaunches the app to show the
 * change holds at login. After the wrong attempt, the three keys calls are, in order: the current
 * passcode, the new one and its confirmation. At the next login the old passcode must fail and the
 * new one must reach the chat list.
 */
package com.quarino.youp2p.activity.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quarino.youp2p.JobSteps;
import com.quarino.youp2p.activity.MainActivity;
import com.quarino.youp2p.activity.SettingsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * J58: a wrong current passcode is told and asked again; after the change the old passcode is refused at the next login and
 * the new one logs in.
 */
public class ChangePassCodeTest extends SettingsJob {

	@Test
	public void theNewPasscodeWorksAtTheNextLogin() throws Exception {
		openSettings(0);
		device.tap("cambio_passcode");
		device.keys("11111");
		device.settle(1);
		// The error appears as a toast, which is read through Robolectric's ShadowToast.
		assertEquals("a wrong current passcode is told and asked again", "Passcode errato", ShadowToast.getTextOfLatestToast());
		assertTrue(device.texts(), device.texts().contains("title_passcode: Inserisci il passcode"));
		device.keys("13579");
		device.keys("24680");
		device.keys("24680");
		assertTrue(device.texts(), device.waitFor("Passcode modificato", 10));
		// Back until the app closes (the bottom bar left Settings the task's only activity), then open it again.
		while (device.current() instanceof SettingsActivity) {
			device.back();
		}
		device.launch();
		assertTrue(device.texts(), device.waitFor("btn_enroll: Accedi", 5));
		device.tap("btn_enroll");
		assertTrue(device.texts(), device.waitFor("title_passcode: Inserisci il passcode", 10));
		device.keys("13579");
		device.settle(2);
		// Not reaching MainActivity after the old passcode means it was refused, and the pad takes
		// the next try.
		assertFalse("the old passcode is refused", device.current() instanceof MainActivity);
		device.keys("24680");
		JobSteps.reachChatList(device);
	}
}
