// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.games;

import android.os.Parcel;
import android.os.Parcelable;

public class PlayerEntity implements Parcelable {
    public static final Parcelable.Creator<PlayerEntity> CREATOR = new Parcelable.Creator<PlayerEntity>() {
        public PlayerEntity createFromParcel(Parcel parcel) { return new PlayerEntity(null); }
        public PlayerEntity[] newArray(int size) { return new PlayerEntity[size]; }
    };

    private final Player player;

    public PlayerEntity(Player player) {
        this.player = player;
    }

    public int describeContents() { return 0; }
    /**
     * Writes nothing; unlike Play services, parceled copies lose the player.
     */
    public void writeToParcel(Parcel parcel, int flags) { }
}
