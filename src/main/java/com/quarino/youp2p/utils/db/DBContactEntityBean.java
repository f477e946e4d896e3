/*
 * Immutable record of one contact's stored data: phone number, image hash and Uri, status text,
 * lock flag and relationship status, all set once by the constructor.
 */
package com.quarino.youp2p.utils.db;

/**
 * A row of contactEntity: what the app knows of one phone number.
 */
public class DBContactEntityBean {

    private final String phoneNumber;
    private final String imageHash;
    private final String imageUri;
    private final String status;
    /**
     * A primitive, so it is always true or false and never unset.
     */
    private final boolean locked;
    private final String relationshipStatus;

    public DBContactEntityBean(String phoneNumber, String imageHash, String imageUri, String status, boolean locked,
                               String relationshipStatus) {
        this.phoneNumber = phoneNumber;
        this.imageHash = imageHash;
        this.imageUri = imageUri;
        this.status = status;
        this.locked = locked;
        this.relationshipStatus = relationshipStatus;
    }
}
