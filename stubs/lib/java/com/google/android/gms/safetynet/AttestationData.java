// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.safetynet;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.AttestationDataCreator;

public class AttestationData {
    public static final Parcelable.Creator<AttestationData> CREATOR = new AttestationDataCreator();
    public final int ॱ;
    private final String jwsResult;

    public AttestationData(int versionCode, String jwsResult) {
        this.ॱ = versionCode;
        this.jwsResult = jwsResult;
    }

    public String ˏ() {
        return jwsResult;
    }

    public String getJwsResult() {
        return jwsResult;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        AttestationDataCreator.writeToParcel(this, parcel, flags);
    }
}
