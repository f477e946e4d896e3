/*
 * Credits the user's account and has the backend raise a payment request from another number. It
 * then follows the request from the pending counter in the chat list to acceptance in the
 * conversation. One wrong passcode comes first, so the test shows money moves only after the right
 * one. Afterwards both balances, the request's local state and the chat list are checked.
 */
package com.quarino.youp2p.activity.conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quarino.youp2p.JobSteps;
import com.quarino.youp2p.JobTest;
import com.quarino.youp2p.utils.PreferencesManager;
import com.quarino.youp2p.utils.db.DBHelper;

import host.Device;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J09: a payment request from a contact is accepted in the chat with the passcode (a wrong one is told), paid, and no longer waits. */
@RunWith(RobolectricTestRunner.class)
public class PaymentRequestTest extends JobTest {

	@Test
	public void acceptAPaymentRequest() throws Exception {
		Device device = new Device("3f1c2a9b7d4e5f62", "356938035643811");
		JobSteps.enrol(device, backend, "Anna", "Bianchi", "BNCNNA85M41H501N", "+393331234567", "13579");
		backend.credit("+393331234567", new BigDecimal("50"));
		// The returned id is the server's id for the request; the local row is looked up by it at
		// the end.
		long id = backend.requestPayment("+393339999999", "+393331234567", new BigDecimal("20"), "Cena");
		JobSteps.logIn(device, "13579");
		assertTrue(device.texts(), device.waitFor("contact_name", 10));
		assertTrue(device.texts(), device.waitFor("1 richiesta in attesa", 5));
		device.tap("contact_name");
		assertTrue(device.texts(), device.waitFor("message_text: Cena", 5));
		// the security settings come after the login: then the chat asks the passcode itself
		for (int i = 0; i < 50 && !PreferencesManager.getInstance(RuntimeEnvironment.getApplication()).askPassCodeOnPaymentRequestSingleChat(); i++) {
			// This waits up to ten seconds (50 steps of 0.2 seconds) and ends early once the
			// preference is set.
			device.settle(0.2);
		}
		device.tap("accept_button");
		device.keys("11111");
		assertTrue(device.texts(), device.waitFor("Passcode errato", 5));
		// button1 is the dialog's positive button. Closing the error leaves the request open, so
		// accept is tapped again.
		device.tap("button1");
		device.tap("accept_button");
		device.keys("13579");
		assertTrue(device.texts(), device.waitFor("Richiesta accettata", 5));
		assertFalse(device.dialogShown());
		// Paying 20 out of the 50 credited leaves 30, and the requester, never credited, now holds
		// exactly 20.
		assertEquals(new BigDecimal("30"), backend.balance("+393331234567"));
		assertEquals(new BigDecimal("20"), backend.balance("+393339999999"));
		// The local row found by the server id now carries payment request state 1.
		assertEquals(1, DBHelper.getInstance(RuntimeEnvironment.getApplication()).getMessageFromServerId(id).getPaymentRequestState());
		device.back();
		JobSteps.reachChatList(device);
		// No "in attesa" text anywhere in the list means the pending counter is gone.
		assertFalse(device.texts(), device.texts().contains("in attesa"));
	}
}
