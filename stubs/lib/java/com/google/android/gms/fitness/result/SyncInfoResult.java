// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.fitness.result;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.api.Status;
import unnamed.SyncInfoResultCreator;

/**
 * Unlike the library class, it has no CREATOR, so Parcels can't rebuild it.
 */
public class SyncInfoResult implements Parcelable {
    private final int versionCode;
    private final Status status;
    private final long timestamp;

    public SyncInfoResult(int versionCode, Status status, long timestamp) {
        this.versionCode = versionCode;
        this.status = status;
        this.timestamp = timestamp;
    }

    public Status getStatus() {
        return status;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        SyncInfoResultCreator.writeToParcel(this, parcel, flags);
    }
}
