/*
 * Walks a bank client's wallet screen end to end on a simulated Device, checking each outcome in
 * up to three places: the texts on screen, the app's DBHelper rows and the card values the
 * inherited backend holds for the client. The device field is rebuilt before each test, while db
 * is fetched only after the wallet opens, so notifications works only after that point. The
 * helpers reloaded and waitGone poll with short settles until a dialog or a text has gone. This
 * lets a step that waits on a server answer move on as soon as it can.
 */
package com.quarino.youp2p.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.Switch;

import com.quarino.youp2p.JobSteps;
import com.quarino.youp2p.JobTest;
import com.quarino.youp2p.utils.PreferencesManager;
import com.quarino.youp2p.utils.db.DBHelper;
import com.quarino.youp2p.view.DialogUtils;

import host.Device;

import it.zalravel.mobile.common.userprofile.services.output.RapportoPlus;

import java.math.BigDecimal;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WalletTest extends JobTest {

	/**
	 * The client's number, under which the backend holds the credited balance and the card values
	 * that backend.card reads.
	 */
	private static final String PHONE = "+393331234567";

	/**
	 * Rebuilt before each test and shared with the helpers, which all read this one screen.
	 */
	private Device device;
	/**
	 * Null until the test opens the wallet; notifications reads it, so that helper must not run
	 * before the assignment below.
	 */
	private DBHelper db;

	@Before
	public void setUp() throws Exception {
		device = new Device("3f1c2a9b7d4e5f60", "356938035643809");
	}

	/**
	 * J32: the bank client's wallet shows his main account with notifications on, switched on for the app's payments
	 * with its daily limit, and its settings; positions, card and prefs are stored. Then on that account: J36 a daily
	 * limit of 0 is refused, 300 is set; J35 a cancelled switch stays on, the account is switched off the app's
	 * payments (the chat list has nothing to send from) and on again, showing the 300 the server kept; J37 its
	 * notifications are muted; J38 the debit card's page offers no lock nor the physical card's request and replacement;
	 * once the debit card is the account for payments, this account's page keeps the lock till the card chats are read
	 * again, and it locks and unlocks this account's card (the debit card's stays unlocked); then this account is the
	 * one for payments again;
	 * J39 internet payments are turned off; J40 payments abroad are enabled for Europe, then the World, which shows
	 * after the reload; J41 an empty name is not taken, a new one renames the account and its own card chat, whose
	 * messages show under that name; J43 its balance is the bank's and its movements its own (none, the
	 * P2P account's transfer is not among them); J42 after a wrong passcode it is removed from the app; J34 it is added
	 * back through home banking (unticking it is cancelled) and comes back with its name.
	 */
	@Test
	public void viewAndManageTheCards() throws Exception {
		WalletSteps.openWallet(device, backend);
		assertTrue(device.texts(), device.texts().contains("cards_name: Conto corrente 100200"));
		assertTrue(device.texts(), device.texts().contains("Carta abilitata"));
		assertTrue(device.view("payment_chatandcash_switch", Switch.class).isChecked());
		assertTrue(device.texts(), device.texts().contains("amount_text: € 500,00"));
		Context app = RuntimeEnvironment.getApplication();
		// Fetched only after openWallet so that the rows it stored are there; kept in the field
		// for the later checks and for notifications.
		db = DBHelper.getInstance(app);
		// Two positions: the main account 100200 and the debit card 300400 that the pager shows on
		// its second page.
		assertEquals(2, db.getAllRapportoPlus().size());
		assertEquals("A", db.getCreditCardProfilePlusOutput("100200").getStatus());
		assertTrue(PreferencesManager.getInstance(app).getLastUpdateCreditCard() > 0);

		// J36: the picker starts at 0, which the server refuses; then 300
		device.tap("layout_massimali_giornalieri");
		// The picker is left at its starting value, so this first Conferma sends 0 and the
		// server's refusal must show before the dialog is dismissed.
		assertTrue(device.texts(), device.waitFor("button3: Conferma", 10));
		device.tap("button3");
		assertTrue(device.texts(), device.waitFor("Limite non ammesso", 20));
		device.tap("button1");
		device.settle(1);
		device.tap("layout_massimali_giornalieri");
		assertTrue(device.texts(), device.waitFor("button3: Conferma", 10));
		// The test expects picker value 30 to be shown as € 300,00 once the server accepts it; the
		// amount label is the proof.
		device.view("euro_picker", NumberPicker.class).setValue(30);
		device.tap("button3");
		assertTrue(device.texts(), device.waitFor("amount_text: € 300,00", 20));

		// J35: switched off, with no wallet there is nothing left to send from
		backend.credit(PHONE, new BigDecimal("100"));
		device.tap("payment_chatandcash_switch");
		// In this confirmation button3 cancels, so the switch must still be checked; the second
		// try confirms with button1 and then waits until the daily limit row is gone.
		device.tap("button3");
		assertTrue(device.view("payment_chatandcash_switch", Switch.class).isChecked());
		device.tap("payment_chatandcash_switch");
		device.tap("button1");
		waitGone("Massimale giornaliero");
		assertFalse(device.view("payment_chatandcash_switch", Switch.class).isChecked());
		device.tapText("Chat");
		JobSteps.reachChatList(device);
		assertTrue(device.texts(), device.texts().contains("payment_limits_amount: € 0,00"));
		device.tapText("Portafoglio");
		// With no card on for payments the wallet shows its empty hint; that dialog is dismissed
		// before payments are switched back on.
		assertTrue(device.texts(), device.waitFor("Premi + per aggiungere una carta.", 10));
		device.tap("button1");
		WalletSteps.enablePayments(device);
		// The limit comes back as 300, the value the server kept while the card was off for
		// payments.
		assertTrue(device.texts(), device.waitFor("amount_text: € 300,00", 20));
		assertTrue(device.view("payment_chatandcash_switch", Switch.class).isChecked());

		// J37
		device.tap("card_mute_switch");
		assertTrue(device.texts(), device.waitFor("Vuoi disattivare le notifiche della carta?", 10));
		device.tap("button1");
		// The mute goes through the server, so the loop rereads the stored row, for at most 100
		// settles of 0.2, until its notifications flag drops.
		for (int i = 0; i < 100 && db.getCreditCardProfilePlusOutput("100200").isEnableNotifications(); i++) {
			device.settle(0.2);
		}
		assertFalse(db.getCreditCardProfilePlusOutput("100200").isEnableNotifications());
		assertFalse(device.view("card_mute_switch", Switch.class).isChecked());

		// J38: the debit card's page offers no lock, which acts on the main account's card, nor the physical card's request
		// and replacement, which act on the prepaid card; made the account for payments (J35), it gets the lock with the
		// card chats of the next login: till then the lock stays on 100200's page, and acts on 100200
		ViewPager cards = device.view("view_pager", ViewPager.class);
		// Page 1 is the debit card 300400; its other settings must list online payments but no
		// lock and no physical card actions.
		cards.setCurrentItem(1);
		device.settle(1);
		device.tap("layout_other_configurations");
		assertTrue(device.texts(), device.texts().contains("Pagamenti online") && !device.texts().contains("Carta abilitata"));
		assertFalse(device.texts(), device.texts().contains("Richiedi la carta fisica") || device.texts().contains("Sostituisci carta"));
		// Making the debit card the account for payments moves the lock only with the next login,
		// so on page 0 the lock still belongs to 100200.
		WalletSteps.enablePayments(device);
		reloaded();
		cards.setCurrentItem(0);
		device.settle(1);
		device.tap("layout_other_configurations");
		// Two rounds: the first tap locks 100200 (backend status B, switch off), the second
		// unlocks it (A, switch on); 300400 stays A both times, so the lock acts only on this
		// account's card.
		for (String status : new String[] {"B", "A"}) {
			device.tap("card_enable_switch");
			device.tap("button1");
			reloaded();
			assertEquals(status, backend.card(PHONE, "100200", "status"));
			assertEquals("A", backend.card(PHONE, "300400", "status"));
			assertEquals(status.equals("A"), device.view("card_enable_switch", Switch.class).isChecked());
		}
		// 100200 is the account for payments again
		WalletSteps.enablePayments(device);
		reloaded();

		// J39
		assertTrue(device.view("payment_online_switch", Switch.class).isChecked());
		device.tap("payment_online_switch");
		device.tap("button1");
		reloaded();
		// N is what the backend must hold for purchases once the online switch is off.
		assertEquals("N", backend.card(PHONE, "100200", "enablePurchase"));
		assertFalse(device.view("payment_online_switch", Switch.class).isChecked());

		// J40: the switch offers Europe; choosing Europe again asks nothing; then the World
		device.tap("payment_world_switch");
		// The first switch tap opens a choice whose button1 picks Europe, followed by its own
		// confirmation; the backend then holds E.
		device.tap("button1");
		assertTrue(device.texts(), device.waitFor("Confermi l'abilitazione dei pagamenti in Europa?", 20));
		device.tap("button1");
		reloaded();
		assertEquals("E", backend.card(PHONE, "100200", "enabledForeignCountriesType"));
		assertTrue(device.view("radioAbroadEurope", RadioButton.class).isChecked());
		// Tapping Europe when it is already chosen must open no dialog at all.
		device.tap("radioAbroadEurope");
		assertFalse(device.texts(), device.dialogShown());
		device.tap("radioAbroadWorld");
		device.tap("button1");
		assertTrue(device.texts(), device.waitFor("Confermi l'abilitazione dei pagamenti in tutto il mondo?", 20));
		device.tap("button1");
		reloaded();
		// After the World is confirmed, the backend holds S for foreign payments and M for their
		// type.
		assertEquals("S", backend.card(PHONE, "100200", "enableForeignCountries"));
		assertEquals("M", backend.card(PHONE, "100200", "enabledForeignCountriesType"));
		assertTrue(device.view("radioAbroadWorld", RadioButton.class).isChecked());

		// J41: on the card's back
		device.tap("container");
		device.settle(1);
		device.tap("pencil");
		device.type("edit_card_name", "");
		device.tap("pencil");
		assertTrue(device.texts(), device.texts().contains("edit_card_name: Conto corrente 100200"));
		device.tap("pencil");
		device.type("edit_card_name", "Conto di casa");
		device.tap("pencil");
		assertTrue(device.texts(), device.waitFor("cards_name: Conto di casa", 10));
		// The new name is stored on the card's row and on its chat keyed C|100200, which the last
		// step checks again with a delivered message.
		assertEquals("Conto di casa", db.getCreditCardProfilePlusOutput("100200").getCustomName());
		assertEquals("Conto di casa", db.getDynamicChat("C|100200").getCustomName());

		// J43
		device.tap("layout_saldo");
		// The account has no movements of its own, while its balance of 2500 is read from the
		// backend and must match the label.
		assertTrue(device.texts(), device.waitFor("noMovementTextView: Nessun movimento", 20));
		assertEquals(new BigDecimal("2500"), backend.positionBalance("100200"));
		assertTrue(device.texts(), device.texts().contains("payment_limits_description: Saldo Conto di casa\npayment_limits_amount: € 2500,00"));
		device.back();
		device.settle(1);

		// J42
		device.tap("layout_card_remove");
		assertTrue(device.texts(), device.waitFor("Vuoi rimuovere la carta dall'app?", 10));
		device.tap("button1");
		assertTrue(device.texts(), device.waitFor("title_passcode: Inserisci il passcode", 10));
		// 11111 must be refused with a toast, polled as the latest toast for at most 100 settles;
		// then 13579 is accepted and the card is removed.
		device.keys("11111");
		for (int i = 0; i < 100 && !"Passcode errato".equals(ShadowToast.getTextOfLatestToast()); i++) {
			device.settle(0.2);
		}
		assertEquals("Passcode errato", ShadowToast.getTextOfLatestToast());
		device.keys("13579");
		assertTrue(device.texts(), device.waitFor("Premi + per aggiungere una carta.", 20));
		device.tap("button1");
		// With 100200 removed the wallet shows the debit card, and 100200's position is kept but
		// with notifications off.
		assertTrue(device.texts(), device.texts().contains("cards_name: Carta di debito 300400"));
		assertFalse(notifications("100200"));
		assertTrue(notifications("300400"));

		// J34
		device.tap("portafoglio_plus_button");
		device.tap("menu_card");
		assertTrue(device.texts(), device.waitFor("youweb_title: Aggiungi carte", 10));
		JobSteps.homeBanking(device);
		assertTrue(device.texts(), device.waitFor("title_message: Attiva carte", 20));
		// Tapping the ticked account asks about unticking it; button3 cancels that, so it stays
		// ticked and is added back.
		device.tapText("Conto corrente 100200");
		device.tap("button3");
		device.tap("btn_continue");
		assertTrue(device.texts(), device.waitFor("Scegli la carta per i pagamenti.", 10));
		device.tap("btn_continue");
		assertTrue(device.texts(), device.waitFor("Premi + per aggiungere una carta.", 20));
		device.tap("button1");
		// The re-added account keeps its custom name, and its notifications are on again like the
		// debit card's.
		assertTrue(device.texts(), device.texts().contains("cards_name: Conto di casa"));
		assertTrue(notifications("100200"));
		assertTrue(notifications("300400"));
		// J41: the renamed account's chat brings its messages under the new name
		device.tapText("Chat");
		JobSteps.reachChatList(device);
		// A service message on C|100200 must be listed under the chat's custom name, with its text
		// as the last message.
		backend.deliverServiceMessage("C|100200", PHONE, "Addebito di 20,00 euro");
		assertTrue(device.texts(), device.waitFor("contact_name: Conto di casa\nlast_message: Addebito di 20,00 euro", 10));
	}

	/** The card's page is bound again from its refreshed row once the server agreed (its other settings fold), and is unfolded. */
	private void reloaded() throws Exception {
		// Waits, for at most 100 settles of 0.2, until neither kind of dialog shows and Carta
		// abilitata has left the screen; the tap then unfolds the other settings for the next
		// step's switches.
		for (int i = 0; i < 100 && (DialogUtils.isShown() || device.dialogShown() || device.texts().contains("Carta abilitata")); i++) {
			device.settle(0.2);
		}
		device.tap("layout_other_configurations");
	}

	/**
	 * Polls until no dialog shows and the text is off screen, for at most 100 settles of 0.2, then
	 * fails with the screen's texts if the text is still there.
	 */
	private void waitGone(String text) throws Exception {
		for (int i = 0; i < 100 && (DialogUtils.isShown() || device.texts().contains(text)); i++) {
			device.settle(0.2);
		}
		assertFalse(device.texts(), device.texts().contains(text));
	}

	/**
	 * Finds the stored position by id and returns its notifications flag; an id with no stored
	 * position throws an AssertionError instead of answering false.
	 */
	private boolean notifications(String idRapportoPlus) {
		for (RapportoPlus position : db.getAllRapportoPlus()) {
			if (position.getIdRapportoPlus().equals(idRapportoPlus)) {
				return position.isNotifiche();
			}
		}
		throw new AssertionError("no position " + idRapportoPlus);
	}
}
