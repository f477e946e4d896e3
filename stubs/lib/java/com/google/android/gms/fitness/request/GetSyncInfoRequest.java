// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.fitness.request;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import unnamed.GetSyncInfoRequestCreator;

/**
 * This stub has no CREATOR field, unlike Play services, so it cannot be unparceled.
 */
public class GetSyncInfoRequest implements Parcelable {
    private final int j;
    private final IBinder ibinder;
    private final String s;

    public GetSyncInfoRequest(int j, IBinder ibinder, String s) {
        this.j = j;
        this.ibinder = ibinder;
        this.s = s;
    }

    public IBinder ˏ() {
        return ibinder;
    }

    public int ˎ() {
        return j;
    }

    public String ॱ() {
        return s;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        GetSyncInfoRequestCreator.writeGetSyncInfoRequest(this, parcel, flags);
    }
}
