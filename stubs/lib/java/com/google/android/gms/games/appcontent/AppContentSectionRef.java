// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.games.appcontent;

import com.google.android.gms.common.data.DataHolder;

import java.util.ArrayList;

/**
 * Reads nothing from its holders, unlike Play services.
 */
public class AppContentSectionRef implements AppContentSection {
    private final ArrayList<DataHolder> holders;
    private final int row;
    private final int childCount;

    public AppContentSectionRef(ArrayList<DataHolder> holders, int row, int childCount) {
        this.holders = holders;
        this.row = row;
        this.childCount = childCount;
    }
}
