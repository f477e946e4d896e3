// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.nearby.sharing;

import android.os.Parcel;
import android.os.Parcelable;

public class LocalContent implements Parcelable {
    public static final Parcelable.Creator<LocalContent> CREATOR = new Parcelable.Creator<LocalContent>() {
        public LocalContent createFromParcel(Parcel parcel) { return new LocalContent(); }
        public LocalContent[] newArray(int size) { return new LocalContent[size]; }
    };
    public int describeContents() { return 0; }
    public void writeToParcel(Parcel parcel, int flags) { }
}
