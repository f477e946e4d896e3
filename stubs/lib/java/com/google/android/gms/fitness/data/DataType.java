// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.fitness.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes nothing to the parcel and reads back an empty object, unlike Play services.
 */
public class DataType implements Parcelable {
    public static final Parcelable.Creator<DataType> CREATOR = new Parcelable.Creator<DataType>() {
        @Override
        public DataType createFromParcel(Parcel parcel) {
            return new DataType();
        }

        @Override
        public DataType[] newArray(int size) {
            return new DataType[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
