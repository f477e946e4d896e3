/*
 * Works on settings entry 1, where the phone top-up switch starts checked. It turns the switch off
 * with the passcode, then checks the switch, the backend flags and the preference. Next it lets
 * the session expire, logs in again through the passcode prompt and taps the switch twice with the
 * passcode. In the end the switch must be checked and the backend flag true.
 */
package com.quarino.youp2p.activity.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Switch;

import org.junit.Test;

/**
 * J57: the phone top-up stops asking for the passcode, once the passcode confirms the change; J74: changed back once
 * the session has expired, the app logs in again with the passcode, after which the change goes through.
 */
public class SecuritySettingsTest extends SettingsJob {

	@Test
	public void phoneTopUpStopsAskingForThePasscodeThenAsksAgainAfterTheSessionExpired() throws Exception {
		openSettings(1);
		Switch recharge = device.view("switchRicaricaTelefono", Switch.class);
		assertTrue(recharge.isChecked());
		device.tap("switchRicaricaTelefono");
		device.keys("13579");
		device.settle(2);
		assertFalse(recharge.isChecked());
		// Only the top-up flag changes; the app-access flag stays true.
		assertEquals(false, backend.security(PHONE).get("ricarica_telefono"));
		assertEquals(true, backend.security(PHONE).get("accesso_app"));
		assertFalse(prefs.askPassCodeOnRechargePhone());

		// J74: the change answered 401 has the app ask the passcode and log in again (it does not resend the change);
		// in the new session the user's change goes through
		backend.sessionIdleSeconds(1);
		device.settle(3);
		device.tap("switchRicaricaTelefono");
		assertTrue(device.texts(), device.waitFor("title_passcode: Inserisci il passcode", 10));
		// The limit is raised before the passcode so the new session lasts through the taps below.
		backend.sessionIdleSeconds(900);
		device.keys("13579");
		device.settle(3);
		for (int i = 0; i < 2; i++) {
			device.tap("switchRicaricaTelefono");
			device.keys("13579");
			device.settle(2);
		}
		assertTrue(recharge.isChecked());
		assertEquals(true, backend.security(PHONE).get("ricarica_telefono"));
	}
}
