package com.quarino.youp2p.activity;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quarino.youp2p.JobSteps;

import backend.Backend;
import host.Device;

/** Steps to the wallet: a home-banking client enrols with the bank's positions (notifications on) and logs in. */
final class WalletSteps {

	static void openWallet(Device device, Backend backend) throws Exception {
		device.launch();
		device.settle(1);
		for (String id : new String[] {"btn_enroll", "termCheckBox1", "termCheckBox2", "button1", "personal_data_credentials_button"}) {
			device.tap(id);
		}
		device.type("edit_enroll_name", "Mario");
		device.type("edit_enroll_surname", "Rossi");
		device.type("edit_enroll_tax_code", "RSSMRA80A01H501U");
		device.tap("btn_enroll_continue");
		assertTrue(device.waitFor("btn_insert_code", 10));
		device.type("edit_enroll_tel", "+393331234567");
		device.tap("btn_insert_code");
		assertTrue(device.waitFor("btn_resend_code", 10));
		device.type("edit_enroll_verify_code_from_sms", backend.lastSms("+393331234567"));
		assertTrue(device.waitFor("btn_enroll_not_now", 30));
		device.tap("btn_continue");
		device.type("edit_identify_code", "HB0001");
		device.type("edit_pin", "12345");
		device.type("edit_otp", "123456");
		assertTrue(device.waitFor("Carta di debito 300400", 10));
		device.tap("btn_continue");
		device.tap("termCheckBox1");
		device.tap("button1");
		device.tap("btn_continue");
		device.keys("13579");
		device.keys("13579");
		assertTrue(device.texts(), device.waitFor("Mario!", 10));
		JobSteps.logIn(device, "13579");
		tapText(device.screen(), "Portafoglio");
		device.settle(2);
		device.tap("button1");
		device.tap("layout_other_configurations");
	}

	private static boolean tapText(View view, String text) {
		if (view instanceof TextView && view.isClickable() && text.contentEquals(((TextView) view).getText())) {
			return view.performClick();
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			if (tapText(((ViewGroup) view).getChildAt(i), text)) {
				return true;
			}
		}
		return false;
	}
}
