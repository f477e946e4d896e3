// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.drive.query.internal;

import android.os.Parcel;
import android.os.Parcelable;
import unnamed.FieldWithSortOrderCreator;

/**
 * Unlike the library class, it lacks a CREATOR field.
 */
public class FieldWithSortOrder implements Parcelable {
    public int ˏ;
    public String ˊ;
    public boolean ˎ;

    public FieldWithSortOrder(int i, String str, boolean z) {
        ˏ = i;
        ˊ = str;
        ˎ = z;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        FieldWithSortOrderCreator.writeFieldWithSortOrder(this, parcel, flags);
    }
}
