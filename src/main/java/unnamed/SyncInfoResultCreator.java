/*
 * Writes SyncInfoResult as a tagged Parcel object and reads it back. Field 1 holds the Status,
 * field 1000 the version code and field 2 the long timestamp. readFromParcel matches fields by id,
 * so their order in the parcel does not matter. createFromParcel and newArray route
 * Parcelable.Creator calls to the typed methods.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.result.SyncInfoResult;

public class SyncInfoResultCreator implements Parcelable.Creator {

    public static void writeToParcel(SyncInfoResult obj, Parcel dest, int flags) {
        int token = ParcelWriter.beginObjectHeader(dest);
        ParcelWriter.writeParcelable(dest, 1, obj.getStatus(), flags, false);
        ParcelWriter.writeInt(dest, 1000, obj.getVersionCode());
        // The timestamp is written as a long under id 2 and read back with readLong.
        ParcelWriter.writeLong(dest, 2, obj.getTimestamp());
        ParcelWriter.finishObjectHeader(dest, token);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return readFromParcel(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return createArray(size);
    }

    public SyncInfoResult[] createArray(int size) {
        return new SyncInfoResult[size];
    }

    public SyncInfoResult readFromParcel(Parcel in) {
        int parcelableSize = ParcelReader.readHeader(in);
        int versionCode = 0;
        Status status = null;
        // A timestamp absent from the parcel stays 0, and a missing status stays null.
        long timestamp = 0L;
        while (in.dataPosition() < parcelableSize) {
            int header = ParcelReader.readKey(in);
            switch (ParcelReader.getFieldId(header)) {
                case 1: {
                    status = ParcelReader.readParcelable(in, header, Status.CREATOR);
                    break;
                }
                case 2: {
                    timestamp = ParcelReader.readLong(in, header);
                    break;
                }
                case 1000: {
                    versionCode = ParcelReader.readInt(in, header);
                    break;
                }
                default: {
                    // Unknown ids are skipped, so a parcel with extra fields still reads.
                    ParcelReader.skipField(in, header);
                }
            }
        }
        // Landing off the exact end position means a field overran the object, so reading fails
        // with ParcelOverreadException.
        if (in.dataPosition() != parcelableSize) {
            throw new ParcelReader.ParcelOverreadException("Overread allowed size end=" + parcelableSize, in);
        }
        return new SyncInfoResult(versionCode, status, timestamp);
    }
}
