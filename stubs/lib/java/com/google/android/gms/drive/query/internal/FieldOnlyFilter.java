// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.drive.query.internal;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.drive.metadata.internal.MetadataBundle;
import unnamed.FieldOnlyFilterCreator;

public class FieldOnlyFilter implements Parcelable {
    public static final Parcelable.Creator CREATOR = new FieldOnlyFilterCreator();

    public int ˋ;
    public MetadataBundle ˏ;

    public FieldOnlyFilter(int i, MetadataBundle metadataBundle) {
        ˋ = i;
        ˏ = metadataBundle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        FieldOnlyFilterCreator.writeFieldOnlyFilter(this, parcel, flags);
    }
}
