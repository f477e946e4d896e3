// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

public class NodeParcelable implements Parcelable {
    public static final Parcelable.Creator<NodeParcelable> CREATOR = new Parcelable.Creator<NodeParcelable>() {
        public NodeParcelable createFromParcel(Parcel parcel) { return new NodeParcelable(); }
        public NodeParcelable[] newArray(int size) { return new NodeParcelable[size]; }
    };
    public int describeContents() { return 0; }
    /**
     * Writes no fields, unlike the Play-services class, which parcels its node data.
     */
    public void writeToParcel(Parcel parcel, int flags) { }
}
