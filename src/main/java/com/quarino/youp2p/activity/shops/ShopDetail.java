package com.quarino.youp2p.activity.shops;

import com.quarino.youp2p.activity.ShopsActivity;

import java.io.Serializable;

/**
 * A row of a shop's detail page: the header, a text or link row, or a mute or block switch.
 */
public class ShopDetail implements Serializable {

    private String title;
    private String description;
    private int idImage;
    private String uriImage;
    private boolean locked;
    private boolean mute;
    private ShopsActivity.ShopItemType type;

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

    /** The icon of the row, -1 for none. */
    public int getIdImage() {
        return idImage;
    }

    public void setIdImage(int idImage) {
        this.idImage = idImage;
    }

    /** The shop's picture (Base64). */
    public String getUriImage() {
        return uriImage;
    }

    public void setUriImage(String uriImage) {
        this.uriImage = uriImage;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public boolean isMute() {
        return mute;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public ShopsActivity.ShopItemType getType() {
        return type;
    }

    public void setType(ShopsActivity.ShopItemType type) {
        this.type = type;
    }
}
