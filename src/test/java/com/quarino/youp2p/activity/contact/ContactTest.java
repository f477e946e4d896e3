package com.quarino.youp2p.activity.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.Switch;

import com.quarino.youp2p.JobSteps;
import com.quarino.youp2p.JobTest;
import com.quarino.youp2p.activity.ConversationUtils;
import com.quarino.youp2p.activity.MapShowActivity;
import com.quarino.youp2p.utils.db.DBHelper;
import com.quarino.youp2p.utils.db.DBMessageBean;

import host.Device;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J13, J73, J23, J24, J21 and J22: a position (also where no place is near) and a place nearby are shared in a chat
 * with a contact who uses the app; a contact saved while the contacts list is open shows there, and as an app user after
 * the hourly pull, an hour later; the contact is viewed, blocked and shows blocked when reopened; the list shows the
 * groups, and a friend who does not use the app is offered an invite, sent by SMS with the app's store link.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactTest extends JobTest {

	@Test
	public void shareAPositionPullContactsBlockAContactAndInviteAFriend() throws Exception {
		backend.addUser("+393339999999", "Bruno", "Verdi");
		Device device = new Device("3f1c2a9b7d4e5f60", "356938035643809");
		// The phone's address book: Bruno uses the app, Carla does not.
		device.addContact("Bruno Verdi", "+39 333 9999999");
		device.addContact("Carla Neri", "+39 347 1234567");
		JobSteps.enrol(device, backend, "Anna", "Bianchi", "BNCNNA85M41H501N", "+393331234567", "13579");
		backend.deliverMessage("+393339999999", "+393331234567", "Dove sei?");
		backend.createGroup("+393339999999", "Cena", "+393331234567");
		JobSteps.logIn(device, "13579");
		DBHelper db = DBHelper.getInstance(RuntimeEnvironment.getApplication());
		assertEquals("connected and active", "1", db.getRelationshipStatus("00393339999999"));

		// J13: Bruno wrote, Anna answers with her position from the map.
		assertTrue(device.texts(), device.waitFor("last_message: Dove sei?", 10));
		device.tapText("Bruno Verdi");
		// with the phone's location off, the map says to turn it on and stays open
		device.locationOff();
		device.tap("chat_add_button");
		device.tapText("Condividi posizione");
		assertTrue(device.texts(), device.texts().contains("Attiva la localizzazione per inviare la tua posizione."));
		device.tap("button1");
		assertTrue(device.current() instanceof MapShowActivity);
		device.back();
		// then from Torino, where no venue is near: the list stays empty and the position still goes out
		device.location(45.0703, 7.6869);
		device.tap("chat_add_button");
		device.tapText("Condividi posizione");
		device.settle(2);
		assertFalse(device.texts(), device.texts().contains("place_name:"));
		device.tap("my_position");
		device.settle(2);
		assertTrue(db.getAllMessages().stream().anyMatch(m -> "45.0703;7.6869;;;;;".equals(m.getGpsPosition()) && m.getMessageState() == 0));
		device.location(45.4642, 9.19);
		device.tap("chat_add_button");
		device.tapText("Condividi posizione");
		assertTrue(device.current() instanceof MapShowActivity);
		assertFalse(device.texts(), device.dialogShown());
		assertTrue(device.texts(), device.waitFor("place_name: Trattoria Duomo", 10));
		device.tap("my_position");
		device.settle(2);
		DBMessageBean position = db.getAllMessages().stream().filter(m -> "45.4642;9.19;;;;;".equals(m.getGpsPosition())).findFirst().get();
		assertEquals("sent", 0, position.getMessageState());
		// and a place nearby, named in the message
		device.tap("chat_add_button");
		device.tapText("Condividi posizione");
		assertTrue(device.texts(), device.waitFor("place_name: Trattoria Duomo", 10));
		device.tapText("Trattoria Duomo");
		device.settle(2);
		assertTrue(db.getAllMessages().stream().anyMatch(m -> "Trattoria Duomo".equals(m.getText()) && m.getGpsPosition() != null && m.getMessageState() == 0));
		assertNotEquals("the static map, not the no-maps image", ConversationUtils.onStaticMapFailed(null, null, device.current()), position.getImagePreview());
		assertTrue(device.view("image_preview", ImageView.class).getDrawable() instanceof BitmapDrawable);
		assertTrue("sent with its position", backend.message(position.getId()).get("gpsPosition") != null);
		device.back();
		JobSteps.reachChatList(device);

		// J73: Dario, saved while the contacts list is open, shows there once the check that follows is over; he joins the
		// app, and the hourly pull lists him with Bruno.
		device.tapText("Contatti");
		device.addContact("Dario Rossi", "+39 333 7777777");
		for (int i = 0; i < 25 && PhoneContactsCommonFragment.contactsListForAdapter.stream().noneMatch(c -> "Dario Rossi".equals(c.getName(false))); i++) {
			device.settle(0.2);
		}
		assertTrue("listed", PhoneContactsCommonFragment.contactsListForAdapter.stream().anyMatch(c -> "Dario Rossi".equals(c.getName(false))));
		backend.addUser("+393337777777", "Dario", "Rossi");
		device.settle(3600);
		assertTrue(device.texts(), device.texts().contains("contact_separator: Contatti iscritti\ncontact_letter: B\ncontact_name: Bruno Verdi\ncontact_letter: D\ncontact_name: Dario Rossi\n"));

		device.tapText("Bruno Verdi");
		assertTrue(device.current() instanceof ContactActivity);
		device.tapText("Gestione partecipanti");
		assertFalse(device.view("switch_button", Switch.class).isChecked());
		device.tap("switch_button");
		device.keys("13579");
		device.settle(1);
		assertEquals(Collections.singleton("00393339999999"), backend.blacklist("+393331234567"));
		device.back();
		device.tapText("Bruno Verdi");
		device.tapText("Gestione partecipanti");
		assertTrue("shows blocked", device.view("switch_button", Switch.class).isChecked());
		device.back();

		// J21: Carla and Bruno's group are below the list's first screen.
		ExpandableListView list = device.view("contacts_list_fragment", ExpandableListView.class);
		list.setSelection(list.getCount() - 1);
		device.settle(0.5);
		assertTrue(device.texts(), device.texts().contains("contact_separator: Gruppi\ncontact_letter: C\ncontact_name: Cena\n"));
		device.tapText("Carla Neri");
		assertTrue(device.texts(), device.texts().contains("Invita"));
		device.back();
		list.setSelection(0);
		device.settle(0.5);
		// J22: the invite tile lists Carla; a name typed without picking her offers no invite
		device.tap("invite_friend_function");
		device.type("search_editText", "Carla");
		assertFalse(device.texts(), device.texts().contains("contacts_function_action: Invita"));
		device.tapText("Carla Neri");
		device.tapText("Invita");
		Intent sms = device.handedOn();
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		assertEquals("smsto:00393471234567", sms.getDataString());
		String body = sms.getStringExtra("sms_body");
		assertTrue(body, body.matches("Scarica l'app: http://.*/store/app"));
	}
}
