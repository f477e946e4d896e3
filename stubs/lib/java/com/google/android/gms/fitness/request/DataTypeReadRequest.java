// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.fitness.request;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import unnamed.DataTypeReadRequestCreator;
import unnamed.IDataTypeCallback;

/**
 * This stub has no static CREATOR field, unlike Play services, so it cannot be unparceled.
 */
public class DataTypeReadRequest implements Parcelable {
    private final int j;
    private final String s;
    private final IBinder ibinder;
    private final String s1;

    public DataTypeReadRequest(int j, String s, IBinder ibinder, String s1) {
        this.j = j;
        this.s = s;
        this.ibinder = ibinder;
        this.s1 = s1;
    }

    public String ॱ() {
        return s;
    }

    public int ˋ() {
        return j;
    }

    public IBinder ˏ() {
        return ibinder;
    }

    public String ˊ() {
        return s1;
    }

    public DataTypeReadRequest(String name, IDataTypeCallback.DataTypeResultCallbackBase callback, String packageName) {
        this(1, name, callback, packageName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        DataTypeReadRequestCreator.writeDataTypeReadRequest(this, parcel, flags);
    }
}
