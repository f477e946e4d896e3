// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.drive.query.internal;

import android.os.Parcel;
import android.os.Parcelable;
import unnamed.MatchAllFilterCreator;

public class MatchAllFilter implements Parcelable {
    public static final Parcelable.Creator CREATOR = new MatchAllFilterCreator();

    public int ˊ;

    public MatchAllFilter(int i) {
        // i = i;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        MatchAllFilterCreator.writeMatchAllFilter(this, parcel, flags);
    }
}
