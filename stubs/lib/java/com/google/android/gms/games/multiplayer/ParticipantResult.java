// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.games.multiplayer;

/**
 * Not Parcelable here, unlike the Play services class.
 */
public class ParticipantResult {
    private final int versionCode;
    private final String participantId;
    private final int result;
    private final int placing;

    public ParticipantResult(int versionCode, String participantId, int result, int placing) {
        this.versionCode = versionCode;
        this.participantId = participantId;
        this.result = result;
        this.placing = placing;
    }

    public String ॱ() {
        return participantId;
    }

    public int ˊ() {
        return versionCode;
    }

    public int ˋ() {
        return result;
    }

    public int ˎ() {
        return placing;
    }
}
