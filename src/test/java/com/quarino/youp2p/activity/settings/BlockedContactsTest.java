/*
 * Starts on the logged-in chat list with an address-book contact that the backend also knows as a
 * user, seeded by the beforeLogIn hook. It blocks a shop from the shops tab, then the contact from
 * the settings. After each block it checks the switch or checkbox on screen and the user's
 * blacklist on the backend. The second blacklist check expects both entries, so it relies on the
 * shop staying blocked.
 */
package com.quarino.youp2p.activity.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Switch;

import com.quarino.youp2p.utils.db.DBHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * J29: a shop is blocked from its page with the passcode and shows blocked when reopened; J62: then a contact that uses
 * the app is blocked from Settings, Chat, manage contacts, and the shop stays blocked.
 */
public class BlockedContactsTest extends SettingsJob {

	@Override
	void beforeLogIn() throws Exception {
		// Both entries must exist before login: the address-book contact, and the backend user
		// with the same number written without spaces.
		device.addContact("Bruno Verdi", "+39 333 9999999");
		backend.addUser("+393339999999", "Bruno", "Verdi");
	}

	@Test
	public void blockAShopAndAContact() throws Exception {
		device.tapText("Esercenti");
		assertTrue(device.texts(), device.waitFor("contact_name: Amici del Parco", 5));
		// The shop is below the list's first screen.
		ListView shops = device.view("shops_list_fragment", ListView.class);
		// Selecting the last position scrolls the list, and the short settle lets the new rows lay
		// out before the text is tapped.
		shops.setSelection(shops.getCount() - 1);
		device.settle(0.5);
		device.tapText("Caffe Centrale");
		device.tapText("Gestione esercente");
		device.tap("switch_button");
		device.keys("13579");
		device.settle(1);
		assertTrue("shows blocked", device.view("switch_button", Switch.class).isChecked());
		// The blacklist holds exactly one entry so far, the shop's.
		assertEquals(Collections.singleton("N|0001"), backend.blacklist(PHONE));
		device.back();
		device.tapText("Caffe Centrale");
		device.tapText("Gestione esercente");
		assertTrue("still shows blocked", device.view("switch_button", Switch.class).isChecked());

		// Entry 3 of the settings list is the chat page that holds the manage-contacts row.
		openSettings(3);
		device.tap("gestisciContatti");
		assertTrue(device.texts(), device.waitFor("contact_name: Bruno Verdi", 5));
		device.tap("contact_name");
		device.settle(2);
		assertTrue(device.view("contact_confirm", CheckBox.class).isChecked());
		assertEquals(new HashSet<>(Arrays.asList("N|0001", "00393339999999")), backend.blacklist(PHONE));
		// The contact is stored with 00 in place of the plus, both in the backend blacklist and in
		// the local list of locked contacts.
		assertTrue(DBHelper.getInstance(RuntimeEnvironment.getApplication()).getContactsLocked().contains("00393339999999"));
	}
}
