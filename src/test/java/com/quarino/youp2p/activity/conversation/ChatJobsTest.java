package com.quarino.youp2p.activity.conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Switch;

import com.quarino.youp2p.JobSteps;
import com.quarino.youp2p.JobTest;
import com.quarino.youp2p.R;
import com.quarino.youp2p.activity.contact.ContactActivity;
import com.quarino.youp2p.utils.db.DBHelper;
import com.quarino.youp2p.utils.db.DBMessageBean;

import host.Device;

import it.zalravel.mobile.chatcash.services.output.RetrieveDynamicChatOutputObject;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * One walk of a bank client, since the app keeps its state in static singletons: J28 pays a shop from its page and
 * a charity by its code; J17, J18 and J19 create a group from the address book with a photo from the gallery, add a
 * third member (each change told in the group) and pay in it; J14 shares a contact card and receives one; J25 mutes Bruno and J20 lists his share from
 * his page; J26 renames the card's service chat; J27 lists shops and charities,
 * J20 a shop's purchases from its page and J30 opens another shop's store page; out of the bank's reach, J20's
 * movements with Bruno can't be listed.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest extends JobTest {

	@Test
	public void payShopsAGroupAndShareContacts() throws Exception {
		Device device = new Device("3f1c2a9b7d4e5f63", "356938035643812");
		device.addContact("Bruno Verdi", "+393339999999");
		device.addContact("Carla Neri", "+393338888888");
		device.addContact("Dario Blu", "+393337777777");
		device.addContact("Elio Viola", "+39 333 4445566");
		JobSteps.enrolBankClient(device, backend, "+393331234567", "24680");
		backend.credit("+393331234567", new BigDecimal("100"));
		backend.addUser("+393339999999", "Bruno", "Verdi");
		backend.addUser("+393338888888", "Carla", "Neri");
		backend.addUser("+393337777777", "Dario", "Blu");
		JobSteps.logIn(device, "24680");

		// J28: the shop's page has a round pay button
		device.tapText("Esercenti");
		device.tap("search_button");
		device.type("search_text", "Caffe");
		device.tapText("Caffe Centrale");
		device.tapView("FloatingActionButton");
		device.type("money_amount_payment", "4,50");
		device.tap("send_money_shop_button");
		device.keys("24680");
		assertTrue(device.texts(), device.waitFor("payment_limits_amount: € 95,50", 5));
		assertTrue(device.texts(), device.texts().contains("message_money: € 4,50"));
		assertEquals(new BigDecimal("95.50"), backend.balance("+393331234567"));
		// "Paga esercente" with the code on the charity's sticker (typed codes match the E| chats), where the camera can't read it
		for (int i = 0; i < 3 && !device.texts().contains("Paga esercente"); i++) {
			device.back();
		}
		device.tapText("Paga esercente");
		device.tap("btn_insert_code");
		device.type("Identificativo_Text", "0003");
		device.tap("share_position_button");
		assertTrue(device.texts(), device.waitFor("contact_name: Amici del Parco", 5));
		device.type("money_amount_payment", "10");
		device.tap("send_money_shop_button");
		device.keys("24680");
		assertTrue(device.texts(), device.waitFor("payment_limits_amount: € 85,50", 5));
		assertFalse(device.dialogShown());
		assertEquals(new BigDecimal("85.50"), backend.balance("+393331234567"));

		// J17: a new group with two members picked from the address book
		device.back();
		device.tapText("Chat");
		JobSteps.reachChatList(device);
		device.tap("chat_add_button");
		device.tap("new_group");
		device.tapText("Bruno Verdi");
		device.tapText("Carla Neri");
		device.tap("conferma_button");
		device.type("groupName_textView", "Cena");
		// its photo from the gallery, cropped by the phone's crop app
		File photo = File.createTempFile("photo", ".jpg");
		try (FileOutputStream out = new FileOutputStream(photo)) {
			Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		device.tap("groupPhoto_textView");
		device.tapText("Scegli dalla galleria");
		device.pick(photo);
		device.tap("new_button");
		assertTrue(device.texts(), device.waitFor("group_name: Cena", 10));
		assertTrue(device.texts(), device.waitFor("date: Mario Rossi ha creato il gruppo \"Cena\" e ha aggiunto Bruno Verdi e Carla Neri", 10));
		assertNotNull(DBHelper.getInstance(RuntimeEnvironment.getApplication()).getAllGroupChat().get(0).getImage());
		// J18: a third member
		device.tap("group_name");
		device.tapText("Aggiungi partecipanti");
		device.tapText("Dario Blu");
		device.tap("conferma_button");
		device.settle(1);
		device.back();
		assertTrue(device.texts(), device.waitFor("group_name: Cena", 5));
		// J19: a group payment is split among the three
		device.tap("exchange_money_icon");
		device.type("money_amount_payment", "30");
		device.tap("send_btn");
		device.keys("24680");
		assertTrue(device.texts(), device.waitFor("payment_limits_amount: € 55,50", 5));
		assertFalse(device.dialogShown());
		for (String member : new String[] {"+393339999999", "+393338888888", "+393337777777"}) {
			assertEquals(member, new BigDecimal("10.00"), backend.balance(member));
		}
		int shares = 0;
		String changes = "";
		for (DBMessageBean row : DBHelper.getInstance(RuntimeEnvironment.getApplication()).getAllMessages()) {
			changes += row.isChangeGroup() ? row.getText() + "\n" : "";
			if (row.isPayment() && row.getToNumber() != null) {
				assertEquals("sent", 0, row.getMessageState());
				shares++;
			}
		}
		assertEquals(3, shares);
		assertTrue(changes, changes.contains("Mario Rossi ha aggiunto Dario Blu\n"));

		// J14: the card of a contact who does not use the app goes to Bruno, and his comes back
		device.back();
		JobSteps.reachChatList(device);
		backend.deliverMessage("+393339999999", "+393331234567", "Ciao Mario");
		assertTrue(device.texts(), device.waitFor("last_message: Ciao Mario", 10));
		device.tapText("Bruno Verdi");
		device.tap("chat_add_button");
		device.tapText("Condividi contatto");
		device.tapText("Elio Viola");
		device.tap("share");
		assertTrue(device.texts(), device.waitFor("message_text: Elio Viola", 5));
		List<DBMessageBean> stored = DBHelper.getInstance(RuntimeEnvironment.getApplication()).getAllMessages();
		DBMessageBean card = stored.get(stored.size() - 1);
		assertEquals("sent", 0, card.getMessageState());
		assertEquals("a contact card", 6, backend.message(card.getId()).get("mediaType"));
		backend.deliverContact("+393339999999", "+393331234567", "BEGIN:VCARD\r\nVERSION:3.0\r\nFN:Elena Gialli\r\nTEL;TYPE=CELL:+393336666666\r\nEND:VCARD\r\n");
		device.settle(2);
		// the card comes apart from the message: it shows once the chat is opened again
		device.back();
		JobSteps.reachChatList(device);
		device.tapText("Bruno Verdi");
		assertTrue(device.texts(), device.waitFor("message_text: Elena Gialli", 5));

		// J25 and J20: Bruno's page, from the chat's header, mutes him and lists his share of the dinner
		device.tap("header");
		device.tapText("Gestione partecipanti");
		Switch mute = rowSwitch(device, "Silenzia");
		assertFalse(mute.isChecked());
		mute.performClick();
		// the switch turns on once the bank confirms
		for (int i = 0; i < 50 && !mute.isChecked(); i++) {
			device.settle(0.2);
		}
		assertTrue("shows muted", mute.isChecked());
		assertTrue(DBHelper.getInstance(RuntimeEnvironment.getApplication()).getContactsMuted().contains("00393339999999"));
		// closed and opened again, the row still shows muted
		device.tapText("Gestione partecipanti");
		device.tapText("Gestione partecipanti");
		assertTrue("still shows muted", rowSwitch(device, "Silenzia").isChecked());
		device.tapText("Gestione partecipanti");
		device.tapText("Movimenti");
		assertTrue(device.texts(), device.waitFor("importo: -€ 10,00", 10));
		assertTrue(device.texts(), device.texts().contains("descrizione: Pagamento a Bruno"));
		// back to the chat (a phone's back closes the movements first)
		while (device.current() instanceof ContactActivity) {
			device.back();
		}
		device.back();
		JobSteps.reachChatList(device);

		// J26: the card's service chat is renamed from its header; a blank name can't be saved
		backend.deliverServiceMessage("CF", "+393331234567", "Carta attivata");
		assertTrue(device.texts(), device.waitFor("last_message: Carta attivata", 10));
		device.tapText("Carta");
		device.tap("header");
		device.type("editDynamicChatName", "");
		assertFalse(device.view("endButton").isEnabled());
		device.type("editDynamicChatName", "Carta Oro");
		device.tap("endButton");
		device.back();
		JobSteps.reachChatList(device);
		assertTrue(device.texts(), device.texts().contains("contact_name: Carta Oro\nlast_message: Carta attivata"));
		assertEquals("Carta Oro", DBHelper.getInstance(RuntimeEnvironment.getApplication()).getDynamicChat(RetrieveDynamicChatOutputObject.CARTA_CHAT_AND_CASH).getCustomName());

		// J27 and J20: shops and charities are listed; a shop's page shows its details and the purchases made there
		device.tapText("Esercenti");
		assertTrue(device.texts(), device.texts().contains("contact_separator: Convenzionati\ncontact_letter: A\ncontact_name: Amici del Parco\n"));
		device.tap("search_button");
		device.type("search_text", "Caffe");
		device.tapText("Caffe Centrale");
		device.tapText("Informazioni esercente");
		assertTrue(device.texts(), device.texts().contains("operator_detail: Via del Corso 12, Roma"));
		device.tapText("Informazioni esercente");
		device.tapText("Acquista");
		assertTrue(device.texts(), device.waitFor("importo: -€ 4,50", 10));
		// J30: another shop's page opens its app's page in the Play Store
		for (int i = 0; i < 4 && !device.texts().contains("Paga esercente"); i++) {
			device.back();
		}
		device.tap("search_button");
		device.type("search_text", "Libreria");
		device.tapText("Libreria Sole");
		device.tapText("Apri nello store");
		Intent store = device.handedOn();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertTrue(store.getDataString(), store.getDataString().endsWith("/store/libreria"));
		// J20 out of the bank's reach: the movements with Bruno can't be loaded, and the chat's list says so
		for (int i = 0; i < 4 && !device.texts().contains("Paga esercente"); i++) {
			device.back();
		}
		device.tapText("Chat");
		JobSteps.reachChatList(device);
		device.tapText("Bruno Verdi");
		backend.stop();
		device.tap("movement_textView");
		assertTrue(device.texts(), device.waitFor("Connessione assente. Verifica la rete e riprova.", 10));
		device.tap("button1");
		assertTrue(device.texts(), device.texts().contains("noMovementTextView: Impossibile caricare i movimenti."));
	}

	/** The switch in the row of a page's list that shows the title. */
	private static Switch rowSwitch(Device device, String title) {
		ArrayList<View> found = new ArrayList<>();
		device.screen().findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
		View row = found.get(0);
		while (row.findViewById(R.id.switch_button) == null) {
			row = (View) row.getParent();
		}
		return (Switch) row.findViewById(R.id.switch_button);
	}
}
