/*
 * Holds one contact entry as a type and a string value; each type carries a fixed label string.
 */
package com.quarino.youp2p.activity.contact;

public class ContactItem {

    private ContactItemType contactItemType;
    private String contactItemValue;

    public ContactItemType getContactItemType() {
        return contactItemType;
    }

    public void setContactItemType(ContactItemType contactItemType) {
        this.contactItemType = contactItemType;
    }

    public String getContactItemValue() {
        return contactItemValue;
    }

    public void setContactItemValue(String contactItemValue) {
        this.contactItemValue = contactItemValue;
    }

    public enum ContactItemType {
        PHONE_NUMBER("Sms al "),
        EMAIL("mail a "),
        /**
         * Unlike the other two labels, this one has no trailing space.
         */
        CANCEL("Annulla");

        private String itemLabel;

        ContactItemType(String itemLabel) {
            this.itemLabel = itemLabel;
        }

        public String getItemLabel() {
            return itemLabel;
        }
    }

}
