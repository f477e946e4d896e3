// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.identity.intents.model;

/**
 * Not Parcelable here, unlike Play services.
 */
public class CountrySpecification {
    public final String ˋ;
    private final int versionCode;

    public CountrySpecification(int versionCode, String countryCode) {
        this.versionCode = versionCode;
        this.ˋ = countryCode;
    }

    public int ˏ() {
        return versionCode;
    }
}
