// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.fitness.result;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.data.DataHolder;
import unnamed.ReadRawResultCreator;

/**
 * Unlike the library class, it has no CREATOR, so Parcels can't rebuild it.
 */
public class ReadRawResult implements Parcelable {
    private final int versionCode;
    private final DataHolder dataHolder;

    public ReadRawResult(int versionCode, DataHolder dataHolder) {
        this.versionCode = versionCode;
        this.dataHolder = dataHolder;
    }

    public DataHolder ˏ() {
        return dataHolder;
    }

    public int getVersionCode() {
        return versionCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ReadRawResultCreator.writeToParcel(this, parcel, flags);
    }
}
