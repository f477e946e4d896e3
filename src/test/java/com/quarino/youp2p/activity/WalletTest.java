package com.quarino.youp2p.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.Switch;

import com.quarino.youp2p.JobTest;
import com.quarino.youp2p.utils.PreferencesManager;
import com.quarino.youp2p.utils.db.DBHelper;

import host.Device;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WalletTest extends JobTest {

	private Device device;

	@Before
	public void setUp() throws Exception {
		device = new Device("3f1c2a9b7d4e5f60", "356938035643809");
	}

	/**
	 * J32: the bank client's wallet shows his main account with notifications on, switched on for the app's payments
	 * with its daily limit (J35, J36), and its settings; positions, card and prefs are stored.
	 */
	@Test
	public void viewTheWallet() throws Exception {
		WalletSteps.openWallet(device, backend);
		assertTrue(device.texts(), device.texts().contains("cards_name: Conto corrente 100200"));
		assertTrue(device.texts(), device.texts().contains("Carta abilitata"));
		assertTrue(device.view("payment_chatandcash_switch", Switch.class).isChecked());
		assertTrue(device.texts(), device.texts().contains("amount_text: € 500,00"));
		Context app = RuntimeEnvironment.getApplication();
		assertEquals(2, DBHelper.getInstance(app).getAllRapportoPlus().size());
		assertEquals("A", DBHelper.getInstance(app).getCreditCardProfilePlusOutput("100200").getStatus());
		assertTrue(PreferencesManager.getInstance(app).getLastUpdateCreditCard() > 0);
	}
}
