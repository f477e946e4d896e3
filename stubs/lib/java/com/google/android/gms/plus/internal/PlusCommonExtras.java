// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.plus.internal;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.PlusCommonExtrasCreator;

public class PlusCommonExtras implements Parcelable {
    public static final Parcelable.Creator CREATOR = new PlusCommonExtrasCreator();
    private final int versionCode;
    private final String string1;
    private final String string2;

    public PlusCommonExtras(int versionCode, String string1, String string2) {
        this.versionCode = versionCode;
        this.string1 = string1;
        this.string2 = string2;
    }

    public String ˊ() {
        return string1;
    }

    public int ॱ() {
        return versionCode;
    }

    public String ˎ() {
        return string2;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        PlusCommonExtrasCreator.writeToParcel(this, parcel, flags);
    }
}
