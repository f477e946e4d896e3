// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.games;

import android.os.Parcel;
import android.os.Parcelable;

public class GameEntity implements Parcelable {
    public static final Parcelable.Creator<GameEntity> CREATOR = new Parcelable.Creator<GameEntity>() {
        public GameEntity createFromParcel(Parcel parcel) { return new GameEntity(); }
        public GameEntity[] newArray(int size) { return new GameEntity[size]; }
    };
    public int describeContents() { return 0; }
    /**
     * Writes nothing; the Play services GameEntity parcels its fields.
     */
    public void writeToParcel(Parcel parcel, int flags) { }
}
