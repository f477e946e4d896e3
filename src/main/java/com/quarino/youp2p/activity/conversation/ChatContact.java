/*
 * Bundles a contact's id, name, thumbnail, group colour data, one phone number and a status
 * string, and parcels everything except the status. The phone number is nested with
 * writeParcelable, which records its concrete class, so a PhoneNumberChatCash comes back as one.
 * The Parcel constructor reads in the same order that writeToParcel writes: id, name, phone
 * number, thumbnail, colour data.
 */
package com.quarino.youp2p.activity.conversation;

import android.os.Parcel;
import android.os.Parcelable;

import com.quarino.youp2p.activity.contact.PhoneNumber;

public class ChatContact implements Parcelable {

	private long contactId;
	private String name;
	private String photoThumbnail;
	private String groupColorData;
	
	private PhoneNumber phoneNumber;
	/**
	 * Not parcelled, so a contact rebuilt from a Parcel has a null status.
	 */
	private String status;
	
	public ChatContact(long contactId, String name,
			String photoThumbnail, PhoneNumber phoneNumber, String groupColorData) {
		super();
		this.setContactID(contactId);
		this.setName(name);
		this.setPhotoThumbnail(photoThumbnail);
		this.setPhoneNumber(phoneNumber);
		this.setGroupColorData(groupColorData);
	}
	/**
	 * Package-private, like setName, so only code in this package can change the id or name after
	 * construction.
	 */
	void setContactID(long contactId) {
		this.contactId = contactId;
	}
	public long getContactID() {
		return contactId;
	}
	void setName(String name) {
		this.name = name;
	}
	public String getName() {
		return name;
	}
	public void setPhotoThumbnail(String photoThumbnail) {
		this.photoThumbnail = photoThumbnail;
	}
	public String getPhotoThumbnail() {
		return photoThumbnail;
	}

	public String getGroupColorData() {
		return groupColorData;
	}
	public void setGroupColorData(String groupColorData) {
		this.groupColorData = groupColorData;
	}
	
	public static final Parcelable.Creator<ChatContact> CREATOR = new Parcelable.Creator<ChatContact>() {

		public ChatContact createChatContact(Parcel source) {

			return new ChatContact(source);
		}

		public ChatContact[] createChatContactArray(int size) {
			return new ChatContact[size];
		}

		@Override
		public ChatContact createFromParcel(Parcel source) {
			return createChatContact(source);
		}

		@Override
		public ChatContact[] newArray(int i) {
			return createChatContactArray(i);
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	public ChatContact(Parcel in) {
		setContactID(in.readLong());
		setName(in.readString());
		// Uses PhoneNumber's class loader to resolve the written class; a null phone number
		// written by writeToParcel reads back as null.
		setPhoneNumber((PhoneNumber)in.readParcelable(PhoneNumber.class.getClassLoader()));
		setPhotoThumbnail(in.readString());
		setGroupColorData(in.readString());
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(this.getContactID());
		dest.writeString(this.getName());
		// The nested object sits between name and thumbnail in the stream, so moving this line
		// needs the same move in the Parcel constructor.
		dest.writeParcelable(this.getPhoneNumber(), Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
		dest.writeString(this.getPhotoThumbnail());
		dest.writeString(this.getGroupColorData());
	}

	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	
	public PhoneNumber getPhoneNumber() {
		return phoneNumber;
	}
	public void setPhoneNumber(PhoneNumber phoneNumber) {
		this.phoneNumber = phoneNumber;
	}
	
}
