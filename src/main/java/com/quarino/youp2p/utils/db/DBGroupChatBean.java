/*
 * Holds one group chat record and lets Android pass it through a Parcel. writeToParcel writes the
 * seven fields in a fixed order, and CREATOR hands an incoming Parcel to the package-private
 * constructor, which reads them back in that same order. Both constructors assign through the
 * setters, so any logic added to a setter runs on both paths.
 */
package com.quarino.youp2p.utils.db;

import android.os.Parcel;
import android.os.Parcelable;

public class DBGroupChatBean implements Parcelable {

    private long groupId;
    private boolean groupReadOnly;
    private String image;
    private long lastModificationDate;
    private boolean mute;
    private String name;
    private String owner;

    /**
     * Parameters start with groupReadOnly and then groupId, which is not the field order, so
     * positional callers must follow this signature.
     */
    public DBGroupChatBean(boolean groupReadOnly, long groupId, String image, long lastModificationDate,
                           boolean mute, String name, String owner) {
        setGroupReadOnly(groupReadOnly);
        setGroupId(groupId);
        setImage(image);
        setLastModificationDate(lastModificationDate);
        setMute(mute);
        setName(name);
        setOwner(owner);
    }

    /**
     * Reads must mirror writeToParcel exactly: byte, long, string, long, byte, string, string;
     * swapping two reads assigns wrong values and misaligns everything after them.
     */
    DBGroupChatBean(Parcel in) {
        // Only a byte of 1 reads back as true; the writer emits only 0 or 1.
        setGroupReadOnly(in.readByte() == 1);
        setGroupId(in.readLong());
        setImage(in.readString());
        setLastModificationDate(in.readLong());
        setMute(in.readByte() == 1);
        setName(in.readString());
        setOwner(in.readString());
    }

    public boolean isGroupReadOnly() {
        return groupReadOnly;
    }

    public void setGroupReadOnly(boolean groupReadOnly) {
        this.groupReadOnly = groupReadOnly;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public long getLastModificationDate() {
        return lastModificationDate;
    }

    public void setLastModificationDate(long lastModificationDate) {
        this.lastModificationDate = lastModificationDate;
    }

    public boolean isMute() {
        return mute;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the written fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isGroupReadOnly() ? 1 : 0));
        dest.writeLong(getGroupId());
        // Parcel.writeString accepts null and readString returns it as null, so image, name and
        // owner may be null.
        dest.writeString(getImage());
        dest.writeLong(getLastModificationDate());
        dest.writeByte((byte) (isMute() ? 1 : 0));
        dest.writeString(getName());
        dest.writeString(getOwner());
    }

    /**
     * Android locates the Parcelable factory through a public static final field named CREATOR, so
     * this name and these modifiers must stay.
     */
    public static final Parcelable.Creator<DBGroupChatBean> CREATOR
            = new Parcelable.Creator<DBGroupChatBean>() {

        @Override
        public DBGroupChatBean createFromParcel(Parcel in) {
            return new DBGroupChatBean(in);
        }

        @Override
        public DBGroupChatBean[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new DBGroupChatBean[size];
        }

    };

}
