// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.fitness.result;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.DataType;
import unnamed.DataTypeResultCreator;
import unnamed.ue21;

/**
 * Unlike the library class, this stub has no CREATOR field, so a Parcel can't rebuild it.
 */
public class DataTypeResult implements Parcelable, ue21 {
    private final int j;
    private final Status localStatus;
    private final DataType localDataType;

    public DataTypeResult(int j, Status localStatus, DataType localDataType) {
        this.j = j;
        this.localStatus = localStatus;
        this.localDataType = localDataType;
    }

    @Override
    public Status ॱ() {
        return localStatus;
    }

    public int ˋ() {
        return j;
    }

    public DataType ˊ() {
        return localDataType;
    }

    public static DataTypeResult ˊ(Status status) {
        return new DataTypeResult(1, status, null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        DataTypeResultCreator.writeToParcel(this, parcel, flags);
    }
}
