// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.games.appcontent;

import android.os.Parcel;
import android.os.Parcelable;

public class AppContentCardEntity implements Parcelable {
    public static final Parcelable.Creator<AppContentCardEntity> CREATOR = new Parcelable.Creator<AppContentCardEntity>() {
        public AppContentCardEntity createFromParcel(Parcel parcel) { return new AppContentCardEntity(); }
        public AppContentCardEntity[] newArray(int size) { return new AppContentCardEntity[size]; }
    };
    public int describeContents() { return 0; }
    /**
     * Writes nothing, unlike the Play services entity, which parcels fields.
     */
    public void writeToParcel(Parcel parcel, int flags) { }
}
