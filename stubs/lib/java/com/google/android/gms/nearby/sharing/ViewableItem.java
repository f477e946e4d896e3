// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.nearby.sharing;

import android.os.Parcel;
import android.os.Parcelable;
import unnamed.ViewableItemCreator;

public class ViewableItem implements Parcelable {
    public static final ViewableItemCreator CREATOR = new ViewableItemCreator();
    private final int versionCode;
    private final String[] uris;
    public ViewableItem(int versionCode, String[] uris) {
        this.versionCode = versionCode;
        this.uris = uris;
    }
    public int ˏ() { return versionCode; }
    public String[] ˋ() { return uris; }
    public int describeContents() { return 0; }
    public void writeToParcel(Parcel parcel, int flags) { ViewableItemCreator.writeToParcel(this, parcel, flags); }
}
