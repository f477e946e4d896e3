// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.fitness.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes nothing to the parcel and reads back an empty object, unlike Play services.
 */
public class DataSource implements Parcelable {
    public static final Parcelable.Creator<DataSource> CREATOR = new Parcelable.Creator<DataSource>() {
        @Override
        public DataSource createFromParcel(Parcel parcel) {
            return new DataSource();
        }

        @Override
        public DataSource[] newArray(int size) {
            return new DataSource[size];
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
