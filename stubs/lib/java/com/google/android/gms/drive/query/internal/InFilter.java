// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.drive.query.internal;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.drive.metadata.internal.MetadataBundle;
import unnamed.InFilterCreator;

public class InFilter<T> implements Parcelable {
    public static final Parcelable.Creator CREATOR = new InFilterCreator();

    public int ˋ;
    public MetadataBundle ॱ;

    public InFilter(int i, MetadataBundle metadataBundle) {
        ˋ = i;
        ॱ = metadataBundle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        InFilterCreator.writeInFilter(this, parcel, flags);
    }
}
