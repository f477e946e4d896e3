// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Has no southwest or northeast corners here, unlike the real class.
 */
public class LatLngBounds implements Parcelable {
    public static final Parcelable.Creator<LatLngBounds> CREATOR = new Parcelable.Creator<LatLngBounds>() {
        public LatLngBounds createFromParcel(Parcel parcel) { return new LatLngBounds(); }
        public LatLngBounds[] newArray(int size) { return new LatLngBounds[size]; }
    };
    public int describeContents() { return 0; }
    public void writeToParcel(Parcel parcel, int flags) { }
}
