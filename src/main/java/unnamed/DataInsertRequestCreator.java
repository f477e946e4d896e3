/*
 * Converts DataInsertRequest objects to and from a Parcel as numbered fields.
 * writeDataInsertRequest emits ids 1 to 4 plus 1000 between an object header's begin and finish
 * calls. readDataInsertRequest, reached through createFromParcel, collects the fields in whatever
 * order they arrive, skips unknown ids and builds the request once the header's end position is
 * reached.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.request.DataInsertRequest;

public class DataInsertRequestCreator implements Parcelable.Creator {

    public static void writeDataInsertRequest(DataInsertRequest datainsertrequest, Parcel parcel, int i) {
        int j = ParcelWriter.beginObjectHeader(parcel);
        // The flags argument i is forwarded only to this nested DataSet write. The reader rebuilds
        // id 1 with DataSet.CREATOR.
        ParcelWriter.writeParcelable(parcel, 1, datainsertrequest.ˋ(), i, false);
        ParcelWriter.writeInt(parcel, 1000, datainsertrequest.ˎ());
        ParcelWriter.writeIBinder(parcel, 2, datainsertrequest.ˏ(), false);
        ParcelWriter.writeString(parcel, 3, datainsertrequest.ॱ(), false);
        ParcelWriter.writeBoolean(parcel, 4, datainsertrequest.ˊ());
        ParcelWriter.finishObjectHeader(parcel, j);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return readDataInsertRequest(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return newDataInsertRequestArray(i);
    }

    public DataInsertRequest readDataInsertRequest(Parcel parcel) {
        // i marks the end of this object. Reading stops exactly there, or throws if a field read
        // overshoots it.
        int i = ParcelReader.readObjectHeader(parcel);
        // Missing fields stay at these defaults: 0 for id 1000, null for the DataSet, IBinder and
        // string, and false for id 4.
        int j = 0;
        DataSet dataset = null;
        IBinder ibinder = null;
        String s = null;
        boolean flag = false;
        // Read fields by id until the end of the object; unknown ids are skipped.
        do {
            if (parcel.dataPosition() < i) {
                int k = ParcelReader.readFieldHeader(parcel);
                switch (ParcelReader.getFieldId(k)) {
                    case 1:
                        dataset = ParcelReader.readParcelable(parcel, k, DataSet.CREATOR);
                        break;
                    case 2:
                        ibinder = ParcelReader.readIBinder(parcel, k);
                        break;
                    case 3:
                        s = ParcelReader.readString(parcel, k);
                        break;
                    case 4:
                        flag = ParcelReader.readBoolean(parcel, k);
                        break;
                    case 1000:
                        j = ParcelReader.readInt(parcel, k);
                        break;
                    default:
                        ParcelReader.skipField(parcel, k);
                        break;
                }
            } else if (parcel.dataPosition() != i) {
                throw new ParcelReader.ParcelOverreadException((new StringBuilder(37)).append("Overread allowed size end=").append(i).toString(), parcel);
            } else {
                // Arguments follow id order 1000, 1, 2, 3, 4; a repeated id in the parcel leaves
                // only its last value here.
                return new DataInsertRequest(j, dataset, ibinder, s, flag);
            }
        } while (true);
    }

    public DataInsertRequest[] newDataInsertRequestArray(int i) {
        return new DataInsertRequest[i];
    }
}
