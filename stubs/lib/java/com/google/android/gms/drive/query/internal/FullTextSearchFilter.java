// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.drive.query.internal;

import android.os.Parcel;
import android.os.Parcelable;
import unnamed.FullTextSearchFilterCreator;

public class FullTextSearchFilter implements Parcelable {
    public static final Parcelable.Creator CREATOR = new FullTextSearchFilterCreator();

    public int ˋ;
    public String ˎ;

    public FullTextSearchFilter(int i, String str) {
        ˋ = i;
        ˎ = str;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        FullTextSearchFilterCreator.writeFullTextSearchFilter(this, parcel, flags);
    }
}
