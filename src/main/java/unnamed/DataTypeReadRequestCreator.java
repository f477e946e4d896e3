/*
 * Converts DataTypeReadRequest objects to and from a Parcel using ids 1, 3, 4 and 1000, with no id
 * 2. The writer brackets these between beginObjectHeader and finishObjectHeader. The reader,
 * reached through createFromParcel, accepts the fields in any order, skips unknown ids and builds
 * the request when the header's end position is reached exactly.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fitness.request.DataTypeReadRequest;

public class DataTypeReadRequestCreator implements Parcelable.Creator {

    public static void writeDataTypeReadRequest(DataTypeReadRequest datatypereadrequest, Parcel parcel, int i) {
        int j = ParcelWriter.beginObjectHeader(parcel);
        // Ids 1 and 4 are both strings, so swapping them on one side would still parse but would
        // put each value in the other's place.
        ParcelWriter.writeString(parcel, 1, datatypereadrequest.ॱ(), false);
        ParcelWriter.writeInt(parcel, 1000, datatypereadrequest.ˋ());
        ParcelWriter.writeIBinder(parcel, 3, datatypereadrequest.ˏ(), false);
        ParcelWriter.writeString(parcel, 4, datatypereadrequest.ˊ(), false);
        ParcelWriter.finishObjectHeader(parcel, j);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return readDataTypeReadRequest(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return newDataTypeReadRequestArray(i);
    }

    public DataTypeReadRequest[] newDataTypeReadRequestArray(int i) {
        return new DataTypeReadRequest[i];
    }

    public DataTypeReadRequest readDataTypeReadRequest(Parcel parcel) {
        // i is the end of this object in the parcel; the loop stops on reaching it.
        int i = ParcelReader.readObjectHeader(parcel);
        int j = 0;
        String s = null;
        IBinder ibinder = null;
        // An absent field keeps its default here: 0 for id 1000, or null for the strings and
        // IBinder.
        String s1 = null;
        // Read fields by id until the end of the object; unknown ids are skipped.
        do {
            if (parcel.dataPosition() < i) {
                int k = ParcelReader.readFieldHeader(parcel);
                switch (ParcelReader.getFieldId(k)) {
                    case 1:
                        s = ParcelReader.readString(parcel, k);
                        break;
                    case 3:
                        ibinder = ParcelReader.readIBinder(parcel, k);
                        break;
                    case 4:
                        s1 = ParcelReader.readString(parcel, k);
                        break;
                    case 1000:
                        j = ParcelReader.readInt(parcel, k);
                        break;
                    default:
                        // An id 2, or any other unlisted id, lands here and is skipped without
                        // affecting the result.
                        ParcelReader.skipField(parcel, k);
                        break;
                }
            } else if (parcel.dataPosition() != i) {
                throw new ParcelReader.ParcelOverreadException((new StringBuilder(37)).append("Overread allowed size end=").append(i).toString(), parcel);
            } else {
                // Arguments follow id order 1000, 1, 3, 4.
                return new DataTypeReadRequest(j, s, ibinder, s1);
            }
        } while (true);
    }
}
