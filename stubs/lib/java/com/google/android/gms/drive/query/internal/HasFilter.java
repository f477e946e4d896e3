// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.drive.query.internal;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.drive.metadata.internal.MetadataBundle;
import unnamed.HasFilterCreator;

public class HasFilter<T> implements Parcelable {
    public static final Parcelable.Creator CREATOR = new HasFilterCreator();

    public int ˏ;
    public MetadataBundle ˎ;

    public HasFilter(int i, MetadataBundle metadataBundle) {
        ˏ = i;
        ˎ = metadataBundle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        HasFilterCreator.writeHasFilter(this, parcel, flags);
    }
}
