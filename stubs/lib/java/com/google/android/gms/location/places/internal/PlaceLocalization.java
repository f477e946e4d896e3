// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.location.places.internal;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;
import unnamed.PlaceLocalizationCreator;

public class PlaceLocalization implements Parcelable {
    public static final PlaceLocalizationCreator CREATOR = new PlaceLocalizationCreator();
    public final int ˎ;
    public final String ˏ;
    public final String ॱ;
    public final String ˊ;
    public final String ˋ;
    public final List<String> ᐝ;
    public PlaceLocalization(int p0, String p1, String p2, String p3, String p4, List<String> p5) {
        this.ˎ = p0;
        this.ˏ = p1;
        this.ॱ = p2;
        this.ˊ = p3;
        this.ˋ = p4;
        this.ᐝ = p5;
    }
    public int describeContents() { return 0; }
    public void writeToParcel(Parcel parcel, int flags) { PlaceLocalizationCreator.writeToParcel(this, parcel, flags); }
}
