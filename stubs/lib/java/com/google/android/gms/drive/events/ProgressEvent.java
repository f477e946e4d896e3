// A stand-in for a Play-services internal type that can't be had here.
package com.google.android.gms.drive.events;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.drive.DriveId;
import unnamed.ProgressEventCreator;

/**
 * Unlike the library class, it has no CREATOR, so Parcels can't rebuild it.
 */
public class ProgressEvent implements Parcelable {
    public int ˏ;
    public DriveId ˋ;
    public int ॱ;
    public long ˎ;
    public long ˊ;
    public int ʻ;

    public ProgressEvent(int firstInt, DriveId driveId, int secondInt, long firstLong, long secondLong, int thirdInt) {
        ˏ = firstInt;
        ˋ = driveId;
        ॱ = secondInt;
        ˎ = firstLong;
        ˊ = secondLong;
        ʻ = thirdInt;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ProgressEventCreator.writeProgressEvent(this, parcel, flags);
    }
}
