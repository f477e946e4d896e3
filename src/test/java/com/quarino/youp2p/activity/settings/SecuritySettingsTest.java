package com.quarino.youp2p.activity.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Switch;

import org.junit.Test;

/** J57: the phone top-up stops asking for the passcode, once the passcode confirms the change. */
public class SecuritySettingsTest extends SettingsJob {

	@Test
	public void phoneTopUpStopsAskingForThePasscode() throws Exception {
		openSettings(1);
		Switch recharge = device.view("switchRicaricaTelefono", Switch.class);
		assertTrue(recharge.isChecked());
		device.tap("switchRicaricaTelefono");
		device.keys("13579");
		device.settle(2);
		assertFalse(recharge.isChecked());
		assertEquals(false, backend.security(PHONE).get("ricarica_telefono"));
		assertEquals(true, backend.security(PHONE).get("accesso_app"));
		assertFalse(prefs.askPassCodeOnRechargePhone());
	}
}
