// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.games.appcontent;

import android.os.Bundle;

import java.util.ArrayList;

/**
 * Neither Parcelable nor an AppContentSection here, though the Play services class is both.
 */
public class AppContentSectionEntity {
    private final int versionCode;
    private final ArrayList actions;
    private final ArrayList cards;
    private final String id;
    private final Bundle extras;
    private final String iconImageUrl;
    private final String iconUrl;
    private final String title;
    private final String description;
    private final String sectionType;
    private final ArrayList annotations;

    public AppContentSectionEntity(int versionCode, ArrayList actions, ArrayList cards, String id, Bundle extras,
            String iconImageUrl, String iconUrl, String title, String description, String sectionType,
            ArrayList annotations) {
        this.versionCode = versionCode;
        this.actions = actions;
        this.cards = cards;
        this.id = id;
        this.extras = extras;
        this.iconImageUrl = iconImageUrl;
        this.iconUrl = iconUrl;
        this.title = title;
        this.description = description;
        this.sectionType = sectionType;
        this.annotations = annotations;
    }

    public ArrayList ˊ() {
        return actions;
    }

    public int ॱˋ() {
        return versionCode;
    }

    public ArrayList ˏ() {
        return cards;
    }

    public String ॱ() {
        return id;
    }

    public Bundle ʻ() {
        return extras;
    }

    public String ᐝ() {
        return iconImageUrl;
    }

    public String ॱˊ() {
        return iconUrl;
    }

    public String ˏॱ() {
        return title;
    }

    public String ʽ() {
        return description;
    }

    public String ˎ() {
        return sectionType;
    }

    public ArrayList ˋ() {
        return annotations;
    }
}
