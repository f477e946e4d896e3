// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.games;

import android.os.Parcelable;

public class PlayerEntity {
    public static final Parcelable.Creator<PlayerEntity> CREATOR = null;

    private final Player player;

    public PlayerEntity(Player player) {
        this.player = player;
    }
}
