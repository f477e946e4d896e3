// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.location.places;

import android.os.Parcel;
import android.os.Parcelable;

public class PlaceFilter implements Parcelable {
    public static final Parcelable.Creator<PlaceFilter> CREATOR = new Parcelable.Creator<PlaceFilter>() {
        public PlaceFilter createFromParcel(Parcel parcel) { return new PlaceFilter(); }
        public PlaceFilter[] newArray(int size) { return new PlaceFilter[size]; }
    };
    public int describeContents() { return 0; }
    /**
     * Writes nothing; the Play services filter parcels its fields.
     */
    public void writeToParcel(Parcel parcel, int flags) { }
    public static PlaceFilter ˊ() { return new PlaceFilter(); }
}
