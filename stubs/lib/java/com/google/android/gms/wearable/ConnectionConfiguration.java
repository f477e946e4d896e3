// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.wearable;

import android.os.Parcel;
import android.os.Parcelable;

public class ConnectionConfiguration implements Parcelable {
    public static final Parcelable.Creator<ConnectionConfiguration> CREATOR = new Parcelable.Creator<ConnectionConfiguration>() {
        public ConnectionConfiguration createFromParcel(Parcel parcel) { return new ConnectionConfiguration(); }
        public ConnectionConfiguration[] newArray(int size) { return new ConnectionConfiguration[size]; }
    };
    public int describeContents() { return 0; }
    /**
     * Writes no fields, unlike the Play-services class, which parcels its data.
     */
    public void writeToParcel(Parcel parcel, int flags) { }
}
