/*
 * Walks one logged-in session through several settings pages in turn. Each section starts from the
 * settings list that the previous section's back presses return to, so reordering sections means
 * adjusting those presses. beforeLogIn inserts a notification sound and delivers a greeting. The
 * sound must later show in the ringtone list. The greeting is gone after the phone number change,
 * when a single confirmation message is left.
 */
package com.quarino.youp2p.activity.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;

import com.quarino.youp2p.R;
import com.quarino.youp2p.utils.Utils;
import com.quarino.youp2p.utils.db.DBHelper;
import com.quarino.youp2p.utils.db.DBMessageBean;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * From the settings list: J67 the tutorial's four pages; J63 a notification sound of the phone chosen as the ringtone;
 * J64 the profile summary and the cards' contract PDF; J65 the useful contacts page's call and mail links; J66 the account
 * kept while it has the anonymous wallet opened at enrolment; J59 the phone number changed with the code sent to it, after
 * a confirmation that differs is refused.
 */
public class SettingsPagesTest extends SettingsJob {

	private static final String NEW_PHONE = "+393335555555";

	/**
	 * This is the content URI of the inserted sound, and the chosen ringtone must be saved as
	 * exactly this URI.
	 */
	private Uri chime;

	@Override
	void beforeLogIn() throws Exception {
		// A notification sound that comes with the phone.
		ContentValues sound = new ContentValues();
		sound.put(MediaStore.MediaColumns.TITLE, "Campanella");
		sound.put(MediaStore.MediaColumns.MIME_TYPE, "audio/ogg");
		// IS_NOTIFICATION set to 1 marks the row as a notification sound, which is what puts it in
		// the ringtone list below.
		sound.put(MediaStore.Audio.AudioColumns.IS_NOTIFICATION, 1);
		// Inserting into the internal audio store returns the new row's URI.
		chime = RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Audio.Media.INTERNAL_CONTENT_URI, sound);
		// The greeting gives the database one message before the phone number change.
		backend.deliverMessage("+393339999999", PHONE, "Ciao Anna");
	}

	@Test
	public void tutorialRingtoneInfoAndPhoneNumber() throws Exception {
		// J67: swiped to the last of four pages; back closes the tutorial
		openSettings(6);
		ViewPager pager = device.view("view_pager", ViewPager.class);
		// The adapter holds four pages, and setting items 1 to 3 in turn moves to the last one.
		assertEquals(4, pager.getAdapter().getCount());
		for (int page = 1; page < 4; page++) {
			pager.setCurrentItem(page);
			device.settle(0.5);
		}
		// FragmentPagerAdapter tags its fragments android:switcher:<pager id>:<position>, so
		// position 3 finds the last page.
		View last = ((FragmentActivity) device.current()).getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":3").getView();
		assertEquals(R.drawable.tutorial4, shadowOf(((ImageView) last.findViewById(R.id.img_tutorial)).getDrawable()).getCreatedFromResId());
		device.back();
		// Back hides the pager, and the settings list underneath is used by the next section.
		assertEquals(View.GONE, pager.getVisibility());

		// J63: the phone's sound below the app's own
		device.tapRow("settingsListView", 4);
		device.tap("tonoNotifiche");
		// The app's default sound is listed first and the inserted one second, with nothing
		// between them.
		assertTrue(device.texts(), device.texts().contains("list_ring_text: Predefinita\nlist_ring_text: Campanella\n"));
		ListView sounds = device.view("list_ringtone", ListView.class);
		// The second row's radio button is clicked directly.
		sounds.getChildAt(1).findViewById(R.id.list_ring_check).performClick();
		device.settle(0.5);
		// The preference holds the inserted sound's URI, and only that row's radio stays checked.
		assertEquals(chime.toString(), prefs.getRingtoneUri());
		assertFalse(((RadioButton) sounds.getChildAt(0).findViewById(R.id.list_ring_check)).isChecked());
		assertTrue(((RadioButton) sounds.getChildAt(1).findViewById(R.id.list_ring_check)).isChecked());
		device.back();
		device.back();

		// J64: the profile summary, then the cards' contract saved in Download
		device.tapRow("settingsListView", 5);
		device.tap("infoAppRlt");
		assertTrue(device.texts(), device.waitFor("nameField: Anna", 10));
		assertTrue(device.texts(), device.texts().contains("cellNumberField: **********4567"));
		device.back();
		// The contract is expected under Download in the app's media path, and the loop polls for
		// up to ten seconds until the file has content.
		File contract = new File(Utils.getValidMediaPath(RuntimeEnvironment.getApplication(), Build.VERSION.SDK_INT), "Download/ContrattoServizioNominativo.pdf");
		device.tap("contratto_carte_layout");
		for (int i = 0; i < 50 && contract.length() == 0; i++) {
			device.settle(0.2);
		}
		// ISO-8859-1 maps each byte to one char, so the first bytes can be compared with the PDF
		// header.
		assertTrue(new String(Files.readAllBytes(contract.toPath()), "ISO-8859-1").startsWith("%PDF"));
		device.back();

		// J65: the bank's page; its links hand the number to the dialer and the address to a mail app
		device.tapRow("settingsListView", 6);
		// Each link yields an intent for another app: the number as a tel: URI with ACTION_DIAL,
		// the address as a mailto: URI with ACTION_SENDTO.
		device.tapLink("800123456");
		Intent dial = device.handedOn();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:800123456", dial.getDataString());
		device.tapLink("assistenza@bank.example");
		Intent mail = device.handedOn();
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto:assistenza@bank.example", mail.getDataString());
		device.back();

		// J66: refused while the wallet is open; OK goes back to the account page and the account stays
		device.tapRow("settingsListView", 1);
		device.tapText("Elimina account");
		device.tap("btnElimina");
		// The refusal comes from the wallet that JobSteps.enrol opened for this user.
		assertTrue(device.texts(), device.waitFor("Non puoi eliminare l'account finché hai un borsellino o un conto collegato.", 10));
		device.tap("button1");
		assertTrue(device.texts(), device.texts().contains("Cambia passcode"));
		// A non-null balance shows the backend still has the account.
		assertNotNull(backend.balance(PHONE));
		device.back();

		// J59: a confirmation that differs is refused; then the code sent to the new number confirms it
		device.tapRow("settingsListView", 1);
		device.tap("cambio_numero_telefono");
		device.type("edit_new_phone_number", NEW_PHONE);
		// The confirmation differs from the new number only in its last digit.
		device.type("edit_confirm_phone_number", "+393335555556");
		device.tap("btn_change_phone_number");
		assertTrue(device.texts(), device.texts().contains("errorTextView: I numeri non coincidono."));
		// No SMS was sent to the new number, so the mismatch is caught before anything reaches the
		// backend.
		assertNull(backend.lastSms(NEW_PHONE));
		device.type("edit_confirm_phone_number", NEW_PHONE);
		device.tap("btn_change_phone_number");
		assertTrue(device.texts(), device.waitFor("Inseriscilo per confermare il cambio.", 10));
		// The code is read from the last SMS the backend sent to the new number.
		device.type("codiceAttivazioneEditText", backend.lastSms(NEW_PHONE));
		device.tap("ok_button");
		assertTrue(device.texts(), device.waitFor("Il numero di telefono è stato cambiato.", 10));
		// Here the number is stored with its plus, unlike the 00 form stored at enrolment.
		assertEquals(NEW_PHONE, prefs.getPhoneNumber());
		assertNotNull(backend.balance(NEW_PHONE));
		// The balance is held under the new number, and the old number has none.
		assertNull(backend.balance(PHONE));
		List<DBMessageBean> messages = DBHelper.getInstance(RuntimeEnvironment.getApplication()).getAllMessages();
		// Only the confirmation message is left; the greeting from beforeLogIn is gone.
		assertEquals(1, messages.size());
		assertEquals("Numero cambiato. Bentornato!", messages.get(0).getText());
	}

}
