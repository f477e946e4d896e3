// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.fitness.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes nothing to the parcel and reads back an empty object, unlike Play services.
 */
public class Subscription implements Parcelable {
    public static final Parcelable.Creator<Subscription> CREATOR = new Parcelable.Creator<Subscription>() {
        @Override
        public Subscription createFromParcel(Parcel parcel) {
            return new Subscription();
        }

        @Override
        public Subscription[] newArray(int size) {
            return new Subscription[size];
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
