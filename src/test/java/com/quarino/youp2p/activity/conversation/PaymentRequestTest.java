package com.quarino.youp2p.activity.conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quarino.youp2p.JobSteps;
import com.quarino.youp2p.JobTest;
import com.quarino.youp2p.utils.db.DBHelper;

import host.Device;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J09: a payment request from a contact is accepted in the chat with the passcode, and paid. */
@RunWith(RobolectricTestRunner.class)
public class PaymentRequestTest extends JobTest {

	@Test
	public void acceptAPaymentRequest() throws Exception {
		Device device = new Device("3f1c2a9b7d4e5f62", "356938035643811");
		JobSteps.enrol(device, backend, "Anna", "Bianchi", "BNCNNA85M41H501N", "+393331234567", "13579");
		backend.credit("+393331234567", new BigDecimal("50"));
		long id = backend.requestPayment("+393339999999", "+393331234567", new BigDecimal("20"), "Cena");
		JobSteps.logIn(device, "13579");
		assertTrue(device.texts(), device.waitFor("contact_name", 10));
		device.tap("contact_name");
		assertTrue(device.texts(), device.waitFor("message_text: Cena", 5));
		device.tap("accept_button");
		device.keys("13579");
		assertTrue(device.texts(), device.waitFor("Richiesta accettata", 5));
		assertFalse(device.dialogShown());
		assertEquals(new BigDecimal("30"), backend.balance("+393331234567"));
		assertEquals(new BigDecimal("20"), backend.balance("+393339999999"));
		assertEquals(1, DBHelper.getInstance(RuntimeEnvironment.getApplication()).getMessageFromServerId(id).getPaymentRequestState());
	}
}
