/*
 * Holds a Contact and a ShopItem together in one object. Both start as null and are set
 * separately, with no check that ties one to the other.
 */
package com.quarino.youp2p.activity.settings;

import com.quarino.youp2p.activity.contact.Contact;
import com.quarino.youp2p.activity.shops.ShopItem;

public class ContactShopItemWrapper {
    private Contact contact;
    private ShopItem shopItem;

    public Contact getContact() {
        return contact;
    }

    public void setContact(Contact contact) {
        this.contact = contact;
    }

    public ShopItem getShopItem() {
        return shopItem;
    }

    public void setShopItem(ShopItem shopItem) {
        this.shopItem = shopItem;
    }
}
