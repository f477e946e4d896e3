// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.fitness.result;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.api.Status;
import java.util.ArrayList;
import java.util.List;
import unnamed.DataStatsResultCreator;

/**
 * This stub has no CREATOR field, unlike Play services, so it cannot be unparceled.
 */
public class DataStatsResult implements Parcelable {
    private final int j;
    private final Status localStatus;
    private final ArrayList localArrayList;

    public DataStatsResult(int j, Status localStatus, ArrayList localArrayList) {
        this.j = j;
        this.localStatus = localStatus;
        this.localArrayList = localArrayList;
    }

    public Status ॱ() {
        return localStatus;
    }

    public int ˎ() {
        return j;
    }

    public List ˋ() {
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        DataStatsResultCreator.writeToParcel(this, parcel, flags);
    }
}
