package com.quarino.youp2p.activity.enroll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quarino.youp2p.activity.MainActivity;
import com.quarino.youp2p.utils.PreferencesManager;

import backend.Backend;
import host.Device;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J03 and J04: a new user enrols with the SMS code and a passcode, then logs in with it and lands on the chat list. */
@RunWith(RobolectricTestRunner.class)
public class EnrolmentTest {

	private Backend backend;

	@Before
	public void startBackend() throws Exception {
		backend = Backend.start();
	}

	@After
	public void stopBackend() {
		backend.stop();
	}

	@Test
	public void enrolThenLogInWithThePasscode() throws Exception {
		Device device = new Device("3f1c2a9b7d4e5f60", "356938035643809");
		device.launch();
		device.settle(1);
		device.tap("btn_enroll");
		device.tap("termCheckBox1");
		device.tap("termCheckBox2");
		device.tap("button1");
		device.tap("personal_data_credentials_button");
		device.type("edit_enroll_name", "Anna");
		device.type("edit_enroll_surname", "Bianchi");
		device.type("edit_enroll_tax_code", "BNCNNA85M41H501N");
		device.tap("btn_enroll_continue");
		assertTrue(device.waitFor("btn_insert_code", 10));
		device.type("edit_enroll_tel", "+393331234567");
		device.tap("btn_insert_code");
		assertTrue(device.waitFor("btn_resend_code", 10));
		device.type("edit_enroll_verify_code_from_sms", backend.lastSms("+393331234567"));
		assertTrue(device.waitFor("recessioneCheck", 30));
		for (String box : new String[] {"contenutoInformativaCheck", "clausoleInformativaCheck", "documentazionePrecontrattualeCheck", "recessioneCheck"}) {
			device.tap(box);
		}
		device.tap("btn_enroll_continue");
		device.keys("13579");
		device.keys("13579");
		assertTrue(device.texts(), device.waitFor("title_message: Benvenuta Anna!", 10));

		device.tap("enter");
		assertTrue(device.waitFor("title_passcode: Inserisci il passcode", 10));
		device.keys("24680");
		device.settle(2);
		assertTrue("a wrong passcode asks again: " + device.texts(), device.waitFor("title_passcode: Inserisci il passcode", 10));
		assertTrue(device.current() instanceof EnrollActivity);
		device.keys("13579");
		for (int i = 0; i < 50 && !(device.current() instanceof MainActivity); i++) {
			device.settle(0.2);
		}
		assertEquals(MainActivity.class, device.current().getClass());
		assertTrue(PreferencesManager.getInstance(RuntimeEnvironment.getApplication()).isEnrolled());
		assertEquals("00393331234567", PreferencesManager.getInstance(RuntimeEnvironment.getApplication()).getPhoneNumber());
	}
}
