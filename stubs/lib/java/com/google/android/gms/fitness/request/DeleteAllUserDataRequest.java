// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.fitness.request;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import unnamed.DeleteAllUserDataRequestCreator;

/**
 * This stub has no CREATOR field, unlike Play services, so it cannot be unparceled.
 */
public class DeleteAllUserDataRequest implements Parcelable {
    private final int j;
    private final IBinder ibinder;
    private final String s;

    public DeleteAllUserDataRequest(int j, IBinder ibinder, String s) {
        this.j = j;
        this.ibinder = ibinder;
        this.s = s;
    }

    public IBinder ॱ() {
        return ibinder;
    }

    public int ˋ() {
        return j;
    }

    public String ˏ() {
        return s;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        DeleteAllUserDataRequestCreator.writeDeleteAllUserDataRequest(this, parcel, flags);
    }
}
