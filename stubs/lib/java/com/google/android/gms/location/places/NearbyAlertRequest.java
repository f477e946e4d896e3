// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.location.places;

/**
 * Not Parcelable here, unlike the Play services class.
 */
public class NearbyAlertRequest {
    private final int versionCode;
    private final int alertType;
    private final int triggerType;
    private final PlaceFilter placeFilter;
    private final NearbyAlertFilter alertFilter;
    public NearbyAlertRequest(int versionCode, int alertType, int triggerType, PlaceFilter placeFilter, NearbyAlertFilter alertFilter) {
        this.versionCode = versionCode;
        this.alertType = alertType;
        this.triggerType = triggerType;
        this.placeFilter = placeFilter;
        this.alertFilter = alertFilter;
    }
    public int ॱ() { return alertType; }
    public int ˎ() { return versionCode; }
    public int ˋ() { return triggerType; }
    public PlaceFilter ˊ() { return placeFilter; }
    public NearbyAlertFilter ˏ() { return alertFilter; }
}
