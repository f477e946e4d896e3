// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.games.appcontent;

import android.os.Parcel;
import android.os.Parcelable;

public class AppContentAnnotationEntity implements Parcelable {
    public static final Parcelable.Creator<AppContentAnnotationEntity> CREATOR = new Parcelable.Creator<AppContentAnnotationEntity>() {
        public AppContentAnnotationEntity createFromParcel(Parcel parcel) { return new AppContentAnnotationEntity(); }
        public AppContentAnnotationEntity[] newArray(int size) { return new AppContentAnnotationEntity[size]; }
    };
    public int describeContents() { return 0; }
    /**
     * Writes nothing, unlike the Play services entity, which parcels fields.
     */
    public void writeToParcel(Parcel parcel, int flags) { }
}
