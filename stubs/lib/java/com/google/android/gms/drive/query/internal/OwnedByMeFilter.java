// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.drive.query.internal;

import android.os.Parcel;
import android.os.Parcelable;
import unnamed.OwnedByMeFilterCreator;

public class OwnedByMeFilter implements Parcelable {
    public static final Parcelable.Creator CREATOR = new OwnedByMeFilterCreator();

    public int ˎ;

    public OwnedByMeFilter(int i) {
        // i = i;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        OwnedByMeFilterCreator.writeOwnedByMeFilter(this, parcel, flags);
    }
}
