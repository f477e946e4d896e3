// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.games.appcontent;

import android.os.Parcel;
import android.os.Parcelable;

public class AppContentActionEntity implements Parcelable {
    public static final Parcelable.Creator<AppContentActionEntity> CREATOR = new Parcelable.Creator<AppContentActionEntity>() {
        public AppContentActionEntity createFromParcel(Parcel parcel) { return new AppContentActionEntity(); }
        public AppContentActionEntity[] newArray(int size) { return new AppContentActionEntity[size]; }
    };
    public int describeContents() { return 0; }
    /**
     * Writes nothing, unlike the Play services entity, which parcels fields.
     */
    public void writeToParcel(Parcel parcel, int flags) { }
}
