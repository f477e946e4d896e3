// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.drive.query.internal;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.drive.metadata.internal.MetadataBundle;
import unnamed.ComparisonFilterCreator;

public class ComparisonFilter<T> implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ComparisonFilterCreator();

    public int ˎ;
    public Operator ॱ;
    public MetadataBundle ˏ;

    public ComparisonFilter(int i, Operator operator, MetadataBundle metadataBundle) {
        ˎ = i;
        ॱ = operator;
        ˏ = metadataBundle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ComparisonFilterCreator.writeComparisonFilter(this, parcel, flags);
    }
}
