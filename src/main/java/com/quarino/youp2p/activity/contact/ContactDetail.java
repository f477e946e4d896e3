/*
 * Holds one row of the contact details list: a DetailType, a title and description, lock, mute and
 * p2p flags, and an optional image URI or resource id, with only getters and setters.
 */
package com.quarino.youp2p.activity.contact;

import android.net.Uri;

public class ContactDetail {

    private String description;

    /**
     * Package-private unlike the other fields, so code in this package can read it directly.
     */
    ContactActivity.DetailType type;
    private String title;
    private boolean isLocked;
    private boolean isMute;
    private boolean isP2p;
    private Uri uriImage;
    /**
     * Stays 0 when never set; setListAdapter never sets it.
     */
    private int idImage;



    public ContactActivity.DetailType getType() {
        return type;
    }

    public void setType(ContactActivity.DetailType type) {
        this.type = type;
    }


    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isLocked() {
        return isLocked;
    }

    public void setLocked(boolean locked) {
        isLocked = locked;
    }

    public boolean isMute() {
        return isMute;
    }

    public void setMute(boolean mute) {
        isMute = mute;
    }

    public boolean isP2p() {
        return isP2p;
    }

    public void setP2p(boolean p2p) {
        isP2p = p2p;
    }

    public Uri getUriImage() {
        return uriImage;
    }

    public void setUriImage(Uri uriImage) {
        this.uriImage = uriImage;
    }

    public int getIdImage() {
        return idImage;
    }

    public void setIdImage(int idImage) {
        this.idImage = idImage;
    }

}
