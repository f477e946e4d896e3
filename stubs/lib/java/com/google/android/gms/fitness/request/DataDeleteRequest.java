// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.fitness.request;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.List;
import unnamed.DataDeleteRequestCreator;

/**
 * This stub has no static CREATOR field, unlike the Play-services class, so Android cannot rebuild
 * it from a Parcel.
 */
public class DataDeleteRequest implements Parcelable {
    private final int j;
    private final long l;
    private final long l1;
    private final ArrayList arraylist;
    private final ArrayList arraylist1;
    private final ArrayList arraylist2;
    private final boolean flag;
    private final boolean flag1;
    private final IBinder ibinder;
    private final String s;

    public DataDeleteRequest(int j, long l, long l1, ArrayList arraylist, ArrayList arraylist1, ArrayList arraylist2, boolean flag, boolean flag1, IBinder ibinder, String s) {
        this.j = j;
        this.l = l;
        this.l1 = l1;
        this.arraylist = arraylist;
        this.arraylist1 = arraylist1;
        this.arraylist2 = arraylist2;
        this.flag = flag;
        this.flag1 = flag1;
        this.ibinder = ibinder;
        this.s = s;
    }

    public long ˊॱ() {
        return l;
    }

    public int ᐝ() {
        return j;
    }

    public long ʻ() {
        return l1;
    }

    public List ˏ() {
        return arraylist;
    }

    public List ˋ() {
        return arraylist1;
    }

    public List ॱ() {
        return arraylist2;
    }

    public boolean ʽ() {
        return flag;
    }

    public boolean ʼ() {
        return flag1;
    }

    public IBinder ͺ() {
        return ibinder;
    }

    public String ॱˊ() {
        return s;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        DataDeleteRequestCreator.writeDataDeleteRequest(this, parcel, flags);
    }
}
