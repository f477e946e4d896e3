/*
 * Writes ReadRawResult as a tagged Parcel object and reads it back. Field 1 carries the DataHolder
 * obtained from obj.ˏ() and field 1000 carries the version code. createFromParcel and newArray
 * route Parcelable.Creator calls to the typed methods.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.fitness.result.ReadRawResult;

public class ReadRawResultCreator
implements Parcelable.Creator {

    public static void writeToParcel(ReadRawResult obj, Parcel dest, int flags) {
        int token = ParcelWriter.beginObjectHeader(dest);
        ParcelWriter.writeParcelable(dest, 1, obj.ˏ(), flags, false);
        ParcelWriter.writeInt(dest, 1000, obj.getVersionCode());
        ParcelWriter.finishObjectHeader(dest, token);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return this.readFromParcel(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return this.createArray(size);
    }

    public ReadRawResult[] createArray(int size) {
        return new ReadRawResult[size];
    }

    public ReadRawResult readFromParcel(Parcel in) {
        int parcelableSize = ParcelReader.readHeader(in);
        int versionCode = 0;
        DataHolder dataHolder = null;
        // Fields are read until the end position from readHeader. Id 1 fills dataHolder and id
        // 1000 fills the version, while any other id is skipped. A field that is absent stays null
        // or 0.
        while (in.dataPosition() < parcelableSize) {
            int header = ParcelReader.readKey(in);
            switch (ParcelReader.getFieldId(header)) {
                case 1: {
                    dataHolder = ParcelReader.readParcelable(in, header, DataHolder.CREATOR);
                    break;
                }
                case 1000: {
                    versionCode = ParcelReader.readInt(in, header);
                    break;
                }
                default: {
                    ParcelReader.skipField(in, header);
                }
            }
        }
        // Stopping past the recorded end shows that a field overran the object, so reading fails
        // with ParcelOverreadException instead of returning a result.
        if (in.dataPosition() != parcelableSize) {
            throw new ParcelReader.ParcelOverreadException("Overread allowed size end=" + parcelableSize, in);
        }
        return new ReadRawResult(versionCode, dataHolder);
    }
}
