/*
 * The phone's address book (the contacts provider, authority com.android.contacts), which Robolectric does not
 * have. Its rows live in an in-memory SQLite database as ContactsContract lays them out: a name row and a phone row
 * in "data" per contact, seen through the views "phones" (Phone.CONTENT_URI) and "contacts" (Contacts.CONTENT_URI),
 * so the app's own projections, selections and sort orders are answered by SQL. Adding a contact notifies the
 * observers of the contacts, as the phone's contacts app does.
 */
package host;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.ContactsContract;

public class Contacts extends ContentProvider {

	private SQLiteDatabase db;

	@Override
	public boolean onCreate() {
		db = SQLiteDatabase.create(null);
		db.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY, contact_id INTEGER, raw_contact_id INTEGER, mimetype TEXT,"
				+ " display_name TEXT, photo_thumb_uri TEXT, data1 TEXT, data2 TEXT, data3 TEXT, data5 TEXT)");
		db.execSQL("CREATE VIEW phones AS SELECT * FROM data WHERE mimetype = '" + ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE + "'");
		// Only these four columns exist here, so a projection naming another column of the
		// provider's Contacts table, such as has_phone_number, fails in SQL.
		db.execSQL("CREATE VIEW contacts AS SELECT contact_id AS _id, display_name, photo_thumb_uri, contact_id AS name_raw_contact_id"
				+ " FROM data WHERE mimetype = '" + ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE + "'");
		return true;
	}

	/** A new contact with a mobile number, as the user saves it in the phone's contacts app. */
	public void add(String name, String number) {
		long id = db.compileStatement("SELECT COUNT(DISTINCT contact_id) + 1 FROM data").simpleQueryForLong();
		int space = name.lastIndexOf(' ');
		ContentValues row = new ContentValues();
		row.put("contact_id", id);
		row.put("raw_contact_id", id);
		row.put("display_name", name);
		row.put("mimetype", ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
		row.put("data1", name);
		row.put("data2", space < 0 ? name : name.substring(0, space));
		row.put("data3", space < 0 ? null : name.substring(space + 1));
		db.insert("data", null, row);
		row.put("mimetype", ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
		row.put("data1", number);
		row.put("data2", String.valueOf(ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE));
		row.putNull("data3");
		db.insert("data", null, row);
		getContext().getContentResolver().notifyChange(ContactsContract.Contacts.CONTENT_URI, null);
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		return db.query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
	}

	private static String table(Uri uri) {
		String path = uri.getPath();
		if (path.startsWith("/data/phones")) {
			return "phones";
		}
		if (path.startsWith("/data")) {
			return "data";
		}
		if (path.startsWith("/contacts")) {
			return "contacts";
		}
		throw new IllegalArgumentException("Unknown contacts Uri " + uri);
	}

	@Override
	public String getType(Uri uri) {
		// Null for every Uri here, where the contacts provider gives each Uri's MIME type.
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		throw new UnsupportedOperationException("Contacts are added in the phone's contacts app");
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		// Deletes nothing here, and update below changes nothing, where the contacts provider
		// removes or changes the matching rows and returns their count.
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}
}
