/*
 * Holds one address-book contact, or a separator entry that carries only a letter as its name, and
 * passes it between Android components as a Parcelable. The Parcel constructor reads fields in
 * exactly the order writeToParcel writes them: id, name, status, phones, mails, addresses,
 * thumbnail, the saved flag as an int, then the verified PhoneNumberChatCash. The two must change
 * together. The selected, locked, group, abilityEuro and multipleChatCashNumber flags are not
 * written, so a contact rebuilt from a Parcel has them all false. equals and hashCode both depend
 * only on contactId, name and phonesList.
 */
package com.quarino.youp2p.activity.contact;

import android.os.Parcel;
import android.os.Parcelable;

import it.zalravel.mobile.common.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import com.google.i18n.phonenumbers.Phonenumber;

/**
 * Classe che raccoglie tutte le informazioni di un Contatto della rubrica
 * necessarie per effettuare il parsing tra i dati scaricati e quelli
 * utilizzati dall'applicazione.
 * 
 */
public class Contact implements Parcelable {

	private String name, status, photoThumbnail;
	/**
	 * Both maps are keyed by Integer, and both stay null for contacts built with the separator
	 * constructor.
	 */
	private LinkedHashMap<Integer, String> mailsList, addressList;
	private ArrayList<PhoneNumber> phonesList;
	/**
	 * The single verified number: when it is null, hasVerifiedPhones returns false, hasPhoneNumber
	 * returns false and getChatEncryptionKey returns null.
	 */
	private PhoneNumberChatCash phoneNumberChatCash;
	private long contactId;
	private boolean isSeparator, selected, savedOnPhone, abilityEuro;
	/**
	 * When multipleChatCashNumber is true, getName(true) appends the verified number to the name;
	 * every constructor starts it at false.
	 */
	private boolean multipleChatCashNumber, locked;
	private boolean isGroup;

	public Contact(long contactId, String name, String photo_thumbnail, boolean savedOnPhone) {
		this.setContactID(contactId);
		this.setName(name);
		this.setPhotoThumbnail(photo_thumbnail);
		this.setSavedOnPhone(savedOnPhone);
		this.phonesList = new ArrayList<>();
		this.mailsList = new LinkedHashMap<>();
		this.addressList = new LinkedHashMap<>();
		this.multipleChatCashNumber = false;
	}
	
	/**
	 * Only phonesList is created here, so mailsList and addressList stay null and contactId stays
	 * 0.
	 */
	public Contact(boolean isSeparator, String letteraMaiuscola) {
		this.isSeparator = isSeparator;
		this.name = letteraMaiuscola;
		this.phonesList = new ArrayList<>();
		this.multipleChatCashNumber = false;
	}
	
	/**
	 * The maps and the list are created before readList and readMap because those calls fill an
	 * existing collection rather than returning a new one.
	 */
	public Contact(Parcel in){
		this.setContactID(in.readLong());
		this.setName(in.readString());
		this.setStatus(in.readString());
		this.phonesList = new ArrayList<>();
		this.mailsList = new LinkedHashMap<>();
		this.addressList = new LinkedHashMap<>();
		in.readList(this.phonesList, this.getClass().getClassLoader());
		in.readMap(mailsList, HashMap.class.getClassLoader());
		in.readMap(addressList, HashMap.class.getClassLoader());
		this.setPhotoThumbnail(in.readString());
		this.setSavedOnPhone(in.readInt()==1); //dato boolean importato come 0 o 1
		// readValue returns null when writeToParcel wrote a null value, so a contact without a
		// verified number round-trips with phoneNumberChatCash still null.
		this.phoneNumberChatCash = (PhoneNumberChatCash)in.readValue(Phonenumber.class.getClassLoader());
		this.multipleChatCashNumber = false;
	}
	 public static final Parcelable.Creator<Contact> CREATOR = new Parcelable.Creator<Contact>() {
	        public Contact createFromParcel(Parcel in) {
	            return new Contact(in);
	        }
	
	        public Contact[] newArray(int size) {
	            return new Contact[size];
	        }
	    };

	/**
	 * Every constructor creates phonesList, so it can only be null after setPhonesList(null); in
	 * that case the number is silently dropped.
	 */
	public void addNumberPhoneList(PhoneNumber pnew){
		if (this.phonesList != null) {
			this.phonesList.add(pnew);
		}
	}

	public void setPhonesList(ArrayList<PhoneNumber> phonesList){
		this.phonesList = phonesList;
	}

	void setContactID(long contactId){
		this.contactId = contactId;
	}

	public long getContactID(){
		return contactId;
	}

	void setName(String name){
		this.name = name;
	}

	/**
	 * With name "X", getChatCashNumber true and multipleChatCashNumber true, the result is "X ( "
	 * plus the verified number passed through CommonUtils.formatPhoneNumberFromZeroToPlus plus "
	 * )". That path needs phoneNumberChatCash to be non-null; any other combination returns the
	 * bare name.
	 */
	public String getName(boolean getChatCashNumber){
		if (getChatCashNumber && multipleChatCashNumber)
			return this.name+" ( "+ CommonUtils.formatPhoneNumberFromZeroToPlus(phoneNumberChatCash.getPhoneNumber())+" )";
		else
			return this.name;
	}

	public ArrayList<PhoneNumber> getPhonesList() {
		return phonesList;
	}

	public PhoneNumberChatCash getPhoneNumberChatCash() {
		return phoneNumberChatCash;
	}

	public void setPhoneNumberChatCash(PhoneNumberChatCash phoneNumberChatCash) {
		this.phoneNumberChatCash = phoneNumberChatCash;
	}

	public LinkedHashMap<Integer, String> getMailsList() {
		return mailsList;
	}

	public void setMailsList(LinkedHashMap<Integer, String> mailsList) {
		this.mailsList = mailsList;
	}

	public void setPhotoThumbnail(String photoThumbnail) {
		this.photoThumbnail = photoThumbnail;
	}

	public String getPhotoThumbnail(){
		return this.photoThumbnail;
	}

	public void setSavedOnPhone(boolean savedOnPhone) {
		this.savedOnPhone = savedOnPhone;
	}

	public boolean isSavedOnPhone() {
		return savedOnPhone;
	}

	public boolean isSeparator(){
		return isSeparator;
	}

	/**
	 *
	 * @return true if there are verified phone numbers for the contact
	 */
	public boolean hasVerifiedPhones(){
		return phoneNumberChatCash != null;
	}

	/**
	 *
	 * @return a list of all the unverified phone numbers associated to the contact
	 */
	public ArrayList<PhoneNumber> getUnverifiedPhones(){
		// Returns the phonesList field itself, the same list as getPhonesList, so changes made by
		// the caller affect this contact.
		return phonesList;
	}

	/**
	 * The comparison is an exact string match against the verified number only, with no
	 * normalisation; the numbers in phonesList are not checked.
	 */
	public boolean hasPhoneNumber(String phoneNumber){
		if (phoneNumber == null || phoneNumberChatCash == null) {
			return false;
		} if (phoneNumberChatCash.getPhoneNumber().equals(phoneNumber)) {
			return true;
		}
		return false;
	}

	public String getChatEncryptionKey(){
		return phoneNumberChatCash == null ? null : phoneNumberChatCash.getPublicKey();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(this.getContactID());
		// getName(false) stores the bare name, so the " ( number )" suffix is never written into
		// the Parcel.
		dest.writeString(this.getName(false));
		dest.writeString(this.getStatus());
		dest.writeList(this.getPhonesList());
		dest.writeMap(this.getMailsList());
		dest.writeMap(this.getAddressList());
		dest.writeString(this.getPhotoThumbnail());  //immagine
		// Parcel has no boolean writer here, so true is written as 1 and false as 0, matching the
		// readInt()==1 test in the Parcel constructor.
		dest.writeInt(this.isSavedOnPhone() ? 1 : 0); // 0 falso, 1 vero
		dest.writeValue(this.getPhoneNumberChatCash()); // informazione sul numero di telefono verificato nel caso di chatCashUser
	}
	
	
	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public boolean isSelected() {
		return this.selected;
	}

	public void setSelected(boolean checked) {
		this.selected = checked;
	}

	public boolean isLocked() {
		return locked;
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
	}

	/**
	 * hashCode uses the same three fields as equals, so changing the name or phonesList of a
	 * contact already stored in a hash-based collection alters its hash.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// The 64-bit id is folded into 32 bits by XORing its high half into its low half before
		// the cast.
		result = prime * result + (int) (contactId ^ (contactId >>> 32));
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		result = prime * result + ((phonesList == null) ? 0 : phonesList.hashCode());
		return result;
	}
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// getClass is compared exactly, so an instance of a subclass never equals a plain Contact.
		if (getClass() != obj.getClass())
			return false;
		Contact other = (Contact) obj;
		if (contactId != other.contactId)
			return false;
		if (name == null) {
			if (other.name != null)
				return false;
		} else if (!name.equals(other.name))
			return false;
		if (phonesList == null) {
			if (other.phonesList != null)
				return false;
		} else if (!phonesList.equals(other.phonesList))
			return false;
		return true;
	}
	public boolean isGroup() {
		return isGroup;
	}
	public void setGroup(boolean isgroup) {
		this.isGroup = isgroup;
	}

	public LinkedHashMap<Integer, String> getAddressList() {
		return addressList;
	}

	public void setAddressList(LinkedHashMap<Integer, String> addressList) {
		this.addressList = addressList;
	}

	public boolean isAbilityEuro() {
		return abilityEuro;
	}

	public void setAbilityEuro(boolean abilityEuro) {
		this.abilityEuro = abilityEuro;
	}

	public boolean isMultipleChatCashNumber() {
		return multipleChatCashNumber;
	}

	public void setMultipleChatCashNumber(boolean multipleChatCashNumber) {
		this.multipleChatCashNumber = multipleChatCashNumber;
	}
}
