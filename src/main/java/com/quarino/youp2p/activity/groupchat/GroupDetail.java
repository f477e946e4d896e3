/*
 * Holds the values that one row of a group's page is drawn from. The list that shows the page sets
 * them one by one through the setters and reads them back. Nothing is checked or derived, so each
 * value comes back exactly as it was stored, and unset fields stay null or false.
 */
package com.quarino.youp2p.activity.groupchat;

import com.quarino.youp2p.activity.GroupChatActivity;

/**
 * A row of a group's page: the header (name, photo or letter), a member, the mute switch, or the
 * leave and delete buttons.
 */
public class GroupDetail {

    /**
     * The row kind, one of GroupChatActivity.GroupDetailType; a row that never gets a value for
     * some field keeps that field's default.
     */
    private GroupChatActivity.GroupDetailType type;
    private String title;
    private String description;
    private String image;
    private boolean photoIsLetter;
    /**
     * Plain flag stored as given and returned by isActive; this class gives it no meaning of its
     * own.
     */
    private boolean active;
    /**
     * State of the mute switch row, read by isMute.
     */
    private boolean mute;
    private boolean delete;
    private boolean abbandona;
    /**
     * The member behind a member row; it stays null on rows that were never given one.
     */
    private GroupChatContact contact;

    public GroupChatActivity.GroupDetailType getType() {
        return type;
    }

    public void setType(GroupChatActivity.GroupDetailType type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /** The group's picture, or its first letter when photoIsLetter. */
    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public boolean isPhotoIsLetter() {
        return photoIsLetter;
    }

    public void setPhotoIsLetter(boolean photoIsLetter) {
        this.photoIsLetter = photoIsLetter;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isMute() {
        return mute;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    /** The button deletes the group (the owner's), else it leaves it. */
    public boolean isDelete() {
        return delete;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }

    public void setAbbandona(boolean abbandona) {
        this.abbandona = abbandona;
    }

    public GroupChatContact getContact() {
        return contact;
    }

    public void setContact(GroupChatContact contact) {
        this.contact = contact;
    }
}
