// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.drive.query.internal;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.List;
import unnamed.LogicalFilterCreator;

public class LogicalFilter implements Parcelable {
    public static final Parcelable.Creator CREATOR = new LogicalFilterCreator();

    public int ˊ;
    public Operator ˏ;
    public List ˋ;

    /**
     * Drops the list, which the Play-services LogicalFilter keeps as its filters.
     */
    public LogicalFilter(int i, Operator operator, ArrayList arrayList) {
        ˊ = i;
        ˏ = operator;
        // arrayList = arrayList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        LogicalFilterCreator.writeLogicalFilter(this, parcel, flags);
    }
}
