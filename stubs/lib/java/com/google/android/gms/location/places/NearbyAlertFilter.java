// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.location.places;

import android.os.Parcel;
import android.os.Parcelable;

public class NearbyAlertFilter implements Parcelable {
    public static final Parcelable.Creator<NearbyAlertFilter> CREATOR = new Parcelable.Creator<NearbyAlertFilter>() {
        public NearbyAlertFilter createFromParcel(Parcel parcel) { return new NearbyAlertFilter(); }
        public NearbyAlertFilter[] newArray(int size) { return new NearbyAlertFilter[size]; }
    };
    public int describeContents() { return 0; }
    /**
     * Writes nothing; the Play services filter parcels its fields.
     */
    public void writeToParcel(Parcel parcel, int flags) { }
}
