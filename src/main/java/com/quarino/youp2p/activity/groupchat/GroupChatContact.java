/*
 * Holds one group member: who it is and its role, fixed at construction, plus state the screens
 * change, such as status, selection, the edited flag and the amount. It is Parcelable so members
 * can travel between screens in an Intent or Bundle. writeToParcel and the Parcel constructor must
 * keep the same field order, or every field after the first difference is read into the wrong
 * place.
 */
package com.quarino.youp2p.activity.groupchat;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

/**
 * A member of a group chat, as the group screens and the group payment list show it: who it is,
 * whether it owns the group, and its share of a payment.
 */
public class GroupChatContact implements Parcelable {

    private final String name;
    private final String photoThumbnail;
    private final String phoneNumber;
    private final boolean enableForExchange;
    private final boolean admin;
    private final boolean savedOnPhone;
    private String status;
    private boolean selected;
    private boolean edited;
    /**
     * No setter changes this, so it stays false unless it is read back from a parcel.
     */
    private boolean freeAmount;
    /**
     * Starts at zero rather than null, so a new member's share can be read or added up before any
     * amount is set.
     */
    private BigDecimal amount = BigDecimal.ZERO;

    public GroupChatContact(String name, String photoThumbnail, String phoneNumber) {
        // The short form gives a member that can exchange money, is not admin, is not saved on the
        // phone and has an empty status.
        this(name, photoThumbnail, phoneNumber, true, false, false, "");
    }

    public GroupChatContact(String name, String photoThumbnail, String phoneNumber, boolean enableForExchange,
                            boolean admin, boolean savedOnPhone, String status) {
        this.name = name;
        this.photoThumbnail = photoThumbnail;
        this.phoneNumber = phoneNumber;
        this.enableForExchange = enableForExchange;
        this.admin = admin;
        this.savedOnPhone = savedOnPhone;
        this.status = status;
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; each boolean comes back from
     * a byte where any non-zero value means true.
     */
    protected GroupChatContact(Parcel in) {
        name = in.readString();
        photoThumbnail = in.readString();
        phoneNumber = in.readString();
        enableForExchange = in.readByte() != 0;
        admin = in.readByte() != 0;
        savedOnPhone = in.readByte() != 0;
        status = in.readString();
        selected = in.readByte() != 0;
        edited = in.readByte() != 0;
        freeAmount = in.readByte() != 0;
        // BigDecimal goes through Serializable because Parcel has no method of its own for it.
        amount = (BigDecimal) in.readSerializable();
    }

    /**
     * Parcelable requires this static CREATOR to rebuild members, and arrays of them, from a
     * parcel.
     */
    public static final Creator<GroupChatContact> CREATOR = new Creator<GroupChatContact>() {
        @Override
        public GroupChatContact createFromParcel(Parcel in) {
            return new GroupChatContact(in);
        }

        @Override
        public GroupChatContact[] newArray(int size) {
            return new GroupChatContact[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero, because the member holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(photoThumbnail);
        dest.writeString(phoneNumber);
        dest.writeByte((byte) (enableForExchange ? 1 : 0));
        dest.writeByte((byte) (admin ? 1 : 0));
        dest.writeByte((byte) (savedOnPhone ? 1 : 0));
        dest.writeString(status);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeByte((byte) (edited ? 1 : 0));
        dest.writeByte((byte) (freeAmount ? 1 : 0));
        // Written last, matching the read at the end of the Parcel constructor.
        dest.writeSerializable(amount);
    }

    public String getName() {
        return name;
    }

    public String getPhotoThumbnail() {
        return photoThumbnail;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    /** The member can be sent money or asked for it. */
    public boolean isEnableForExchange() {
        return enableForExchange;
    }

    /** The member owns the group. */
    public boolean isAdmin() {
        return admin;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /** The member's amount was typed by the user rather than shared out. */
    public boolean isEdited() {
        return edited;
    }

    public void setIsEdited(boolean edited) {
        this.edited = edited;
    }

    public boolean isFreeAmount() {
        return freeAmount;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }
}
