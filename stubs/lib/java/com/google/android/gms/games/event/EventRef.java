// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.games.event;

import com.google.android.gms.common.data.DataHolder;

/**
 * Reads nothing from its holder, unlike Play services.
 */
public class EventRef implements Event {
    private final DataHolder dataHolder;
    private final int row;

    public EventRef(DataHolder dataHolder, int row) {
        this.dataHolder = dataHolder;
        this.row = row;
    }
}
