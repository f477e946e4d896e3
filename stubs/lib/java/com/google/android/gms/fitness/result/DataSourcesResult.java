// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.fitness.result;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.api.Status;
import java.util.ArrayList;
import java.util.List;
import unnamed.ApiResult;
import unnamed.DataSourcesResultCreator;

/**
 * This stub has no static CREATOR field, unlike Play services, so it cannot be unparceled.
 */
public class DataSourcesResult implements Parcelable, ApiResult {
    private final int j;
    private final ArrayList localArrayList;
    private final Status localStatus;

    public DataSourcesResult(int j, ArrayList localArrayList, Status localStatus) {
        this.j = j;
        this.localArrayList = localArrayList;
        this.localStatus = localStatus;
    }

    public List ˎ() {
        return localArrayList;
    }

    public int ˊ() {
        return j;
    }

    public Status ॱ() {
        return localStatus;
    }

    @Override
    public Status getStatus() {
        return localStatus;
    }

    public static DataSourcesResult ˊ(Status status) {
        return new DataSourcesResult(1, new ArrayList(), status);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        DataSourcesResultCreator.writeToParcel(this, parcel, flags);
    }
}
