// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.location.places.personalized;

import android.os.Parcel;
import android.os.Parcelable;
import unnamed.PlaceAliasCreator;

public class PlaceAlias implements Parcelable {
    public static final PlaceAliasCreator CREATOR = new PlaceAliasCreator();
    public final int ॱ;
    private final String alias;
    public PlaceAlias(int p0, String alias) {
        this.ॱ = p0;
        this.alias = alias;
    }
    public String ˎ() { return alias; }
    public int describeContents() { return 0; }
    public void writeToParcel(Parcel parcel, int flags) { PlaceAliasCreator.writeToParcel(this, parcel, flags); }
}
