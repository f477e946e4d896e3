/*
 * Drives one long session through the wallet screens with a Device and checks each step both on
 * screen and in the backend: balances, card fields and SMS codes. The helpers at the end share the
 * device field, which the test sets first. Each helper polls with device.settle until a condition
 * changes or a round limit runs out, and none of them fails at the limit, so the assertion that
 * follows catches a screen that never moved on. recharge calls idle first so that a lingering
 * loader does not take the taps meant for the wallet page.
 */
package com.quarino.youp2p.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.quarino.youp2p.JobSteps;
import com.quarino.youp2p.JobTest;

import host.Device;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnonymousWalletTest extends JobTest {

	private static final String PHONE = "+393331234567";
	/**
	 * The wallet's IBAN, asserted verbatim both on screen and in the shared text.
	 */
	private static final String IBAN = "IT85X0542811101393331234567";

	/**
	 * Set at the start of the test and read by every helper, so no helper may run before it is
	 * assigned.
	 */
	private Device device;

	/**
	 * Anna's anonymous wallet, opened at enrolment: J48 its IBAN shared for a bank transfer, which arrives; J49 a card
	 * top-up through the bank's page; J51 the home-banking code with the wallet's limit; J54 an IBAN registered by hand
	 * for a refund and J55 certified after a wrong code; J50 the ATM page, whose "Richiedi" goes on after the passcode
	 * to J45 the physical card's request; J46 its activation from the ATM page; J47 its replacement, which asks for a
	 * reason and offers the address the card was sent to.
	 */
	@Test
	public void topUpsPhysicalCardAndIban() throws Exception {
		device = new Device("3f1c2a9b7d4e5f60", "356938035643809");
		JobSteps.enrol(device, backend, "Anna", "Bianchi", "BNCNNA85M41H501N", PHONE, "13579");
		JobSteps.logIn(device, "13579");
		device.tapText("Portafoglio");
		assertTrue(device.texts(), device.waitFor("Premi + per aggiungere una carta.", 10));
		// button2 is the dialog's negative button, which closes the add-a-card prompt without
		// adding one.
		device.tap("button2");

		// J48: the wallet's IBAN and limit, shared; the transfer to it shows in the balance and movements
		recharge("layout_ricarica_bonifico");
		assertTrue(device.texts(), device.waitFor("iban_textview: " + IBAN, 10));
		assertTrue(device.texts(), device.texts().contains("payment_limits_amount: € 2500,00"));
		device.tap("btn_send_coordinates");
		// The share goes through a chooser, so the text is read from the intent wrapped in
		// EXTRA_INTENT rather than from the one handed on.
		Intent shared = device.handedOn().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("IBAN: " + IBAN + ". Limite di ricarica: 2500 euro.", shared.getStringExtra(Intent.EXTRA_TEXT));
		device.back();
		// The credit of 100 starts the balance that every later money check builds on: 100, 150,
		// 145, 135, 115.
		backend.credit(PHONE, new BigDecimal("100"));
		device.tap("layout_saldo");
		assertTrue(device.texts(), device.waitFor("Bonifico in entrata", 10));
		assertTrue(device.texts(), device.texts().contains("€ 100,00"));
		device.back();

		// J49: Conferma waits for an amount; 0 and more than the limit are refused; 50 shows the fee, opens the bank's
		// page, and "Paga" tops the wallet up
		recharge("layout_ricarica_carta");
		assertTrue(device.texts(), device.waitFor("btn_confirm_amount", 10));
		device.tap("btn_confirm_amount");
		// With no amount typed, Conferma does not move on, so no fee line appears within 2.
		assertFalse(device.texts(), device.waitFor("tara: ", 2));
		// Both amounts, 0 and 600, bring the "Importo non ammesso" dialog, which button1 closes
		// before the next try.
		for (String amount : new String[] {"0", "600"}) {
			device.type("importo", amount);
			device.tap("btn_confirm_amount");
			assertTrue(device.texts(), device.waitFor("Importo non ammesso", 10));
			device.tap("button1");
		}
		device.type("importo", "50");
		device.tap("btn_confirm_amount");
		// 50 typed shows 51,00 charged: the fee is added on top, while the wallet gains only the
		// 50, so the balance goes from 100 to 150.
		assertTrue(device.texts(), device.waitFor("lordo: Importo addebitato: 51,00", 10));
		device.tap("btn_confirm_amount");
		// The summary screen leaves by itself, and gone waits for that before the bank's page link
		// is tapped.
		gone("lordo: ");
		device.tapLink("Paga");
		assertTrue(device.texts(), device.waitFor("Ricarica di 50,00 euro eseguita.", 10));
		// BigDecimal.equals also compares scale, so the backend's value is set to two decimals to
		// match "150.00".
		assertEquals(new BigDecimal("150.00"), backend.balance(PHONE).setScale(2));
		gone("eseguita.");

		// J51: the code to top up from home banking, with the wallet's limit
		recharge("layout_ricarica_homebanking");
		assertTrue(device.texts(), device.waitFor("payment_limits_amount: € 2500,00", 10));
		assertTrue(device.texts(), device.texts().contains("recharge_code_textview: "));
		device.back();

		// J54: the first refund asks for an account: the holder's address, then the IBAN, refused while empty
		recharge("layout_rimborso_disp");
		device.keys("13579");
		assertTrue(device.texts(), device.waitFor("intestazioneTextView: Anna Bianchi", 10));
		device.type("addressEditText", "Via Nazionale 10");
		device.type("capEditText", "00184");
		device.type("cityEditText", "Roma");
		// The first tap accepts the address page; the second, with the IBAN still empty, brings
		// the "Compila tutti i campi dell'IBAN." dialog.
		device.tap("continueButton");
		device.tap("continueButton");
		assertTrue(device.texts(), device.texts().contains("Compila tutti i campi dell'IBAN."));
		device.tap("button1");
		device.type("ibanEditText", "IT61X0306909606100000012345");
		device.tap("continueButton");
		assertTrue(device.texts(), device.waitFor("IBAN registrato. Riceverai il codice per certificarlo.", 10));
		// The certification code is the last SMS right after registration, and it is kept for the
		// next refund, which asks for it.
		String certification = backend.lastSms(PHONE);
		device.tap("ok_button");
		device.settle(1);

		// J55: the next refund asks for the code sent; a wrong one is told, the right one certifies the IBAN, which
		// the refund after that goes to
		recharge("layout_rimborso_disp");
		device.keys("13579");
		assertTrue(device.texts(), device.waitFor("send_new_code", 10));
		// A code that is not the one sent gives "Codice non valido." and leaves the page open for
		// another try.
		device.type("codiceAttivazioneEditText", "00000");
		device.tap("continueButton");
		assertTrue(device.texts(), device.waitFor("error_code: Codice non valido.", 10));
		device.type("codiceAttivazioneEditText", certification);
		device.tap("continueButton");
		assertTrue(device.texts(), device.waitFor("Conto registrato", 10));
		device.tapText("Conto registrato");
		recharge("layout_rimborso_disp");
		device.keys("13579");
		// Once certified, the refund page names the IBAN masked except for its last four digits,
		// 2345.
		assertTrue(device.texts(), device.waitFor("ibanTextView: Rimborso sull'IBAN ***********************2345", 10));
		// "Cambia" registers another IBAN, which the next refund offers to certify
		device.tap("changeButton");
		assertTrue(device.texts(), device.waitFor("intestazioneTextView: Anna Bianchi", 10));
		// The holder's address is already filled in from the first registration, so one tap goes
		// on to the IBAN field.
		device.tap("continueButton");
		device.type("ibanEditText", "IT60X0542811101000000123456");
		device.tap("continueButton");
		assertTrue(device.texts(), device.waitFor("IBAN registrato. Riceverai il codice per certificarlo.", 10));
		device.tap("ok_button");
		device.settle(1);
		recharge("layout_rimborso_disp");
		device.keys("13579");
		// send_new_code showing means the newly registered IBAN waits for certification again; the
		// test leaves without certifying it.
		assertTrue(device.texts(), device.waitFor("send_new_code", 10));
		device.back();
		device.settle(1);

		// J50, J45: no card yet, "Richiedi" asks the passcode; the request refuses empty fields, then takes the
		// geocoded address and the SMS code; the card's cost is charged and its activation code comes by SMS
		recharge("layout_ricarica_atm");
		assertTrue(device.texts(), device.waitFor("atm_label_bottom: Non hai ancora la carta fisica.", 10));
		assertFalse("no coordinates to send without a card", device.texts().contains("btn_send_coordinates"));
		device.tap("btn_continue");
		device.keys("13579");
		assertTrue(device.texts(), device.waitFor("intestazioneTextViewCard: Anna Bianchi", 10));
		device.tap("continueButtonCard");
		// The empty-field dialog is checked at once, without waiting.
		assertTrue(device.texts(), device.texts().contains("Compila tutti i campi."));
		device.tap("button1");
		device.type("addressEditTextCard", "Via Nazionale 10");
		device.type("capEditTextCard", "00185");
		device.type("cityEditTextCard", "Roma");
		device.tap("continueButtonCard");
		assertTrue(device.texts(), device.waitFor("suggested_address_text: Via Nazionale, 10", 10));
		// The last SMS before confirming is kept so that nextSms can wait for the code sent after
		// it.
		String sent = backend.lastSms(PHONE);
		device.tap("button1");
		// button1 accepts the geocoded address suggested by the backend, and the code typed after
		// it is the one that SMS brought.
		device.keys(nextSms(sent));
		assertTrue(device.texts(), device.waitFor("Richiesta inviata", 10));
		// flagCartaFisica is L after the request and P after activation, and it is L again for the
		// replacement card.
		assertEquals("L", backend.card(PHONE, null, "flagCartaFisica"));
		assertEquals("Via Nazionale, 10", backend.card(PHONE, null, "address"));
		assertEquals("00185", backend.card(PHONE, null, "zipCode"));
		// The request charges the card's cost: 150 minus 5 leaves 145.
		assertEquals(new BigDecimal("145.00"), backend.balance(PHONE).setScale(2));
		// The activation code is the last SMS after the request, and it is kept for the activation
		// below.
		String activationCode = backend.lastSms(PHONE);
		device.tapText("Richiesta inviata");
		device.settle(2);

		// J46: from the ATM page, the passcode, a wrong activation code told, then the right one and the SMS code
		recharge("layout_ricarica_atm");
		assertTrue(device.texts(), device.waitFor("btn_continue: Attiva", 10));
		assertFalse("nor with a card to activate", device.texts().contains("btn_send_coordinates"));
		device.tap("btn_continue");
		device.keys("13579");
		assertTrue(device.texts(), device.waitFor("continueButtonSentCard", 10));
		device.tap("continueButtonSentCard");
		// A card number that is not the activation code gives "Numero carta errato. Riprova.";
		// button1 closes it for the right one.
		device.keys("1111");
		assertTrue(device.texts(), device.waitFor("Numero carta errato. Riprova.", 10));
		device.tap("button1");
		device.keys(activationCode);
		assertTrue(device.texts(), device.waitFor("Codice OTP", 10));
		device.keys(nextSms(activationCode));
		assertTrue(device.texts(), device.waitFor("Carta attivata", 10));
		assertEquals("P", backend.card(PHONE, null, "flagCartaFisica"));
		// After activation the continue button can take longer to appear, so the wait allows 30.
		assertTrue(device.texts(), device.waitFor("continueButtonCardSent", 30));
		device.tap("continueButtonCardSent");
		idle();
		// J50: the ATM page shows the active card's number, the one "Invia coordinate" sends
		recharge("layout_ricarica_atm");
		// Only the first digit of the number is matched here; the full number is then read from
		// the view with its spaces removed, to compare with the shared text.
		assertTrue(device.texts(), device.waitFor("iban_textview: 4", 10));
		String shown = device.view("iban_textview", TextView.class).getText().toString().replace(" ", "");
		device.tap("btn_send_coordinates");
		shared = device.handedOn().getParcelableExtra(Intent.EXTRA_INTENT);
		// The card's shared limit is 500, while the wallet's home-banking page below still shows
		// 2500.
		assertEquals("Numero carta: " + shown + ". Limite di ricarica: 500 euro.", shared.getStringExtra(Intent.EXTRA_TEXT));
		device.back();
		// J50: the active card's page still offers the top-ups
		recharge("layout_ricarica_homebanking");
		assertTrue(device.texts(), device.waitFor("payment_limits_amount: € 2500,00", 10));
		device.back();

		// J47: the card's page; after the passcode and the cost, Conferma waits for a reason; the address the card
		// went to is offered; the SMS code confirms, a new card is charged and waits for activation
		String oldPan = (String) backend.card(PHONE, null, "pan");
		device.tap("layout_other_configurations");
		device.tap("layout_card_substitute");
		device.keys("13579");
		assertTrue(device.texts(), device.waitFor("La sostituzione della carta costa 10,00 euro. Vuoi continuare?", 10));
		device.tap("button1");
		assertTrue(device.texts(), device.waitFor("confirmButton", 10));
		device.tap("confirmButton");
		// Without a reason chosen, Conferma does not reach the address page within 2.
		assertFalse(device.texts(), device.waitFor("continueButtonCard", 2));
		device.tap("reasonText");
		device.tapText("Furto");
		device.tap("confirmButton");
		// The address field is pre-filled with the geocoded form saved at the card request.
		assertTrue(device.texts(), device.waitFor("addressEditTextCard: Via Nazionale, 10", 10));
		device.tap("continueButtonCard");
		assertTrue(device.texts(), device.waitFor("suggested_address_text: Via Nazionale, 10", 10));
		device.tap("button1");
		assertTrue(device.texts(), device.waitFor("nuova carta, con un nuovo numero", 10));
		device.tap("confirmButton");
		assertTrue(device.texts(), device.waitFor("ti invieremo un codice via SMS", 10));
		sent = backend.lastSms(PHONE);
		device.tap("confirmButton");
		device.keys(nextSms(sent));
		assertTrue(device.texts(), device.waitFor("Sostituzione richiesta", 10));
		assertEquals("L", backend.card(PHONE, null, "flagCartaFisica"));
		assertFalse(oldPan.equals(backend.card(PHONE, null, "pan")));
		// The replacement costs 10,00, as its dialog says: 145 minus 10 leaves 135.
		assertEquals(new BigDecimal("135.00"), backend.balance(PHONE).setScale(2));

		// J08 from the wallet: Anna turns its payments on and pays Bruno from their chat out of its balance
		device.tapText("Sostituzione richiesta");
		// idle waits for the success dialog and loaders to close before enablePayments taps the
		// payment switch.
		idle();
		WalletSteps.enablePayments(device);
		backend.addUser("+393339999999", "Bruno", "Verdi");
		device.tapText("Chat");
		JobSteps.reachChatList(device);
		backend.deliverMessage("+393339999999", PHONE, "Ciao Anna");
		assertTrue(device.texts(), device.waitFor("last_message: Ciao Anna", 10));
		device.tap("contact_name");
		device.tap("exchange_money_icon");
		device.type("money_amount_payment", "20");
		device.tap("send_btn");
		device.keys("13579");
		// After paying 20, the wallet shows 135 minus 20, that is 115, and the receiver's balance
		// is exactly 20.
		assertTrue(device.texts(), device.waitFor("payment_limits_amount: € 115,00", 10));
		assertEquals(new BigDecimal("20"), backend.balance("+393339999999"));
	}

	/** Waits until the screen no longer shows the text (a screen that leaves by itself). */
	private void gone(String text) throws Exception {
		// Polls at most 150 rounds of settle(0.2), 30 in total, and returns quietly if the text is
		// still there.
		for (int i = 0; i < 150 && device.texts().contains(text); i++) {
			device.settle(0.2);
		}
	}

	/** The next code the bank sends by SMS after the one given. */
	private String nextSms(String last) throws Exception {
		// Polls at most 100 rounds while the last SMS is unchanged; after the limit it returns the
		// same code it was given.
		for (int i = 0; i < 100 && last.equals(backend.lastSms(PHONE)); i++) {
			device.settle(0.2);
		}
		return backend.lastSms(PHONE);
	}

	/** Waits while a loader or other dialog covers the wallet. */
	private void idle() throws Exception {
		// At most 100 rounds of settle(0.2) while device.dialogShown() reports a dialog.
		for (int i = 0; i < 100 && device.dialogShown(); i++) {
			device.settle(0.2);
		}
	}

	/** Opens the recharge section of the wallet's page (unless open) and the entry. */
	private void recharge(String entry) throws Exception {
		idle();
		// "Home banking" on screen marks the recharge section as already expanded, so the header
		// is tapped only when that text is absent.
		if (!device.texts().contains("Home banking")) {
			device.tap("layout_ricarica");
		}
		device.tap(entry);
	}
}
