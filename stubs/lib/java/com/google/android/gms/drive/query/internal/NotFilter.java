// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.drive.query.internal;

import android.os.Parcel;
import android.os.Parcelable;
import unnamed.NotFilterCreator;

public class NotFilter implements Parcelable {
    public static final Parcelable.Creator CREATOR = new NotFilterCreator();

    public int ॱ;
    public Parcelable ˋ;

    /**
     * Drops the holder, which the Play-services NotFilter keeps.
     */
    public NotFilter(int i, FilterHolder filterHolder) {
        ॱ = i;
        // filterHolder = filterHolder;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        NotFilterCreator.writeNotFilter(this, parcel, flags);
    }
}
