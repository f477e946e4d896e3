// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.fitness.request;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.fitness.data.DataSet;
import unnamed.DataInsertRequestCreator;

/**
 * This stub has no static CREATOR field, unlike Play services, so it cannot be unparceled.
 */
public class DataInsertRequest implements Parcelable {
    private final int j;
    private final DataSet dataset;
    private final IBinder ibinder;
    private final String s;
    private final boolean flag;

    public DataInsertRequest(int j, DataSet dataset, IBinder ibinder, String s, boolean flag) {
        this.j = j;
        this.dataset = dataset;
        this.ibinder = ibinder;
        this.s = s;
        this.flag = flag;
    }

    public DataSet ˋ() {
        return dataset;
    }

    public int ˎ() {
        return j;
    }

    public IBinder ˏ() {
        return ibinder;
    }

    public String ॱ() {
        return s;
    }

    public boolean ˊ() {
        return flag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        DataInsertRequestCreator.writeDataInsertRequest(this, parcel, flags);
    }
}
