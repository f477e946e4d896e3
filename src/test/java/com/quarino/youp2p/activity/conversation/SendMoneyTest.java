/*
 * Sets up a bank client who is already inside a chat, then sends money twice from the
 * conversation's money screen: once within the balance and once over it. Each send is checked on
 * screen and in the backend balances. The one that succeeds is also checked in the newest stored
 * message. The static helper returns the device with the conversation on top, ready for the money
 * icon.
 */
package com.quarino.youp2p.activity.conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quarino.youp2p.JobSteps;
import com.quarino.youp2p.JobTest;
import com.quarino.youp2p.utils.db.DBHelper;
import com.quarino.youp2p.utils.db.DBMessageBean;

import backend.Backend;
import host.Device;

import java.math.BigDecimal;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J08: a bank client with a main account sends money to a contact from the chat, with the passcode; a payment over the balance is refused with the reason. */
@RunWith(RobolectricTestRunner.class)
public class SendMoneyTest extends JobTest {

	/** J03 for a bank client: home-banking login, the cards' terms and the main account, then J04 up to the chat with Bruno. */
	static Device plusUserInChat(Backend backend) throws Exception {
		Device device = new Device("3f1c2a9b7d4e5f61", "356938035643810");
		JobSteps.enrolBankClient(device, backend, "+393331234567", "24680");
		backend.credit("+393331234567", new BigDecimal("100"));
		backend.addUser("+393339999999", "Bruno", "Verdi");
		backend.deliverMessage("+393339999999", "+393331234567", "Ciao Mario");
		JobSteps.logIn(device, "24680");
		// Waiting for the received text confirms the chat row exists before it is tapped.
		assertTrue(device.texts(), device.waitFor("last_message: Ciao Mario", 10));
		device.tap("contact_name");
		assertTrue(device.current() instanceof ConversationActivity);
		return device;
	}

	@Test
	public void sendMoneyToAContact() throws Exception {
		Device device = plusUserInChat(backend);
		device.tap("exchange_money_icon");
		// a lone comma is no amount: the warning, and nothing is sent
		device.type("money_amount_payment", ",");
		device.tap("send_btn");
		assertTrue(device.texts(), device.waitFor("Inserisci un importo.", 5));
		device.tap("button1");
		// The amount uses a comma as the decimal separator: 100 minus 12,50 gives the 87,50 shown
		// as the payment limit.
		device.type("money_amount_payment", "12,50");
		device.type("txt_money_view", "Pizza");
		device.tap("send_btn");
		device.keys("24680");
		assertTrue(device.texts(), device.waitFor("payment_limits_amount: € 87,50", 5));
		assertFalse(device.dialogShown());
		assertEquals(new BigDecimal("87.50"), backend.balance("+393331234567"));
		assertEquals(new BigDecimal("12.50"), backend.balance("+393339999999"));
		List<DBMessageBean> stored = DBHelper.getInstance(RuntimeEnvironment.getApplication()).getAllMessages();
		// The payment is the newest stored row, after the received greeting.
		DBMessageBean payment = stored.get(stored.size() - 1);
		assertTrue(payment.isPayment());
		assertEquals("Pizza", payment.getText());
		// compareTo is used instead of equals because BigDecimal.equals also compares scale, and
		// the stored amount may carry a different one than 12.50.
		assertEquals(0, new BigDecimal("12.50").compareTo(payment.getAmount()));
		assertEquals("sent", 0, payment.getMessageState());

		// over the balance: the server's reason is shown
		device.tap("exchange_money_icon");
		// 200 is more than the 87.50 left, so the backend refuses it. Its reason is shown and the
		// balance is unchanged.
		device.type("money_amount_payment", "200");
		device.tap("send_btn");
		device.keys("24680");
		assertTrue(device.texts(), device.waitFor("Saldo insufficiente", 5));
		assertEquals(new BigDecimal("87.50"), backend.balance("+393331234567"));
	}
}
