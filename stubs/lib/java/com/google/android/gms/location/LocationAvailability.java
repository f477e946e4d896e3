// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.location;

/**
 * Not Parcelable here, unlike the Play services class.
 */
public class LocationAvailability {
    public final int ˏ;
    public final int ˎ;
    public final long ˊ;
    public final int ॱ;
    private final int versionCode;
    public LocationAvailability(int versionCode, int p1, int p2, int p3, long p4) {
        this.versionCode = versionCode;
        this.ॱ = p1;
        this.ˏ = p2;
        this.ˎ = p3;
        this.ˊ = p4;
    }
    public int ˊ() { return versionCode; }
}
