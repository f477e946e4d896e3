/*
 * Enrols step by step with the anonymous wallet declined, then deletes the account from the
 * account settings row. One wrong passcode and one right one are keyed. The test then waits until
 * no activity is current and checks the process exit code and the backend. A null balance for the
 * number shows the user is gone on the server side.
 */
package com.quarino.youp2p.activity.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.quarino.youp2p.JobSteps;
import com.quarino.youp2p.JobTest;

import host.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * J66: a user who enrolled without the anonymous wallet deletes the account; a wrong passcode is told and the pad takes
 * another try. The stand-in forgets the user and the app's process exits: the home screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class DeleteAccountTest extends JobTest {

	private static final String PHONE = "+393331234567";

	@Test
	public void theAccountIsDeleted() throws Exception {
		Device device = new Device("3f1c2a9b7d4e5f60", "356938035643809");
		JobSteps.startEnrolment(device, backend, "Anna", "Bianchi", "BNCNNA85M41H501N", PHONE);
		assertTrue(device.texts(), device.waitFor("btn_enroll_not_now", 30));
		// Declining the wallet opens a dialog whose positive button leads to the pad. There the
		// passcode is keyed twice, once to set it and once to confirm it.
		device.tap("btn_enroll_not_now");
		device.tap("button1");
		device.keys("13579");
		device.keys("13579");
		assertTrue(device.texts(), device.waitFor("Anna!", 10));
		JobSteps.logIn(device, "13579");

		device.tapText("Impostazioni");
		device.settle(1);
		device.tapRow("settingsListView", 1);
		device.tapText("Elimina account");
		device.tap("btnElimina");
		assertTrue(device.texts(), device.waitFor("Tutti i dati saranno cancellati. Confermi?", 10));
		device.tap("button1");
		assertTrue(device.texts(), device.waitFor("title_passcode: Inserisci il passcode", 10));
		device.keys("11111");
		device.settle(1);
		assertEquals("Passcode errato", ShadowToast.getTextOfLatestToast());

		device.keys("13579");
		// This polls for up to 20 seconds (100 steps of 0.2 seconds) until the app has no current
		// activity.
		for (int i = 0; i < 100 && device.current() != null; i++) {
			device.settle(0.2);
		}
		// Exit code 0 means the process ended normally.
		assertEquals(Integer.valueOf(0), device.exited());
		assertNull(backend.balance(PHONE));
	}
}
