// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.location.places;

import java.util.List;

/**
 * Not Parcelable here, unlike Play services.
 */
public class AutocompleteFilter {
    public final int ˋ;
    private final boolean unrestricted;
    public final List<Integer> ˏ;
    public AutocompleteFilter(int p0, boolean unrestricted, List<Integer> p2) {
        this.ˋ = p0;
        this.unrestricted = unrestricted;
        this.ˏ = p2;
    }
    public boolean ˏ() { return unrestricted; }
}
