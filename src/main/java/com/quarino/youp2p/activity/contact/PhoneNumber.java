/*
 * Holds one phone number with its numeric type, a type label and a selection flag, and passes it
 * between Android components as a Parcelable. Parceling writes type, number and label in that
 * order, and the Parcel constructor reads them back in the same order. The selection flag is not
 * parcelled. Equality and hashing rest only on the number string.
 */
package com.quarino.youp2p.activity.contact;

import android.os.Parcel;
import android.os.Parcelable;

public class PhoneNumber implements Parcelable {

    private int phoneType;
    private String phoneNumber;
    private String phoneTypeLabel;
    /**
     * Not written to the Parcel, so a copy rebuilt from one always starts unselected.
     */
    private boolean selected;

    /**
     * Arguments come in the order type, label, number, but the Parcel order is type, number,
     * label.
     */
    public PhoneNumber(int phoneType, String phoneTypeLabel, String phoneNumber) {
        super();
        this.setPhoneType(phoneType);
        this.setPhoneNumber(phoneNumber);
        this.setPhoneTypeLabel(phoneTypeLabel);
    }

    public void setPhoneType(int phoneType) {
        this.phoneType = phoneType;
    }

    public int getPhoneType() {
        return phoneType;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }


    public String getPhoneTypeLabel() {
        return phoneTypeLabel;
    }

    public void setPhoneTypeLabel(String phoneTypeLabel) {
        this.phoneTypeLabel = phoneTypeLabel;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Android looks up this static field to rebuild instances; both overrides just delegate to the
     * helper methods above them.
     */
    public static final Parcelable.Creator<PhoneNumber> CREATOR = new Parcelable.Creator<PhoneNumber>() {

        public PhoneNumber createPhoneNumber(Parcel source) {

            return new PhoneNumber(source);
        }

        public PhoneNumber[] createPhoneNumberArray(int size) {
            return new PhoneNumber[size];
        }


        @Override
        public PhoneNumber createFromParcel(Parcel source) {
            return createPhoneNumber(source);
        }

        @Override
        public PhoneNumber[] newArray(int i) {
            return createPhoneNumberArray(i);
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must read fields in exactly the order writeToParcel writes them, or every later value shifts
     * into the wrong field.
     */
    public PhoneNumber(Parcel in) {
        setPhoneType(in.readInt());
        setPhoneNumber(in.readString());
        setPhoneTypeLabel(in.readString());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getPhoneType());
        dest.writeString(getPhoneNumber());
        dest.writeString(getPhoneTypeLabel());
    }

    @Override
    public int hashCode() {
        // Only the number counts: with prime 31 and a start of 1 the result is 31 +
        // number.hashCode(), and 31 for a null number.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((phoneNumber == null) ? 0 : phoneNumber.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Compares runtime class names, so a PhoneNumber never equals a PhoneNumberChatCash
        // holding the same number.
        if (!this.getClass().getName().equals(obj.getClass().getName()))
            return false;
        PhoneNumber other = (PhoneNumber) obj;
        if (phoneNumber == null) {
            if (other.phoneNumber != null)
                return false;
        } else if (!phoneNumber.equals(other.phoneNumber))
            return false;
             return true;
    }
}
