/*
 * Converts DataSourcesRequest objects to and from a Parcel as numbered fields 1 to 5 plus 1000.
 * The writer brackets its fields with an object header. The reader, reached through
 * createFromParcel, loops until the header's end position and dispatches on each field id. Fields
 * it does not recognise are skipped, and fields it never sees keep their defaults.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.request.DataSourcesRequest;

import java.util.ArrayList;

public class DataSourcesRequestCreator implements Parcelable.Creator {

    public static void writeDataSourcesRequest(DataSourcesRequest datasourcesrequest, Parcel parcel, int i) {
        int j = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeTypedList(parcel, 1, datasourcesrequest.ॱ(), false);
        ParcelWriter.writeInt(parcel, 1000, datasourcesrequest.ʼ());
        // Id 2 is an integer list rather than a typed Parcelable list, and the reader takes it
        // back with readIntegerList.
        ParcelWriter.writeIntegerList(parcel, 2, datasourcesrequest.ˊ(), false);
        ParcelWriter.writeBoolean(parcel, 3, datasourcesrequest.ˋ());
        ParcelWriter.writeIBinder(parcel, 4, datasourcesrequest.ˎ(), false);
        ParcelWriter.writeString(parcel, 5, datasourcesrequest.ˏ(), false);
        ParcelWriter.finishObjectHeader(parcel, j);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return readDataSourcesRequest(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return newDataSourcesRequestArray(i);
    }

    public DataSourcesRequest[] newDataSourcesRequestArray(int i) {
        return new DataSourcesRequest[i];
    }

    public DataSourcesRequest readDataSourcesRequest(Parcel parcel) {
        // i is the end position; reading continues while dataPosition is below it.
        int i = ParcelReader.readObjectHeader(parcel);
        int j = 0;
        // This raw list receives id 1 elements rebuilt through DataType.CREATOR.
        ArrayList arraylist = null;
        ArrayList<Integer> ObjectList = null;
        boolean flag = false;
        IBinder ibinder = null;
        // With no fields present, the result gets 0, two null lists, false, a null IBinder and a
        // null string.
        String s = null;
        // Read fields by id until the end of the object; unknown ids are skipped.
        do {
            if (parcel.dataPosition() < i) {
                int k = ParcelReader.readFieldHeader(parcel);
                switch (ParcelReader.getFieldId(k)) {
                    case 1:
                        arraylist = ParcelReader.readTypedList(parcel, k, DataType.CREATOR);
                        break;
                    case 2:
                        ObjectList = ParcelReader.readIntegerList(parcel, k);
                        break;
                    case 3:
                        flag = ParcelReader.readBoolean(parcel, k);
                        break;
                    case 4:
                        ibinder = ParcelReader.readIBinder(parcel, k);
                        break;
                    case 5:
                        s = ParcelReader.readString(parcel, k);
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
                // Arguments follow id order 1000, 1, 2, 3, 4, 5; for a repeated id only the last
                // value read survives.
                return new DataSourcesRequest(j, arraylist, ObjectList, flag, ibinder, s);
            }
        } while (true);
    }
}
