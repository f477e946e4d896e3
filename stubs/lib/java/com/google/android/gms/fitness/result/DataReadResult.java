// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.fitness.result;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.RawBucket;
import com.google.android.gms.fitness.data.RawDataSet;
import java.util.ArrayList;
import java.util.List;
import unnamed.DataReadResultCreator;

/**
 * This stub has no static CREATOR field, unlike the Play-services class, so Android cannot rebuild
 * it from a Parcel.
 */
public class DataReadResult implements Parcelable {
    private final int j;
    private final ArrayList<RawDataSet> localArrayList1;
    private final Status localStatus;
    private final ArrayList<RawBucket> localArrayList2;
    private final int k;
    private final ArrayList localList1;
    private final ArrayList localList2;

    public DataReadResult(int j, ArrayList<RawDataSet> localArrayList1, Status localStatus, ArrayList<RawBucket> localArrayList2, int k, ArrayList localList1, ArrayList localList2) {
        this.j = j;
        this.localArrayList1 = localArrayList1;
        this.localStatus = localStatus;
        this.localArrayList2 = localArrayList2;
        this.k = k;
        this.localList1 = localList1;
        this.localList2 = localList2;
    }

    public List ʽ() {
        return null;
    }

    public int ˊ() {
        return j;
    }

    public Status ॱ() {
        return localStatus;
    }

    public List ʻ() {
        return null;
    }

    public int ˋ() {
        return k;
    }

    public List ᐝ() {
        return localList1;
    }

    public List ʼ() {
        return localList2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        DataReadResultCreator.writeToParcel(this, parcel, flags);
    }
}
