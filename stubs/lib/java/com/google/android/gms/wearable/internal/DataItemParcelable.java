// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

public class DataItemParcelable implements Parcelable {
    public static final Parcelable.Creator<DataItemParcelable> CREATOR = new Parcelable.Creator<DataItemParcelable>() {
        public DataItemParcelable createFromParcel(Parcel parcel) { return new DataItemParcelable(); }
        public DataItemParcelable[] newArray(int size) { return new DataItemParcelable[size]; }
    };
    public int describeContents() { return 0; }
    /**
     * Writes no fields, unlike the Play-services class, which parcels its data.
     */
    public void writeToParcel(Parcel parcel, int flags) { }
}
