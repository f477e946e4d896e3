/*
 * One row of the list for sharing a contact: either the header or one of the contact's numbers.
 * The constructor that is called fixes the type, and the two text fields change meaning with it.
 */
package com.quarino.youp2p.activity.conversation;

/**
 * A row of the contact to share: the header (name, status, photo) or one of its numbers with
 * its label.
 */
public class ShareContact {

    public enum ShareContactListObjectDetail {HEADER, DETAIL}

    private final ShareContactListObjectDetail type;
    /**
     * Holds the name in a header row and the number in a detail row.
     */
    private final String detail;
    /**
     * Holds the status in a header row and the number's label in a detail row.
     */
    private final String detailDescription;
    private final String image;

    /** The header: the contact's name, status and photo. */
    public ShareContact(String name, String status, String image) {
        this.type = ShareContactListObjectDetail.HEADER;
        this.detail = name;
        this.detailDescription = status;
        this.image = image;
    }

    /** A number row: the number and its label. */
    public ShareContact(String number, String label) {
        this.type = ShareContactListObjectDetail.DETAIL;
        this.detail = number;
        this.detailDescription = label;
        // Number rows never carry an image, so getImage gives null for them.
        this.image = null;
    }

    public ShareContactListObjectDetail getType() {
        return type;
    }

    public String getDetail() {
        return detail;
    }

    public String getDetailDescription() {
        return detailDescription;
    }

    public String getImage() {
        return image;
    }
}
