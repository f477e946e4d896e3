package com.quarino.youp2p.activity;

import static org.junit.Assert.assertEquals;

import android.widget.Switch;

import com.quarino.youp2p.JobTest;

import host.Device;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CardLockTest extends JobTest {

	private Device device;

	@Before
	public void setUp() throws Exception {
		device = new Device("3f1c2a9b7d4e5f60", "356938035643809");
	}

	/** J38: locking the account's card after the confirmation blocks it on the server and clears the switch, the debit card stays unlocked; unlocking reverts it. */
	@Test
	public void lockAndUnlockTheCard() throws Exception {
		WalletSteps.openWallet(device, backend);
		for (String status : new String[] {"B", "A"}) {
			device.tap("card_enable_switch");
			device.tap("button1");
			device.settle(2);
			device.tap("layout_other_configurations");
			assertEquals(status, backend.card("+393331234567", "100200", "status"));
			assertEquals("A", backend.card("+393331234567", "300400", "status"));
			assertEquals(status.equals("A"), device.view("card_enable_switch", Switch.class).isChecked());
		}
	}
}
