// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.fitness.request;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Device;
import java.util.ArrayList;
import java.util.List;
import unnamed.DataReadRequestCreator;

/**
 * This stub has no static CREATOR field, unlike the Play-services class, so Android's Parcel
 * reading cannot rebuild it.
 */
public class DataReadRequest implements Parcelable {
    private final int l;
    private final ArrayList<DataType> Types;
    private final ArrayList<DataSource> DataSources;
    private final long l1;
    private final long l2;
    private final ArrayList<DataType> arraylist1;
    private final ArrayList<DataSource> arraylist2;
    private final int j1;
    private final long l3;
    private final DataSource datasource;
    private final int i1;
    private final boolean flag;
    private final boolean flag1;
    private final IBinder ibinder;
    private final String s1;
    private final ArrayList<Device> arraylist3;

    public DataReadRequest(int l, ArrayList<DataType> Types, ArrayList<DataSource> DataSources, long l1, long l2, ArrayList<DataType> arraylist1, ArrayList<DataSource> arraylist2, int j1, long l3, DataSource datasource, int i1, boolean flag, boolean flag1, IBinder ibinder, String s1, ArrayList<Device> arraylist3) {
        this.l = l;
        this.Types = Types;
        this.DataSources = DataSources;
        this.l1 = l1;
        this.l2 = l2;
        this.arraylist1 = arraylist1;
        this.arraylist2 = arraylist2;
        this.j1 = j1;
        this.l3 = l3;
        this.datasource = datasource;
        this.i1 = i1;
        this.flag = flag;
        this.flag1 = flag1;
        this.ibinder = ibinder;
        this.s1 = s1;
        this.arraylist3 = arraylist3;
    }

    public ArrayList<DataType> ˎ() {
        return Types;
    }

    public ArrayList<DataSource> ˏ() {
        return DataSources;
    }

    public long ˏॱ() {
        return l1;
    }

    public long ˋॱ() {
        return l2;
    }

    public ArrayList<DataType> ॱ() {
        return arraylist1;
    }

    public ArrayList<DataSource> ˊ() {
        return arraylist2;
    }

    public int ˋ() {
        return j1;
    }

    public long ॱˊ() {
        return l3;
    }

    public DataSource ᐝ() {
        return datasource;
    }

    public int ʼ() {
        return i1;
    }

    public boolean ʻ() {
        return flag;
    }

    public boolean ʽ() {
        return flag1;
    }

    public IBinder ͺ() {
        return ibinder;
    }

    public String ॱˋ() {
        return s1;
    }

    public List ι() {
        return null;
    }

    public int ˊॱ() {
        return l;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        DataReadRequestCreator.writeDataReadRequest(this, parcel, flags);
    }
}
