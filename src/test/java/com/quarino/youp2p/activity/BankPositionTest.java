/*
 * Takes a home-banking client from wallet creation through a top-up from a bank position, refunds
 * to it and the wallet's closing, checking the wallet and position balances in the backend after
 * each money step. WalletSteps.openWallet brings the device to the wallet first. The recharge
 * section's header is tapped only when one of its entries is not on screen. The position's
 * statement is checked by reading the PDF file the view intent points at and searching its raw
 * text.
 */
package com.quarino.youp2p.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;
import android.support.v4.view.ViewPager;

import com.quarino.youp2p.R;
import com.quarino.youp2p.JobSteps;
import com.quarino.youp2p.JobTest;
import com.quarino.youp2p.utils.Utils;
import com.quarino.youp2p.view.DialogUtils;

import host.Device;

import java.io.File;
import java.math.BigDecimal;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BankPositionTest extends JobTest {

	private static final String PHONE = "+393331234567";

	/**
	 * J33, J54, J52, J53, J44, J56: the bank client opens the anonymous wallet (its Continue waits for all four terms)
	 * and chooses his current account as its bank position, tops up 30,00 from it and gets 20,00 refunded there with
	 * no fee; both balances move by that. The account's statement of a month (none downloaded before a period is
	 * chosen) is saved in Download and opened: both movements and its balance. Closing the wallet, after a wrong SMS
	 * code is told, refunds the rest there.
	 */
	@Test
	public void topUpFromAndRefundToTheBankPosition() throws Exception {
		Device device = new Device("3f1c2a9b7d4e5f60", "356938035643809");
		WalletSteps.openWallet(device, backend);
		device.tap("portafoglio_plus_button");
		// The plus button opens a popup window that device.tap does not reach, so its wallet item
		// is clicked through Robolectric's record of the latest popup.
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.wallet).performClick();
		device.settle(1);
		device.keys("13579");
		device.settle(2);
		// Three of the four boxes leave Continue refused, which the failed 2-second wait shows;
		// ticking recessioneCheck as the fourth lets it through.
		for (String box : new String[] {"contenutoInformativaCheck", "clausoleInformativaCheck", "documentazionePrecontrattualeCheck"}) {
			device.tap(box);
		}
		device.tap("btn_enroll_continue");
		assertFalse(device.texts(), device.waitFor("Premi + per aggiungere una carta.", 2));
		device.tap("recessioneCheck");
		device.tap("btn_enroll_continue");
		assertTrue(device.texts(), device.waitFor("Premi + per aggiungere una carta.", 10));
		device.tap("button2");
		assertTrue(device.texts(), device.texts().contains("cards_name: Borsellino"));

		device.tap("layout_ricarica");
		device.tap("layout_rimborso_disp");
		device.keys("13579");
		// With no account registered yet, the refund offers a bank account, reached through
		// home-banking login.
		assertTrue(device.texts(), device.waitFor("Un conto della banca", 10));
		device.tap("btn_bp_position");
		JobSteps.homeBanking(device);
		assertTrue(device.texts(), device.waitFor("Conto corrente 100200", 10));
		device.tapText("Conto corrente 100200");
		device.tap("btn_continue");
		device.settle(3);
		assertFalse("the wallet's loader closes once the position is registered", DialogUtils.isShown());

		// An entry is only tappable when the section is expanded, so the header is tapped only
		// when the entry's text is absent.
		if (!device.texts().contains("Dal conto predefinito")) {
			device.tap("layout_ricarica");
		}
		device.tap("layout_ricarica_rapp_pred");
		device.keys("13579");
		assertTrue(device.texts(), device.waitFor("recharge_account: Ricarica dal conto Conto corrente 100200", 10));
		device.type("recharge_amount", "30");
		device.tap("btn_send");
		assertTrue(device.texts(), device.waitFor("Ricarica di 30,00 euro eseguita.", 10));
		// The wallet goes from 0 to 30, and the position from 2500 to 2470, which the final check
		// shows was its starting balance.
		assertEquals(new BigDecimal("30.00"), backend.balance(PHONE).setScale(2));
		assertEquals(new BigDecimal("2470.00"), backend.positionBalance("100200").setScale(2));
		device.tap("ok_button");
		device.settle(2);

		if (!device.texts().contains("Rimborso disponibilit")) {
			device.tap("layout_ricarica");
		}
		device.tap("layout_rimborso_disp");
		device.keys("13579");
		assertTrue(device.texts(), device.waitFor("ibanTextView: Rimborso sul conto Conto corrente 100200", 10));
		assertTrue(device.texts(), device.texts().contains("payment_limits_amount: € 30,00"));
		device.type("importoEditText", "20");
		// A refund to the bank position shows a fee of 0,00.
		assertTrue(device.texts(), device.waitFor("Commissione: € 0,00", 5));
		device.tap("confirmButton");
		device.settle(2);
		// The confirmation code is the last SMS sent to the phone.
		device.keys(backend.lastSms(PHONE));
		device.settle(3);
		// The refund of 20 moves the wallet from 30 to 10 and the position from 2470 to 2490.
		assertEquals(new BigDecimal("10.00"), backend.balance(PHONE).setScale(2));
		assertEquals(new BigDecimal("2490.00"), backend.positionBalance("100200").setScale(2));

		// Waits at most 150 rounds of settle(0.2) for the "Rimborso richiesto" screen to leave by
		// itself.
		for (int i = 0; i < 150 && device.texts().contains("Rimborso richiesto"); i++) {
			device.settle(0.2);
		}

		// J44: the position's statement; Scarica PDF waits for a period
		ViewPager cards = device.view("view_pager", ViewPager.class);
		// Page 1 of the card pager is the bank position; page 0 is the wallet.
		cards.setCurrentItem(1);
		assertTrue(device.texts(), device.waitFor("cards_name: Conto corrente 100200", 10));
		device.tap("layout_saldo");
		assertTrue(device.texts(), device.waitFor("descrizione: Ricarica del borsellino", 20));
		// The movements are listed with the refund's +20 above the top-up's -30, under the
		// position's balance of 2490.
		assertTrue(device.texts(), device.texts().contains("payment_limits_amount: € 2490,00\nimporto: +€ 20,00\ndescrizione: Rimborso dal borsellino\nimporto: -€ 30,00"));
		device.tap("download_pdf");
		device.tap("btn_download_movement");
		device.settle(1);
		// Without a period chosen, the download hands on no intent.
		assertNull(device.handedOn());
		// the month box with its picker closed unpicked gives no period either
		device.tap("datepicker_month");
		device.back();
		device.tap("btn_download_movement");
		device.settle(1);
		assertNull(device.handedOn());
		device.tap("one_month");
		device.tap("btn_download_movement");
		// The PDF is produced asynchronously, so the test polls at most 100 rounds for the view
		// intent.
		for (int i = 0; i < 100 && device.handedOn() == null; i++) {
			device.settle(0.2);
		}
		Intent view = device.handedOn();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("application/pdf", view.getType());
		File pdf = new File(view.getData().getPath());
		assertEquals(new File(Utils.getValidMediaPath(RuntimeEnvironment.getApplication(), Build.VERSION.SDK_INT), "Download"), pdf.getParentFile());
		assertTrue(pdf.getName(), pdf.getName().endsWith(".pdf"));
		// ISO-8859-1 maps every byte to one character, so the PDF's bytes read without decoding
		// errors and its text operators stay searchable.
		String text = new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1");
		// Each line is a Tj text operator; the check covers both movements with their signs and
		// the closing balance line just before ET ends the text block.
		assertTrue(text, text.startsWith("%PDF") && text.contains("  +20  Rimborso dal borsellino) Tj T*\n(") && text.contains("  -30  Ricarica del borsellino) Tj T*\n(Saldo 2490) Tj T*\nET"));
		device.back();
		device.back();
		// Back to page 0, the wallet, whose section holds the closing entry.
		cards.setCurrentItem(0);
		device.settle(1);

		// J56: after the passcode, the rest and the fee of a refund to the position; a wrong SMS code is told first
		if (!device.texts().contains("Estingui")) {
			device.tap("layout_ricarica");
		}
		device.tap("layout_estingui_rapp");
		// button1 confirms the wish to close the wallet before the passcode is asked.
		device.tap("button1");
		device.keys("13579");
		assertTrue(device.texts(), device.waitFor("select_rapporto", 10));
		device.tap("select_rapporto");
		// The amount is filled in with the whole rest, 10,00, and the fee to the position is again
		// 0,00.
		assertTrue(device.texts(), device.waitFor("importoEditText: € 10,00", 10));
		assertTrue(device.texts(), device.texts().contains("taxComment: Commissione: € 0,00"));
		device.tap("confirmButton");
		device.keys("000000");
		assertTrue(device.texts(), device.waitFor("Codice OTP errato", 10));
		device.tap("button1");
		// The code from the first attempt is kept; confirming again sends a new code, and the loop
		// waits at most 100 rounds for it to differ.
		String wrong = backend.lastSms(PHONE);
		device.tap("confirmButton");
		for (int i = 0; i < 100 && wrong.equals(backend.lastSms(PHONE)); i++) {
			device.settle(0.2);
		}
		device.keys(backend.lastSms(PHONE));
		assertTrue(device.texts(), device.waitFor("Rimborso richiesto", 10));
		// Closing moves the remaining 10 back: the wallet ends at 0 and the position at 2490 plus
		// 10, that is 2500.
		assertEquals(new BigDecimal("0.00"), backend.balance(PHONE).setScale(2));
		assertEquals(new BigDecimal("2500.00"), backend.positionBalance("100200").setScale(2));
	}
}
