// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.nearby.messages;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds no settings or preset constants here, unlike the real class.
 */
public class Strategy implements Parcelable {
    public static final Parcelable.Creator<Strategy> CREATOR = new Parcelable.Creator<Strategy>() {
        public Strategy createFromParcel(Parcel parcel) { return new Strategy(); }
        public Strategy[] newArray(int size) { return new Strategy[size]; }
    };
    public int describeContents() { return 0; }
    public void writeToParcel(Parcel parcel, int flags) { }
}
