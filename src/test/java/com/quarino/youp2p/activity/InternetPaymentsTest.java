package com.quarino.youp2p.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Switch;

import com.quarino.youp2p.JobTest;

import host.Device;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InternetPaymentsTest extends JobTest {

	private Device device;

	@Before
	public void setUp() throws Exception {
		device = new Device("3f1c2a9b7d4e5f60", "356938035643809");
	}

	/** J39: turning internet payments off after the confirmation disables them on the server and on the switch. */
	@Test
	public void disableInternetPayments() throws Exception {
		WalletSteps.openWallet(device, backend);
		assertTrue(device.view("payment_online_switch", Switch.class).isChecked());
		device.tap("payment_online_switch");
		device.tap("button1");
		device.settle(2);
		device.tap("layout_other_configurations");
		assertEquals("N", backend.card("+393331234567", "100200", "enablePurchase"));
		assertFalse(device.view("payment_online_switch", Switch.class).isChecked());
	}
}
