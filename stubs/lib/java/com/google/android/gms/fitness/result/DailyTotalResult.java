// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.fitness.result;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.DataSet;
import unnamed.DailyTotalResultCreator;

/**
 * This stub has no CREATOR field, unlike Play services, so it cannot be unparceled.
 */
public class DailyTotalResult implements Parcelable {
    private final int j;
    private final Status localStatus;
    private final DataSet localDataSet;

    public DailyTotalResult(int j, Status localStatus, DataSet localDataSet) {
        this.j = j;
        this.localStatus = localStatus;
        this.localDataSet = localDataSet;
    }

    public Status ॱ() {
        return localStatus;
    }

    public int ˏ() {
        return j;
    }

    public DataSet ˊ() {
        return localDataSet;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        DailyTotalResultCreator.writeToParcel(this, parcel, flags);
    }
}
