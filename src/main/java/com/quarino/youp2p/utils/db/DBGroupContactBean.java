/*
 * Holds a group contact record with a contact id, a group id, a phone number and a colour string,
 * and lets Android pass it through a Parcel. writeToParcel writes those four values in that order,
 * and CREATOR hands an incoming Parcel to the package-private constructor, which reads them back
 * in the same order through the setters.
 */
package com.quarino.youp2p.utils.db;

import android.os.Parcel;
import android.os.Parcelable;

public class DBGroupContactBean implements Parcelable {

    private String groupContactId;
    private long groupId;
    private String phoneNumber;
    private String color;

    public DBGroupContactBean(String groupContactId, long groupId, String phoneNumber, String color) {
        setGroupContactId(groupContactId);
        setGroupId(groupId);
        setPhoneNumber(phoneNumber);
        setColor(color);
    }

    /**
     * Read order must match writeToParcel (string, long, string, string); the three strings may
     * come back null if null was written.
     */
    DBGroupContactBean(Parcel in) {
        setGroupContactId(in.readString());
        setGroupId(in.readLong());
        setPhoneNumber(in.readString());
        setColor(in.readString());
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public String getGroupContactId() {
        return groupContactId;
    }

    public void setGroupContactId(String groupContactId) {
        this.groupContactId = groupContactId;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptor is written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getGroupContactId());
        dest.writeLong(getGroupId());
        dest.writeString(getPhoneNumber());
        dest.writeString(getColor());
    }

    /**
     * Must stay a public static final field named CREATOR for Android to find it.
     */
    public static final Parcelable.Creator<DBGroupContactBean> CREATOR
            = new Parcelable.Creator<DBGroupContactBean>() {

        @Override
        public DBGroupContactBean createFromParcel(Parcel in) {
            return new DBGroupContactBean(in);
        }

        @Override
        public DBGroupContactBean[] newArray(int size) {
            return new DBGroupContactBean[size];
        }

    };

}
