// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.nearby.connection;

import android.os.Parcel;
import android.os.Parcelable;
import unnamed.AppIdentifierCreator;

public class AppIdentifier implements Parcelable {
    public static final AppIdentifierCreator CREATOR = new AppIdentifierCreator();
    private final int versionCode;
    private final String identifier;
    public AppIdentifier(int versionCode, String identifier) {
        this.versionCode = versionCode;
        this.identifier = identifier;
    }
    public int ˋ() { return versionCode; }
    public String ˏ() { return identifier; }
    public int describeContents() { return 0; }
    public void writeToParcel(Parcel parcel, int flags) { AppIdentifierCreator.writeToParcel(this, parcel, flags); }
}
