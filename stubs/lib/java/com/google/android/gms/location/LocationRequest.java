// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.location;

/**
 * Not Parcelable and without setters, unlike Play services.
 */
public class LocationRequest {
    public final int ˋ;
    public final long ʽ;
    public final long ˊॱ;
    public final boolean ᐝ;
    public final long ʻ;
    public final int ʼ;
    public final float ˏॱ;
    public final long ˋॱ;
    private final int versionCode;
    public LocationRequest(int versionCode, int p1, long p2, long p3, boolean p4, long p5, int p6, float p7, long p8) {
        this.versionCode = versionCode;
        this.ˋ = p1;
        this.ʽ = p2;
        this.ˊॱ = p3;
        this.ᐝ = p4;
        this.ʻ = p5;
        this.ʼ = p6;
        this.ˏॱ = p7;
        this.ˋॱ = p8;
    }
    public int ʻ() { return versionCode; }
}
