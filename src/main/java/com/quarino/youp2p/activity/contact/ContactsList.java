/*
 * Holds the device's contacts in insertion order, keyed by contact ID, and builds a second index
 * from phone number to contact ID so that findContactByPhone can resolve a number. The add methods
 * create a contact on its first sighting and then merge further phones, emails or addresses into
 * it, so repeated calls with the same ID build one contact. Public methods that touch the maps are
 * synchronized on the instance, except setPhoneNumberChatCash and setPublicKeys. Both maps are
 * written to and read from a Parcel in the same order.
 */
package com.quarino.youp2p.activity.contact;

import android.os.Parcel;
import android.os.Parcelable;

import it.zalravel.mobile.common.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

public class ContactsList implements Parcelable {
	
	/**
	 * Insertion-ordered, so getContactsList and getPhoneNumbersList return contacts in the order
	 * they were first added.
	 */
	private LinkedHashMap<Long, Contact> contactsList;
	/**
	 * Keys are the exact phone strings given to addPhoneNumber or addContact, with no
	 * normalization, so lookups must use the same spelling.
	 */
	private HashMap<String,ContactsMapElement> contactsMap;
	
	public ContactsList() {
		this.contactsList = new LinkedHashMap<>();
		this.contactsMap = new HashMap<>();
	}
	
	public ContactsList(Parcel in) {
		this.contactsList = new LinkedHashMap<>();
		// The read order here (contacts first, then the index) must match the write order in
		// writeToParcel.
		in.readMap(this.contactsList, this.getClass().getClassLoader());
		this.contactsMap = new HashMap<>();
		in.readMap(this.contactsMap, this.getClass().getClassLoader());
	}

	public synchronized void addPhoneNumber(long contactID, String contactName, String thumbnail, int phoneKind, String phoneLabel, String phoneNumber, boolean savedOnPhone) {
		Contact contact;
		contact = contactsList.get(contactID);
		if(contact == null) {
			contact = new Contact(contactID, contactName, thumbnail, savedOnPhone);
			contactsList.put(contactID, contact);
		}
		contact.getPhonesList().add(new PhoneNumber(phoneKind, phoneLabel, phoneNumber));
		// Only fills an empty thumbnail, so the first non-empty thumbnail seen for a contact is
		// kept.
		if(contact.getPhotoThumbnail() == null || contact.getPhotoThumbnail().isEmpty()) {
			contact.setPhotoThumbnail(thumbnail);
		}
		ContactsMapElement contactsMapElement = contactsMap.get(phoneNumber);
		// An existing entry is replaced only if it was saved on the phone, so an entry with
		// savedOnPhone false is never overwritten by a later add.
		if(contactsMapElement == null || contactsMapElement.isSavedOnPhone()) {
			contactsMap.put(phoneNumber, new ContactsMapElement(contactID, savedOnPhone));
		}
	}

	public synchronized void addEmail(long contactID, String contactName, String thumbnail, int mailKind, String mailLabel, boolean savedOnPhone) {
		Contact contact;
		contact = contactsList.get(contactID);
		if(contact == null) {
			// Unlike addPhoneNumber, a contact that is not yet known is not created without a
			// name, and the email is dropped.
			if(contactName == null) {
				return;
			}
			contact = new Contact(contactID, contactName, thumbnail, savedOnPhone);
			contactsList.put(contactID, contact);
		}
		// Keyed by kind, so a second email of the same kind replaces the label stored earlier.
		contact.getMailsList().put(mailKind, mailLabel);
		if(contact.getPhotoThumbnail() == null || contact.getPhotoThumbnail().isEmpty()) {
			contact.setPhotoThumbnail(thumbnail);
		}
	}

	public void setPhoneNumberChatCash(long idContact, String label, String idPayment) {
		Contact contact = contactsList.get(idContact);
		if(contact.getPhoneNumberChatCash() == null) {
			contact.setPhoneNumberChatCash(new PhoneNumberChatCash(0, null, label, idPayment));
		}
	}

	public synchronized void addPostalAddress(long contactID, String contactName, String thumbnail, int addressKind, String formattedAddress, String poBox, String street, String city, String stateOrProvince, boolean savedOnPhone) {
		Contact contact;
		contact = contactsList.get(contactID);
		if(contact == null) {
			if(contactName == null) {
				return;
			}
			contact = new Contact(contactID, contactName, thumbnail, savedOnPhone);
			contactsList.put(contactID, contact);
		}
		// With formattedAddress null, null is stored even if the other parts are set; with a PO
		// box, the parts replace the formatted text, e.g. poBox "PO 5", street null, city "Rome"
		// gives "PO 5, Rome".
		String address = null;
		if(formattedAddress != null) {
			address = formattedAddress;
			if(poBox != null) {
				address = poBox;
				if(street != null) {
					address = poBox + ", " + street;
				}
				if(city != null) {
					address += ", " + city;
				}
				if(stateOrProvince != null) {
					address += ", " + stateOrProvince;
				}
			}
		}
		contact.getAddressList().put(addressKind, address);
		if(contact.getPhotoThumbnail() == null || contact.getPhotoThumbnail().isEmpty()) {
			contact.setPhotoThumbnail(thumbnail);
		}
	}

	public void setPublicKeys(HashMap<String, String> phonePublicKeysMap) {
		// Works on a copy of the contacts, and only numbers present as keys in the map get a key;
		// others keep their current one.
		ArrayList<Contact> contactsList = getContactsList();
		PhoneNumberChatCash phoneNumberChatCash;
		String phoneNumber;
		for(Contact contact : contactsList) {
			phoneNumberChatCash = contact.getPhoneNumberChatCash();
			if(phoneNumberChatCash != null) {
				phoneNumber = phoneNumberChatCash.getPhoneNumber();
				if (phonePublicKeysMap.containsKey(phoneNumber)) {
					phoneNumberChatCash.setPublicKey(phonePublicKeysMap.get(phoneNumber));
				}
			}
		}
	}
	
	public synchronized void addContact(Contact contact) {
		contactsList.put(contact.getContactID(), contact);
		if (contact.getPhoneNumberChatCash() != null) {
			String phoneNumber = contact.getPhoneNumberChatCash().getPhoneNumber();
			ContactsMapElement contactsMapElement = contactsMap.get(phoneNumber);
			// Same rule as in addPhoneNumber: only an entry saved on the phone, or no entry at
			// all, is replaced.
			if (contactsMapElement == null || contactsMapElement.isSavedOnPhone()) {
				contactsMap.put(phoneNumber, new ContactsMapElement(contact.getContactID(), contact.isSavedOnPhone()));
			}
		}
	}
	
	public synchronized ArrayList<Contact> getContactsList() {
		// A new list each call, so callers can change it without touching the stored map.
		return new ArrayList<>(contactsList.values());
	}
	
	public ArrayList<String> getPhoneNumbersList() {
		return getPhoneNumbersList(false);
	}
	
	public synchronized ArrayList<String> getPhoneNumbersList(boolean onlyMobile) {
		PhoneNumberUtil phoneNumberParser = PhoneNumberUtil.getInstance();
		
		ArrayList<String> phonesList = new ArrayList<>();
		ArrayList<PhoneNumber> phones;
		
		Iterator<Contact> iterator = contactsList.values().iterator();
		Iterator<PhoneNumber> innerIterator;
		
		Contact contact;
		PhoneNumber phoneNumber;
		Phonenumber.PhoneNumber parsedPhoneNumber;
		while (iterator.hasNext()) {
			contact = iterator.next();
			phones = contact.getPhonesList();
			innerIterator = phones.iterator();
			while (innerIterator.hasNext()) {
				phoneNumber = innerIterator.next();
				if(onlyMobile) {
					try {
						// Numbers without an international prefix are read as Italian ("IT"
						// default region).
						parsedPhoneNumber = phoneNumberParser.parse(phoneNumber.getPhoneNumber(),"IT");
						// Keeps numbers the parser reports as valid whose national number
						// starts with "3".
						if (phoneNumberParser.isValidNumber(parsedPhoneNumber) && String.valueOf(parsedPhoneNumber.getNationalNumber()).startsWith("3")) {
							phonesList.add(phoneNumber.getPhoneNumber());
						}
					} catch(NumberParseException phe) {
						// Numbers that fail to parse are logged and left out of the result.
						CommonUtils.printStackTrace(phe);
						continue;
					}
				} else {
					// Unfiltered mode returns every stored number, duplicates included, in contact
					// order.
					phonesList.add(phoneNumber.getPhoneNumber());
				}
			}
		}
		
		return phonesList;
	}
	
	public static final Parcelable.Creator<ContactsList> CREATOR = new Parcelable.Creator<ContactsList>() {
		
		@Override
		public ContactsList createFromParcel(Parcel source) {
			return new ContactsList(source);
		}

		@Override
		public ContactsList[] newArray(int size) {
			return new ContactsList[size];
		}
	};
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Both maps must be written in this order for the Parcel constructor to read them back.
		dest.writeMap(contactsList);
		dest.writeMap(contactsMap);
	}
	
	/**
	 * Index value for contactsMap, holding the contact ID and whether the contact is saved on the
	 * phone.
	 */
	private static class ContactsMapElement implements Parcelable {

		private long contactID;
		private boolean savedOnPhone;
		
		public ContactsMapElement(long contactID, boolean savedOnPhone) {
			this.setContactID(contactID);
			this.setSavedOnPhone(savedOnPhone);
		}
		
		public ContactsMapElement(Parcel in) {
			this.setContactID(in.readLong());
			// The boolean travels as an int, 1 for true and 0 for false, matching writeToParcel.
			this.setSavedOnPhone(in.readInt() == 1);
		}

		public void setContactID(long contactID) {
			this.contactID = contactID;
		}
		
		public long getContactID() {
			return this.contactID;
		}
		
		public void setSavedOnPhone(boolean savedOnPhone) {
			this.savedOnPhone = savedOnPhone;
		}
		
		public boolean isSavedOnPhone() {
			return this.savedOnPhone;
		}
		
		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeLong(this.getContactID());
			dest.writeInt(this.isSavedOnPhone() ? 1 : 0);
		}
		
		public static final Parcelable.Creator<ContactsMapElement> CREATOR = new Parcelable.Creator<ContactsMapElement>() {
			
			@Override
			public ContactsMapElement createFromParcel(Parcel source) {
				return new ContactsMapElement(source);
			}

			@Override
			public ContactsMapElement[] newArray(int size) {
				return new ContactsMapElement[size];
			}
		};
	}
	
	public synchronized Contact findContactByPhone(String phoneNumber) {
		if(phoneNumber == null) {
			return null;
		} else if(contactsMap.containsKey(phoneNumber)) {
			// Resolves through the index to the ID, then to the stored contact.
			return contactsList.get(contactsMap.get(phoneNumber).getContactID());
		}
		return null;
	}
}
