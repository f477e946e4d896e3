/*
 * Enrols through the shared JobSteps helper, then does the first login from the welcome screen,
 * including one wrong passcode. The end state is read from the app's preferences: the enrolled
 * flag is set, and the phone number is stored with 00 in place of the leading plus. The device
 * stays on the enrolment activity until the right passcode is keyed.
 */
package com.quarino.youp2p.activity.enroll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quarino.youp2p.JobSteps;
import com.quarino.youp2p.JobTest;
import com.quarino.youp2p.utils.PreferencesManager;

import host.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J03 and J04: a new user enrols with the SMS code and a passcode, then logs in with it and lands on the chat list. */
@RunWith(RobolectricTestRunner.class)
public class EnrolmentTest extends JobTest {

	@Test
	public void enrolThenLogInWithThePasscode() throws Exception {
		Device device = new Device("3f1c2a9b7d4e5f60", "356938035643809");
		JobSteps.enrol(device, backend, "Anna", "Bianchi", "BNCNNA85M41H501N", "+393331234567", "13579");
		assertTrue(device.texts().contains("title_message: Benvenuta Anna!"));

		device.tap("enter");
		assertTrue(device.waitFor("title_passcode: Inserisci il passcode", 10));
		// This passcode differs from the one set at enrolment, so the prompt must come back
		// without leaving EnrollActivity.
		device.keys("24680");
		device.settle(2);
		assertTrue("a wrong passcode asks again: " + device.texts(), device.waitFor("title_passcode: Inserisci il passcode", 10));
		assertTrue(device.current() instanceof EnrollActivity);
		device.keys("13579");
		JobSteps.reachChatList(device);
		assertTrue(PreferencesManager.getInstance(RuntimeEnvironment.getApplication()).isEnrolled());
		assertEquals("00393331234567", PreferencesManager.getInstance(RuntimeEnvironment.getApplication()).getPhoneNumber());
	}
}
