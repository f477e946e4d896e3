// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.location.places.internal;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import java.util.List;
import unnamed.PlaceImplCreator;

// vN holds the value of parcel field N (see PlaceImplCreator).
public class PlaceImpl implements Parcelable {
    public static final PlaceImplCreator CREATOR = new PlaceImplCreator();
    public final int ʿˋ;
    private final String v1;
    private final Bundle v2;
    private final PlaceLocalization v3;
    private final LatLng v4;
    private final float v5;
    private final LatLngBounds v6;
    private final String v7;
    private final Uri v8;
    private final boolean v9;
    private final float v10;
    private final int v11;
    private final long v12;
    private final List<Integer> v13;
    private final String v14;
    private final String v15;
    private final String v16;
    private final List<String> v17;
    private final String v19;
    private final List<Integer> v20;
    public final boolean ʾˊ;
    public PlaceImpl(int p0, String v1, List<Integer> v20, List<Integer> v13, Bundle v2, String v19, String v14, String v15, String v16, List<String> v17, LatLng v4, float v5, LatLngBounds v6, String v7, Uri v8, boolean v9, float v10, int v11, long v12, boolean p19, PlaceLocalization v3) {
        this.ʿˋ = p0;
        this.v1 = v1;
        this.v20 = v20;
        this.v13 = v13;
        this.v2 = v2;
        this.v19 = v19;
        this.v14 = v14;
        this.v15 = v15;
        this.v16 = v16;
        this.v17 = v17;
        this.v4 = v4;
        this.v5 = v5;
        this.v6 = v6;
        this.v7 = v7;
        this.v8 = v8;
        this.v9 = v9;
        this.v10 = v10;
        this.v11 = v11;
        this.v12 = v12;
        this.ʾˊ = p19;
        this.v3 = v3;
    }
    public String ˊ() { return v1; }
    public Bundle ʾ() { return v2; }
    public PlaceLocalization ˈ() { return v3; }
    public LatLng ᐝ() { return v4; }
    public float ι() { return v5; }
    public LatLngBounds ʽ() { return v6; }
    public String ʼॱ() { return v7; }
    public Uri ʻ() { return v8; }
    public boolean ʿ() { return v9; }
    public float ˋॱ() { return v10; }
    public int ͺ() { return v11; }
    public long ʽॱ() { return v12; }
    public List<Integer> ॱˊ() { return v13; }
    public String ॱˎ() { return v14; }
    public String ʻॱ() { return v15; }
    public String ॱᐝ() { return v16; }
    public List<String> ᐝॱ() { return v17; }
    public String ˏॱ() { return v19; }
    public List<Integer> ˎ() { return v20; }
    public int describeContents() { return 0; }
    public void writeToParcel(Parcel parcel, int flags) { PlaceImplCreator.writeToParcel(this, parcel, flags); }
}
