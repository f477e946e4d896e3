/*
 * Base for the settings tests. Before each test it enrols the user with a fixed passcode, runs the
 * beforeLogIn hook, then logs in, and leaves device and prefs ready for the subclass. Subclasses
 * override beforeLogIn for data that must exist before login, and call openSettings to reach a
 * page by its position in the list.
 */
package com.quarino.youp2p.activity.settings;

import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.quarino.youp2p.JobSteps;
import com.quarino.youp2p.JobTest;
import com.quarino.youp2p.activity.SettingsActivity;
import com.quarino.youp2p.utils.PreferencesManager;

import host.Device;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The settings jobs start logged in, on the chat list. */
@RunWith(RobolectricTestRunner.class)
public abstract class SettingsJob extends JobTest {

	static final String PHONE = "+393331234567";

	Device device;
	PreferencesManager prefs;

	@Before
	public void logIn() throws Exception {
		device = new Device("3f1c2a9b7d4e5f60", "356938035643809");
		prefs = PreferencesManager.getInstance(RuntimeEnvironment.getApplication());
		JobSteps.enrol(device, backend, "Anna", "Bianchi", "BNCNNA85M41H501N", PHONE, "13579");
		beforeLogIn();
		JobSteps.logIn(device, "13579");
	}

	/**
	 * Empty by default; it runs after enrolment and before login.
	 */
	void beforeLogIn() throws Exception {
	}

	/** Taps "Impostazioni" in the bottom bar, then the entry of the settings list. */
	void openSettings(int entry) throws Exception {
		device.tapText("Impostazioni");
		device.settle(1);
		assertTrue(device.current() instanceof SettingsActivity);
		// performItemClick is given the position as both position and id with a null view, so the
		// entry opens without its row view being touched.
		device.view("settingsListView", ListView.class).performItemClick(null, entry, entry);
		device.settle(2);
	}
}
