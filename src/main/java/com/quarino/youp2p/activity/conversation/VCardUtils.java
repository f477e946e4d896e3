/*
 * Converts between the app's Contact objects and vCard 3.0 text using the ez-vcard library, and
 * builds an insert intent for the system contacts app. getVCard adds given, middle and family
 * names from the ContactsContract data rows, plus the phone numbers and an optional PNG photo.
 * convertVCardToContact parses such text back into a Contact, saves any embedded photo to a file
 * through getPhoto, and marks the contact as already present when every number belongs to a
 * contact saved on the phone. getIntentFromVCardContact combines the vCard's structured name with
 * the Contact's photo and up to three of its numbers.
 */
package com.quarino.youp2p.activity.conversation;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.util.Log;

import com.quarino.youp2p.activity.contact.Contact;
import com.quarino.youp2p.activity.contact.ContactsList;
import com.quarino.youp2p.activity.contact.FetchContactsInfo;
import com.quarino.youp2p.activity.contact.PhoneNumber;
import com.quarino.youp2p.utils.LRUBitmapCache;
import com.quarino.youp2p.utils.Utils;

import ezvcard.Ezvcard;
import ezvcard.VCard;
import ezvcard.VCardVersion;
import ezvcard.parameter.ImageType;
import ezvcard.parameter.TelephoneType;
import ezvcard.property.Photo;
import ezvcard.property.StructuredName;
import ezvcard.property.Telephone;

import it.zalravel.mobile.common.utils.CommonUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class VCardUtils {
	
	private static String TAG = VCardUtils.class.getName();
	
	// Given, middle and family name columns
	private static final String[] PROJECTION =
		{
		ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME,
		ContactsContract.CommonDataKinds.StructuredName.MIDDLE_NAME,
		ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME,
		};
	
	/**
	 * Matches data rows whose DATA1 column equals the selection argument, which getVCard fills
	 * with the contact's display name.
	 */
	private static final String WHERE_CONDITION = ContactsContract.Data.DATA1 + " = ?";
	
	/**
	 * Method to get a VCard object from a Contact.
	 * 
	 * @param context
	 * @param contact
	 * @return String to send to another application (vCard data)
	 */
	public static String getVCard(final Context context, final Contact contact) {
		final VCard vCard = new VCard();
		// Single selection argument for the "= ?" placeholder in WHERE_CONDITION.
		final String[] fields = new String[] { contact.getName(false) };

		// Query for getting first, middle and last name
		Cursor contCursor = context.getContentResolver().query(ContactsContract.Data.CONTENT_URI, PROJECTION, WHERE_CONDITION, fields, null);
		try {
			// Only the first matching row is read; with no match the vCard gets no structured
			// name, only the formatted name below.
			if(contCursor.moveToFirst()) {
				int i = 0;
				String firstname = contCursor.getString(i++);
				String middlename = contCursor.getString(i++);
				String lastname = contCursor.getString(i++);
				
				StructuredName sn = new StructuredName();
				// Example: given "Anna", middle "Maria", family "Rossi" gives given "Anna Maria"
				// and family "Rossi"; a null middle name gives just "Anna".
				sn.setGiven(firstname + (middlename != null ? " " + middlename : ""));
				sn.setFamily(lastname);
				vCard.setStructuredName(sn);
			}
		}
		finally {
			// In finally so the cursor is closed even if reading a column throws.
			contCursor.close();
		}
		
		// The formatted name is always set, so convertVCardToContact can read it back first.
		vCard.setFormattedName(contact.getName(false));
		
		// Fill the phone number in the VCard
		if(contact.getPhoneNumberChatCash() != null)
			vCard.addTelephoneNumber(contact.getPhoneNumberChatCash().getPhoneNumber(), TelephoneType.CELL);
		else {
			for(PhoneNumber pn : contact.getPhonesList())
				vCard.addTelephoneNumber(pn.getPhoneNumber());
		}
		

		// The thumbnail string is parsed as a URI and its path is used as a local file; the photo
		// is attached only if that file exists.
		if (contact.getPhotoThumbnail() != null)
		{
			Uri path = Uri.parse(contact.getPhotoThumbnail());
			File image = new File(path.getPath());
			
			if(path != null && image.exists()) {
				// Attach the image in the PNG format
				try
				{
					// Always tagged as PNG whatever the file holds; any failure to read it is
					// logged, and the card is written without a photo.
					vCard.addPhoto(new Photo(image, ImageType.PNG));
				} catch (Throwable t)
				{
					CommonUtils.printStackTrace(t);
				}
			}
		}
		
		// Get VCard string
		return Ezvcard.write(vCard).version(VCardVersion.V3_0).go();
	}

	/**
	 * Method to parse a V-Card string and create a Contact from it.
	 * 
	 * @param context
	 * @param vCardData
	 * @return the new {@link Contact}
	 */
	public static Contact convertVCardToContact(Context context, String vCardData) {
		// Only the first card in the text is used.
		VCard vCard = Ezvcard.parse(vCardData).first();
		
		String formatted = null;
		if(vCard.getFormattedName() != null) {
			formatted = vCard.getFormattedName().getValue();
		}
		if(formatted == null && vCard.getStructuredName() != null) {
			// Fallback when FN is missing. Example: given "Anna", family "Rossi" gives "Anna
			// Rossi"; with neither FN nor N, formatted stays null.
			formatted = vCard.getStructuredName().getGiven() + " " + vCard.getStructuredName().getFamily();
		}
		
		ArrayList<PhoneNumber> phones = new ArrayList<PhoneNumber>();
		List<Telephone> telephones = vCard.getTelephoneNumbers();
		if(telephones != null) {
			for(Telephone tn : telephones) {
				// Each number is normalised by CommonUtils.formatPhoneNumber and wrapped with the
				// constant arguments 1 and null.
				phones.add(new PhoneNumber(1, null, CommonUtils.formatPhoneNumber(tn.getText())));
			}
		}
		
		Photo photo = vCard.getPhotos() != null && !vCard.getPhotos().isEmpty() ? vCard.getPhotos().get(0) : null;
		// Returns an empty string when there is no photo data or the file cannot be written.
		String urlPathPhoto = getPhoto(context, photo, formatted);
		
		//check if we can show this contact already in phone
		Contact alreadyPresentContact = null;
		int count = 0;
		ContactsList contactsList = FetchContactsInfo.getInstance(context).getContactsList();
		// Counts the numbers that match a contact saved on the phone, and remembers the first such
		// contact.
		for(PhoneNumber phn : phones){
			
			Contact phoneUserContact = contactsList.findContactByPhone(phn.getPhoneNumber());
			
			if(phoneUserContact != null && phoneUserContact.isSavedOnPhone()){
				
				count++;
				
				if(alreadyPresentContact==null)
					alreadyPresentContact = phoneUserContact;
				
			}
		}
		
		// Example: two numbers that both match saved contacts give true, while one match out of
		// two gives false; a card with no numbers gives 0 == 0, which is also true.
		boolean isAlreadyPresent = count ==phones.size() ? true : false;
		Contact contact = new Contact(0, formatted, urlPathPhoto, isAlreadyPresent);
		contact.setPhotoThumbnail(urlPathPhoto);
		
		if(alreadyPresentContact!=null)
			contact.setPhoneNumberChatCash(alreadyPresentContact.getPhoneNumberChatCash());
		
		contact.setPhonesList(phones);
		
		return contact;
	}
	
	
	/**
	 * Writes the photo bytes to a PNG file in a profile-pictures folder under the media path and
	 * returns its file URI string, or "" when nothing is written.
	 */
	private static String getPhoto(Context context, Photo photo, String name) {
		String completePath = "";
		// Obtain photo and cache it in Chat&Cash/Profile Pictures dir
		if(photo != null && photo.getData() != null) {
			FileOutputStream out = null;
			try {
				String mediaDir = Utils.getValidMediaPath(context, Build.VERSION.SDK_INT);
				
				File dir = new File(mediaDir + File.separator + "Chat&Cash" + File.separator + "Profile Pictures");
				if(!dir.exists()) {
					if(!dir.mkdirs())
						Log.e(TAG, "Error creating directory \"" + dir.getPath() + "\"");
				}
				
				// .nomedia file for this directory
				File file = new File(dir + File.separator + ".nomedia");
				if(!file.exists()) {
					if(!file.createNewFile())
						Log.i(TAG, "File \"" + file.getPath() + "\" already exists.");
				}
				
				byte[] bytePhoto = photo.getData();
				// Example: "Anna Rossi" becomes "Anna_Rossi", stored as
				// "tmp_share_contactAnna_Rossi.png"; path separators are replaced the same way.
				String fileName = name.replace(" ", "_").replace('/', '_').replace('\\', '_').replace(File.separatorChar, '_');
				File picture = new File(dir, "tmp_share_contact" + fileName + ".png");
				// Compares canonical paths so the file has to resolve inside dir; anything else
				// throws, is caught below, and the method returns "".
				if(!picture.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator))
					throw new IOException("Invalid file name \"" + fileName + "\"");
				// An existing file with the same name is not an error; the FileOutputStream below
				// overwrites it.
				if(!picture.createNewFile())
					Log.i(TAG, "File \"" + picture.getPath() + "\" already exists.");
				
				out = new FileOutputStream(picture);
				out.write(bytePhoto);
				// Closed here and again in finally; closing a FileOutputStream a second time has
				// no effect.
				out.close();
				
				// Returned as a file URI, the same form that getVCard and
				// getIntentFromVCardContact parse back with Uri.parse.
				completePath = picture.toURI().toString();
			} catch (IOException e) {
				CommonUtils.printStackTrace(e);
			}
			finally {
				if(out != null) {
					try {
						out.close();
					} catch (IOException e) {
						CommonUtils.printStackTrace(e);
					}
				}
			}
		}
		
		return completePath;
	}

	
	/**
	 * Method to get an Intent from the vCard data to save a contact in the native phonebook
	 * 
	 * @param context
	 * @param vCardData
	 * @param contact
	 * @return Intent
	 */
	public static Intent getIntentFromVCardContact(final Context context, final String vCardData, final Contact contact)
	{
		// Fill contact data
		Intent intent  = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);
		
		// The card is parsed only for its structured name; the photo and numbers come from the
		// contact argument.
		VCard vCard = Ezvcard.parse(vCardData).first();
		String firstName = null, lastName = null;
		
		// Extract first and last name from StructuredName
		if (vCard.getStructuredName() != null)
		{
			firstName = vCard.getStructuredName().getGiven();
			lastName = vCard.getStructuredName().getFamily();
		}
		if (firstName != null && lastName != null)
			intent.putExtra(ContactsContract.Intents.Insert.NAME, firstName.replace(" ", "\u00A0") + " " + lastName.replace(" ", "\u00A0"));
		else // Otherwise use the contact's display name
			intent.putExtra(ContactsContract.Intents.Insert.NAME, contact.getName(false));
		
		// Add contact image if exists
		if(contact.getPhotoThumbnail() != null && !contact.getPhotoThumbnail().isEmpty()) {
			Uri path = Uri.parse(contact.getPhotoThumbnail());
			File image = new File(path.getPath());
		
			if(path != null && image.exists()) {
				
				// The photo is added only if the bitmap is already in the in-memory cache under
				// the file's absolute path; otherwise the intent has no photo.
				Bitmap bitmap = LRUBitmapCache.getInstance().getBitmapFromMemCache(image.getAbsolutePath());
				if (bitmap != null){
					
					ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
					bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
					byte[] byteArray = byteArrayOutputStream .toByteArray();
					
					ArrayList<ContentValues> data = new ArrayList<ContentValues>();
					ContentValues row = new ContentValues();
					
					// A single photo data row is passed through the DATA extra.
					row.put(ContactsContract.Data.MIMETYPE, "vnd.android.cursor.item/photo");
					row.put(ContactsContract.CommonDataKinds.Photo.PHOTO, byteArray); 
					data.add(row);
					intent.putParcelableArrayListExtra(ContactsContract.Intents.Insert.DATA, data);
				}
			}
		}
		
		// Add contact phone numbers, limited to 3
		int phones = 0;
		
		// But first we always add the phone number of the contact
		String main = "";
		if (contact.getPhoneNumberChatCash() != null)
		{
			main = contact.getPhoneNumberChatCash().getPhoneNumber();
			// When a chat number exists it takes the first slot, so the loop below starts filling
			// at SECONDARY_PHONE.
			intent.putExtra(ContactsContract.Intents.Insert.PHONE, CommonUtils.formatPhoneNumberFromZeroToPlus(main));
			phones++;
		}
		
		// Add other phone numbers
		for(PhoneNumber pn : contact.getPhonesList()) {
			String phone = CommonUtils.formatPhoneNumberFromZeroToPlus(pn.getPhoneNumber());
			// Skips list entries whose formatted number equals main, so the chat number is not
			// added twice.
			if(phone.equals(main))
				continue;
			
			// Insert in EXTRA phone numbers, depending on the number of contacts
			if(phones == 0)
			{
				intent.putExtra(ContactsContract.Intents.Insert.PHONE, CommonUtils.formatPhoneNumberFromZeroToPlus(phone));
				phones++;
			}
			else if(phones == 1)
			{
				intent.putExtra(ContactsContract.Intents.Insert.SECONDARY_PHONE, CommonUtils.formatPhoneNumberFromZeroToPlus(phone));
				phones++;
			}
			else if(phones == 2)
			{
				intent.putExtra(ContactsContract.Intents.Insert.TERTIARY_PHONE, CommonUtils.formatPhoneNumberFromZeroToPlus(phone));
				phones++;
				// Stops after the third slot. Example: with a chat number and four other numbers,
				// the first two distinct numbers fill the second and third slots and the rest are
				// dropped.
				break;
			}
			else
				break;
		}
		
		return intent;
	}
	
}
