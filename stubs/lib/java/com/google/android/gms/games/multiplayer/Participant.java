// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.games.multiplayer;

import com.google.android.gms.games.Player;

public interface Participant {
    Player ˋॱ();

    String ॱˊ();
}
