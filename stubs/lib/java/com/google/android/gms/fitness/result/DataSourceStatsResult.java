// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.fitness.result;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.fitness.data.DataSource;
import unnamed.DataSourceStatsResultCreator;

public class DataSourceStatsResult implements Parcelable {
    public static final Parcelable.Creator CREATOR = new DataSourceStatsResultCreator();

    public DataSource ॱ;
    public int ˏ;
    public long ˋ;
    public boolean ˊ;
    public long ˎ;
    public long ʽ;

    public DataSourceStatsResult(int j, DataSource localDataSource, long l1, boolean bool, long l2, long l3) {
        ˏ = j;
        ॱ = localDataSource;
        ˋ = l1;
        ˊ = bool;
        ˎ = l2;
        ʽ = l3;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        DataSourceStatsResultCreator.writeToParcel(this, parcel, flags);
    }
}
