// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.games.appcontent;

/**
 * Not Parcelable here, unlike the Play services class.
 */
public class AppContentTupleEntity {
    private final int versionCode;
    private final String name;
    private final String value;

    public AppContentTupleEntity(int versionCode, String name, String value) {
        this.versionCode = versionCode;
        this.name = name;
        this.value = value;
    }

    public String ˋ() {
        return name;
    }

    public int ˎ() {
        return versionCode;
    }

    public String ˏ() {
        return value;
    }
}
