/*
 * Runs one enrolled user from passcode recovery through push delivery and notification handling,
 * checking each step on the Device's screen texts, in the registration ID that
 * SharedPreferencesStore holds, and in the notification rows DBHelper keeps per sender.
 * Backend.pushService is wrapped before enrolment, so every push's registration is recorded and
 * still passed on to the handler that was there before. The helpers dialogShowed and shows search
 * the dialogs Robolectric recorded as shown for a TextView with the given text.
 */
package com.quarino.youp2p;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quarino.youp2p.activity.conversation.ConversationActivity;
import com.quarino.youp2p.utils.db.DBHelper;

import backend.Backend;
import host.Device;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.SharedPreferencesStore;
import unnamed.RegistrationStore;

/**
 * J05, J69 to J72: a user who forgot the passcode gets a temporary one by SMS, chooses a new one and is logged in
 * with it; that login registers the phone for pushes, and a message from another user then arrives as a push and
 * shows as a notification (J70), which tapped opens the chat (J71); the next one swiped away leaves the notifications
 * map (J72).
 */
@RunWith(RobolectricTestRunner.class)
public class PasscodeRecoveryAndPushTest extends JobTest {

	@Test
	public void recoverThePasscodeThenReceiveAMessageAsAPush() throws Exception {
		Device device = new Device("3f1c2a9b7d4e5f60", "356938035643809");
		List<String> registrations = new ArrayList<>();
		// The current handler is captured before the field is replaced, so the lambda forwards to
		// it rather than calling itself.
		BiConsumer<String, Map<String, String>> pushService = Backend.pushService;
		Backend.pushService = (registration, push) -> {
			registrations.add(registration);
			pushService.accept(registration, push);
		};
		device.addContact("Bruno Verdi", "+393339999999");
		JobSteps.enrol(device, backend, "Anna", "Bianchi", "BNCNNA85M41H501N", "+393331234567", "13579");

		device.tap("enter");
		assertTrue(device.waitFor("title_passcode: Inserisci il passcode", 10));
		device.tap("notRememberPs");
		assertTrue(device.texts(), device.waitFor("Richiedi un nuovo passcode.", 10));
		device.tap("btn_new_pass");
		assertTrue(device.texts(), device.waitFor("Riceverai un passcode temporaneo via SMS.", 10));
		// The temporary code is read from the last SMS to the user's number before going on,
		// because the next screens ask for it twice.
		String temporary = backend.lastSms("+393331234567");
		device.tap("btn_new_pass");
		assertTrue(device.texts(), device.waitFor("title_passcode: Inserisci il passcode", 10));
		// The temporary code goes in first on the ordinary passcode screen and then again on the
		// "Passcode temporaneo" screen.
		device.keys(temporary);
		assertTrue(device.texts(), device.waitFor("title_passcode: Passcode temporaneo", 10));
		device.keys(temporary);
		assertTrue(device.texts(), device.waitFor("title_passcode: Nuovo passcode", 10));
		// The new passcode is typed twice, once to choose it and once to confirm it, before
		// "Passcode creato" appears.
		device.keys("24680");
		device.keys("24680");
		assertTrue(device.texts(), device.waitFor("Passcode creato", 10));
		device.tap("btn_new_pass");
		JobSteps.reachChatList(device);

		// Settling lets the push registration started by the login finish, so a failing
		// registration would already have raised its dialog.
		device.settle(4);
		assertFalse(dialogShowed("Notifiche push non disponibili."));
		// The login stores the push registration ID here, and the first push delivered must carry
		// it.
		String registrationId = SharedPreferencesStore.getInstance(RuntimeEnvironment.getApplication()).getString(RegistrationStore.REGISTRATION_ID_KEY);
		assertNotNull(registrationId);

		backend.addUser("+393339999999", "Bruno", "Verdi");
		backend.deliverMessage("+393339999999", "+393331234567", "Ciao Anna");
		assertTrue(device.texts(), device.waitFor("last_message: Ciao Anna", 10));
		// The first argument is the failure message, so a mismatch prints the registration the
		// backend actually used.
		assertTrue(registrations.get(0), registrations.get(0).contains(registrationId));
		assertEquals(Collections.singletonList("Bruno Verdi: Nuovo messaggio"), device.notifications());

		// J71: the notification tapped opens Bruno's chat, which clears it and its row
		device.tapNotification("Bruno Verdi");
		assertTrue(device.current() instanceof ConversationActivity);
		assertTrue(device.texts(), device.waitFor("message_text: Ciao Anna", 10));
		assertTrue(device.texts(), device.texts().contains("contact_name: Bruno Verdi"));
		assertEquals(Collections.emptyList(), device.notifications());
		DBHelper db = DBHelper.getInstance(RuntimeEnvironment.getApplication());
		// Notification rows are keyed by the sender's number written with 00 in place of the
		// leading +; opening the chat removes the row along with the notification.
		assertNull(db.getNotificationSpecification("00393339999999"));

		// J72: back in the list, the next one (a new notification) swiped away leaves the notifications map
		device.back();
		JobSteps.reachChatList(device);
		backend.deliverMessage("+393339999999", "+393331234567", "Ci sei?");
		assertTrue(device.texts(), device.waitFor("last_message: Ci sei?", 10));
		assertEquals(Collections.singletonList("Bruno Verdi: Nuovo messaggio"), device.notifications());
		// A new message recreates the row, so the check after the swipe shows that dismissing it,
		// not just opening the chat, clears the row.
		assertNotNull(db.getNotificationSpecification("00393339999999"));
		device.dismissNotification("Bruno Verdi");
		assertNull(db.getNotificationSpecification("00393339999999"));
		assertEquals(Collections.emptyList(), device.notifications());
	}

	/**
	 * Returns true as soon as the decor view of any recorded dialog holds a TextView whose text
	 * equals the given one; with no dialogs shown it returns false.
	 */
	private static boolean dialogShowed(String text) {
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (shows(dialog.getWindow().getDecorView(), text)) {
				return true;
			}
		}
		return false;
	}

	private static boolean shows(View view, String text) {
		// contentEquals compares the text's characters, so styled CharSequence text matches a
		// plain String as well.
		if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
			return true;
		}
		// The instanceof test in the loop condition stops the loop at once for views that are not
		// groups, so leaves end the depth-first search.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			if (shows(((ViewGroup) view).getChildAt(i), text)) {
				return true;
			}
		}
		return false;
	}
}
