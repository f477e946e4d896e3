// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.games.multiplayer;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.Player;

/**
 * Both getters always return null and never read the holder, unlike Play services.
 */
public class ParticipantRef implements Participant {
    private final DataHolder dataHolder;
    private final int row;

    public ParticipantRef(DataHolder dataHolder, int row) {
        this.dataHolder = dataHolder;
        this.row = row;
    }

    @Override
    public Player ˋॱ() {
        return null;
    }

    @Override
    public String ॱˊ() {
        return null;
    }
}
