package com.quarino.youp2p.activity;

import static org.junit.Assert.assertTrue;

import com.quarino.youp2p.JobSteps;

import backend.Backend;
import host.Device;

/** Steps to the wallet: a home-banking client enrols with the bank's positions (notifications on) and logs in. */
final class WalletSteps {

	static void openWallet(Device device, Backend backend) throws Exception {
		JobSteps.enrolBankClient(device, backend, "+393331234567", "13579");
		JobSteps.logIn(device, "13579");
		device.tapText("Portafoglio");
		device.settle(2);
		device.tap("button1");
		device.tap("layout_other_configurations");
	}
}
