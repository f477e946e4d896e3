package com.quarino.youp2p.activity.conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.quarino.youp2p.JobSteps;
import com.quarino.youp2p.JobTest;
import com.quarino.youp2p.activity.GroupChatActivity;
import com.quarino.youp2p.activity.groupchat.GroupChatContact;
import com.quarino.youp2p.utils.db.DBHelper;
import com.quarino.youp2p.utils.db.DBMessageBean;

import host.Device;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J17 and J19: a bank client creates a group with two members and pays in it, with the passcode. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest extends JobTest {

	@Test
	public void payInAGroup() throws Exception {
		Device device = new Device("3f1c2a9b7d4e5f63", "356938035643812");
		JobSteps.enrolBankClient(device, backend, "+393331234567", "24680");
		backend.credit("+393331234567", new BigDecimal("100"));
		backend.addUser("+393339999999", "Bruno", "Verdi");
		backend.addUser("+393338888888", "Carla", "Neri");
		JobSteps.logIn(device, "24680");

		// the new-group screen as the contact picker opens it with the members ticked
		ArrayList<GroupChatContact> members = new ArrayList<>();
		members.add(new GroupChatContact("Bruno Verdi", null, "+393339999999"));
		members.add(new GroupChatContact("Carla Neri", null, "+393338888888"));
		device.current().startActivity(new Intent(device.current(), GroupChatActivity.class).putExtra("isNewGroup", true)
				.putParcelableArrayListExtra("newGroupContacts", members));
		device.settle(1);
		device.type("groupName_textView", "Cena");
		device.tap("new_button");
		assertTrue(device.texts(), device.waitFor("group_name: Cena", 10));

		device.tap("exchange_money_icon");
		device.type("money_amount_payment", "20");
		device.tap("send_btn");
		device.keys("24680");
		assertTrue(device.texts(), device.waitFor("payment_limits_amount: € 80,00", 5));
		assertFalse(device.dialogShown());
		assertEquals(new BigDecimal("10.00"), backend.balance("+393339999999"));
		assertEquals(new BigDecimal("10.00"), backend.balance("+393338888888"));
		int shares = 0;
		for (DBMessageBean row : DBHelper.getInstance(RuntimeEnvironment.getApplication()).getAllMessages()) {
			if (row.isPayment()) {
				assertEquals("sent", 0, row.getMessageState());
				shares += row.getToNumber() != null ? 1 : 0;
			}
		}
		assertEquals(2, shares);
	}
}
