package com.quarino.youp2p.activity.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.widget.CheckBox;

import com.quarino.youp2p.utils.db.DBHelper;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** J62: a contact that uses the app is blocked from Settings, Chat, manage contacts. */
public class BlockedContactsTest extends SettingsJob {

	/** The phone's address book, with one contact. */
	public static class AddressBook extends ContentProvider {
		@Override
		public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(columns);
			cursor.addRow(new Object[] {1L, "Bruno Verdi", null, 2, null, "+39 333 9999999"});
			return cursor;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	@Override
	void beforeLogIn() {
		Robolectric.setupContentProvider(AddressBook.class, "com.android.contacts");
		backend.addUser("+393339999999", "Bruno", "Verdi");
	}

	@Test
	public void blockAContact() throws Exception {
		openSettings(3);
		device.tap("gestisciContatti");
		assertTrue(device.texts(), device.waitFor("contact_name: Bruno Verdi", 5));
		device.tap("contact_name");
		device.settle(2);
		assertTrue(device.view("contact_confirm", CheckBox.class).isChecked());
		assertEquals(Collections.singleton("00393339999999"), backend.blacklist(PHONE));
		assertEquals(Collections.singletonList("00393339999999"), DBHelper.getInstance(RuntimeEnvironment.getApplication()).getContactsLocked());
	}
}
