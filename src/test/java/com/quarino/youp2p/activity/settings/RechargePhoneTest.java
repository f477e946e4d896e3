/*
 * Credits 50 and tops up the user's own phone, so the 10 top-up must leave 40. The top-up entry
 * lives in a popup window opened by the + button. It is clicked through Robolectric's shadow of
 * the application, which returns the latest popup. The two spinners are set by position, each
 * followed by a settle so the screen can refresh.
 */
package com.quarino.youp2p.activity.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Spinner;

import com.quarino.youp2p.JobSteps;
import com.quarino.youp2p.JobTest;
import com.quarino.youp2p.R;

import host.Device;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J31: a top-up of the user's own phone from the chat list's + menu, confirmed with the passcode. */
@RunWith(RobolectricTestRunner.class)
public class RechargePhoneTest extends JobTest {

	@Test
	public void topUpOwnPhone() throws Exception {
		Device device = new Device("3f1c2a9b7d4e5f63", "356938035643812");
		JobSteps.enrol(device, backend, "Anna", "Bianchi", "BNCNNA85M41H501N", "+393331234567", "13579");
		backend.credit("+393331234567", new BigDecimal("50"));
		JobSteps.logIn(device, "13579");
		device.tap("chat_add_button");
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.topup_phone).performClick();
		device.settle(2);
		// setSelection with animate set to false picks the second carrier, and the settle lets the
		// amount list refresh before it is set.
		device.view("carrierListSpinner", Spinner.class).setSelection(1, false);
		device.settle(2);
		device.view("rechargePhoneParametersSpinner", Spinner.class).setSelection(1, false);
		device.settle(1);
		// The summary shows the carrier and the amount on two lines.
		assertTrue(device.texts(), device.texts().contains("TIM\n€ 10,00"));
		device.tap("confirmButton");
		// button1 confirms the dialog, and the passcode is keyed on the pad that follows.
		device.tap("button1");
		device.keys("13579");
		assertTrue(device.texts(), device.waitFor("header_text: Chat", 5));
		assertFalse(device.dialogShown());
		assertEquals(new BigDecimal("40"), backend.balance("+393331234567"));
	}
}
