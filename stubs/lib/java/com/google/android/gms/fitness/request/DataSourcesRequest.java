// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.fitness.request;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.List;
import unnamed.DataSourcesRequestCreator;
import unnamed.ListenerBase;

/**
 * This stub has no static CREATOR field, unlike the Play-services class, so it cannot be
 * unparceled.
 */
public class DataSourcesRequest implements Parcelable {
    private final int j;
    private final ArrayList arraylist;
    private final ArrayList<Integer> ObjectList;
    private final boolean flag;
    private final IBinder ibinder;
    private final String s;

    public DataSourcesRequest(int j, ArrayList arraylist, ArrayList<Integer> ObjectList, boolean flag, IBinder ibinder, String s) {
        this.j = j;
        this.arraylist = arraylist;
        this.ObjectList = ObjectList;
        this.flag = flag;
        this.ibinder = ibinder;
        this.s = s;
    }

    public List ॱ() {
        return arraylist;
    }

    public int ʼ() {
        return j;
    }

    public ArrayList<Integer> ˊ() {
        return ObjectList;
    }

    public boolean ˋ() {
        return flag;
    }

    public IBinder ˎ() {
        return ibinder;
    }

    public String ˏ() {
        return s;
    }

    public DataSourcesRequest(DataSourcesRequest request, ListenerBase.Stub callback, String packageName) {
        this(request.j, request.arraylist, request.ObjectList, request.flag, callback, packageName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        DataSourcesRequestCreator.writeDataSourcesRequest(this, parcel, flags);
    }
}
