/*
 * Opens settings entry 2 and toggles the second consent switch once, whatever state it starts in.
 * It then expects the new state on the switch, on the backend and in the app's preferences.
 */
package com.quarino.youp2p.activity.settings;

import static org.junit.Assert.assertEquals;

import android.widget.Switch;

import org.junit.Test;

/** J60: the second privacy consent is switched on the server, in prefs and on the screen. */
public class PrivacySettingsTest extends SettingsJob {

	@Test
	public void secondConsentIsStoredOnTheServer() throws Exception {
		openSettings(2);
		Switch consent = device.view("privacy2", Switch.class);
		boolean before = consent.isChecked();
		assertEquals(backend.privacy(PHONE), before);
		device.tap("privacy2");
		assertEquals(!before, consent.isChecked());
		assertEquals(!before, backend.privacy(PHONE));
		assertEquals(!before, prefs.isDatiPersonaliUtilizzoChecked());
	}
}
