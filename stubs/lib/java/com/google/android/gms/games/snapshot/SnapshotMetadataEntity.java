// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.games.snapshot;

import android.net.Uri;

import com.google.android.gms.games.GameEntity;
import com.google.android.gms.games.PlayerEntity;

/**
 * Not Parcelable and no SnapshotMetadata here, unlike the Play services class, which is both.
 */
public class SnapshotMetadataEntity {
    private final int versionCode;
    private final GameEntity gameEntity;
    private final PlayerEntity playerEntity;
    private final String string3;
    private final Uri uri;
    private final String string6;
    private final String string7;
    private final String string8;
    private final long long9;
    private final long long10;
    private final float float11;
    private final String string12;
    private final boolean flag13;
    private final long long14;

    public SnapshotMetadataEntity(int versionCode, GameEntity gameEntity, PlayerEntity playerEntity, String string3,
            Uri uri, String string6, String string7, String string8, long long9, long long10, float float11,
            String string12, boolean flag13, long long14) {
        this.versionCode = versionCode;
        this.gameEntity = gameEntity;
        this.playerEntity = playerEntity;
        this.string3 = string3;
        this.uri = uri;
        this.string6 = string6;
        this.string7 = string7;
        this.string8 = string8;
        this.long9 = long9;
        this.long10 = long10;
        this.float11 = float11;
        this.string12 = string12;
        this.flag13 = flag13;
        this.long14 = long14;
    }

    public GameEntity ˏ() {
        return gameEntity;
    }

    public int ʻॱ() {
        return versionCode;
    }

    public PlayerEntity ˊ() {
        return playerEntity;
    }

    public String ॱ() {
        return string3;
    }

    public Uri ˋ() {
        return uri;
    }

    public String ˎ() {
        return string6;
    }

    public String ᐝ() {
        return string7;
    }

    public String ˏॱ() {
        return string8;
    }

    public long ͺ() {
        return long9;
    }

    public long ˋॱ() {
        return long10;
    }

    public float ʻ() {
        return float11;
    }

    public String ʽ() {
        return string12;
    }

    public boolean ॱˊ() {
        return flag13;
    }

    public long ॱˋ() {
        return long14;
    }
}
