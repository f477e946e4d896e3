// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.drive.metadata.internal;

import android.os.Parcel;
import android.os.Parcelable;

public class MetadataBundle implements Parcelable {
    public static final Parcelable.Creator<MetadataBundle> CREATOR = new Parcelable.Creator<MetadataBundle>() {
        @Override
        public MetadataBundle createFromParcel(Parcel parcel) {
            return new MetadataBundle();
        }

        @Override
        public MetadataBundle[] newArray(int size) {
            return new MetadataBundle[size];
        }
    };

    public static MetadataBundle ˎ() {
        return new MetadataBundle();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, where the Play-services MetadataBundle parcels its values.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
