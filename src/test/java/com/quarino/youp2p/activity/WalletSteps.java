/*
 * Shared steps for the wallet tests: openWallet enrols and logs in a bank client and leaves the
 * device on the wallet's other-configurations page. enablePayments must run where
 * payment_chatandcash_switch is on screen.
 */
package com.quarino.youp2p.activity;

import static org.junit.Assert.assertTrue;

import com.quarino.youp2p.JobSteps;

import backend.Backend;
import host.Device;

/** Steps to the wallet: a home-banking client enrols with the bank's positions (notifications on) and logs in; a card's account made the one for payments. */
final class WalletSteps {

	static void openWallet(Device device, Backend backend) throws Exception {
		JobSteps.enrolBankClient(device, backend, "+393331234567", "13579");
		JobSteps.logIn(device, "13579");
		device.tapText("Portafoglio");
		device.settle(2);
		// button1 answers the dialog the wallet page shows after settling, before the
		// configuration entry is tapped.
		device.tap("button1");
		device.tap("layout_other_configurations");
	}

	/** On a card's page: the account behind it is made the one for the app's payments, confirmed twice. */
	static void enablePayments(Device device) throws Exception {
		device.tap("payment_chatandcash_switch");
		device.tap("button1");
		// The second confirmation may take time to appear, so the wait allows 20.
		assertTrue(device.texts(), device.waitFor("Confermi l'abilitazione dei pagamenti dal conto?", 20));
		device.tap("button1");
	}
}
