/*
 * Adds a public key string to a phone number and carries it across Parcels by appending the key
 * after the three fields the parent writes. The Parcel constructor relies on that order: super(in)
 * consumes type, number and label before the key is read. Equality and hashing still use only the
 * number and ignore the key.
 */
package com.quarino.youp2p.activity.contact;

import android.os.Parcel;
import android.os.Parcelable;

public class PhoneNumberChatCash extends PhoneNumber {

	private String publicKey;
	
	public PhoneNumberChatCash(int phoneType, String phoneTypeLabel, String phoneNumber, String publicKey) {
		super(phoneType, phoneTypeLabel, phoneNumber);
		this.setPublicKey(publicKey);
	}

	public void setPublicKey(String publicKey) {
		this.publicKey = publicKey;
	}
	public String getPublicKey() {
		return publicKey;
	}
	 
	 /**
	  * Hides the parent's CREATOR, so Parcels written for this class come back as this subclass
	  * and not as a plain PhoneNumber.
	  */
	 public static final Parcelable.Creator<PhoneNumberChatCash> CREATOR = new Parcelable.Creator<PhoneNumberChatCash>() {

			public PhoneNumberChatCash createPhoneNumberChatCash(Parcel source) {

				return new PhoneNumberChatCash(source);
			}

			public PhoneNumberChatCash[] createPhoneNumberChatCashArray(int size) {
				return new PhoneNumberChatCash[size];
			}

			@Override
			public PhoneNumberChatCash createFromParcel(Parcel source) {
				return createPhoneNumberChatCash(source);
			}

			@Override
			public PhoneNumberChatCash[] newArray(int i) {
				return createPhoneNumberChatCashArray(i);
			}
		};

		@Override
		public int describeContents() {
			return 0;
		}

		public PhoneNumberChatCash(Parcel in) {
			super(in);
			setPublicKey(in.readString());
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// Parent fields go first; the key must stay last to match the read in the Parcel
			// constructor.
			super.writeToParcel(dest, flags);
			
			dest.writeString(getPublicKey());
		}

		@Override
		public int hashCode() {
			final int prime = 31;
			int result = 1;
			result = prime * result
			+ ((getPhoneNumber() == null) ? 0 : getPhoneNumber().hashCode());
			return result;
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			if (obj == null)
				return false;
			// Because of the class-name check, two instances with equal numbers but different keys
			// are still equal, while a plain PhoneNumber never equals one.
			if (!this.getClass().getName().equals(obj.getClass().getName()))
				return false;
			PhoneNumberChatCash other = (PhoneNumberChatCash) obj;
				if (getPhoneNumber() == null) {
					if (other.getPhoneNumber() != null)
						return false;
				} else if (!getPhoneNumber().equals(other.getPhoneNumber()))
					return false;
				 return true;
		}
	 
	 
}
