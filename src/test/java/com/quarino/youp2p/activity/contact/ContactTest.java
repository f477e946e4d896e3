package com.quarino.youp2p.activity.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.widget.ExpandableListView;
import android.widget.Switch;

import com.quarino.youp2p.JobSteps;
import com.quarino.youp2p.JobTest;
import com.quarino.youp2p.utils.db.DBHelper;

import host.Device;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J23 and J24: a contact who uses the app is viewed, blocked and shows blocked when reopened; a friend who does not is offered an invite. */
@RunWith(RobolectricTestRunner.class)
public class ContactTest extends JobTest {

	/** The phone's address book: Bruno uses the app, Carla does not. */
	public static class AddressBook extends ContentProvider {
		@Override
		public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(columns);
			cursor.addRow(new Object[] {1L, "Bruno Verdi", null, 2, null, "+39 333 9999999"});
			cursor.addRow(new Object[] {2L, "Carla Neri", null, 2, null, "+39 347 1234567"});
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

	@Test
	public void blockAContactAndInviteAFriend() throws Exception {
		Robolectric.setupContentProvider(AddressBook.class, "com.android.contacts");
		backend.addUser("+393339999999", "Bruno", "Verdi");
		Device device = new Device("3f1c2a9b7d4e5f60", "356938035643809");
		JobSteps.enrol(device, backend, "Anna", "Bianchi", "BNCNNA85M41H501N", "+393331234567", "13579");
		JobSteps.logIn(device, "13579");
		assertEquals("connected and active", "1", DBHelper.getInstance(RuntimeEnvironment.getApplication()).getRelationshipStatus("00393339999999"));

		device.tapText("Contatti");
		device.tapText("Bruno Verdi");
		assertTrue(device.current() instanceof ContactActivity);
		device.tapText("Gestione partecipanti");
		assertFalse(device.view("switch_button", Switch.class).isChecked());
		device.tap("switch_button");
		device.keys("13579");
		device.settle(1);
		assertEquals(Collections.singleton("00393339999999"), backend.blacklist("+393331234567"));
		device.back();
		device.tapText("Bruno Verdi");
		device.tapText("Gestione partecipanti");
		assertTrue("shows blocked", device.view("switch_button", Switch.class).isChecked());
		device.back();

		// Carla is below the list's first screen.
		ExpandableListView list = device.view("contacts_list_fragment", ExpandableListView.class);
		list.setSelection(list.getCount() - 1);
		device.settle(0.5);
		device.tapText("Carla Neri");
		assertTrue(device.texts(), device.texts().contains("Invita"));
	}
}
