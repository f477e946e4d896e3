/*
 * Converts DataDeleteRequest objects to and from a Parcel as numbered fields inside an object
 * header. writeDataDeleteRequest emits the fields. readDataDeleteRequest, reached through
 * createFromParcel, reads them back in any order and passes them to the constructor. Ids 1 to 9
 * and 1000 must stay paired between the writer and the reader's switch. An id changed on one side
 * alone is skipped by the reader, and that field then keeps its default.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Session;
import com.google.android.gms.fitness.request.DataDeleteRequest;

import java.util.ArrayList;

public class DataDeleteRequestCreator implements Parcelable.Creator {

    /**
     * Every field write must sit between beginObjectHeader and finishObjectHeader, and the second
     * call receives the j that the first returned. Id 1000 is written second, but the reader does
     * not depend on field order.
     */
    public static void writeDataDeleteRequest(DataDeleteRequest datadeleterequest, Parcel parcel, int i) {
        int j = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeLong(parcel, 1, datadeleterequest.ˊॱ());
        ParcelWriter.writeInt(parcel, 1000, datadeleterequest.ᐝ());
        ParcelWriter.writeLong(parcel, 2, datadeleterequest.ʻ());
        // The reader rebuilds id 3 with DataSource.CREATOR, id 4 with DataType.CREATOR and id 5
        // with Session.CREATOR, so each list written here must hold those element types.
        ParcelWriter.writeTypedList(parcel, 3, datadeleterequest.ˏ(), false);
        ParcelWriter.writeTypedList(parcel, 4, datadeleterequest.ˋ(), false);
        ParcelWriter.writeTypedList(parcel, 5, datadeleterequest.ॱ(), false);
        ParcelWriter.writeBoolean(parcel, 6, datadeleterequest.ʽ());
        ParcelWriter.writeBoolean(parcel, 7, datadeleterequest.ʼ());
        ParcelWriter.writeIBinder(parcel, 8, datadeleterequest.ͺ(), false);
        ParcelWriter.writeString(parcel, 9, datadeleterequest.ॱˊ(), false);
        ParcelWriter.finishObjectHeader(parcel, j);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return readDataDeleteRequest(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return newDataDeleteRequestArray(i);
    }

    /**
     * newArray delegates here; the returned array of length i starts with every element null.
     */
    public DataDeleteRequest[] newDataDeleteRequestArray(int i) {
        return new DataDeleteRequest[i];
    }

    public DataDeleteRequest readDataDeleteRequest(Parcel parcel) {
        // i is the position where this object's fields end; the loop keeps reading field headers
        // while dataPosition is below it.
        int i = ParcelReader.readObjectHeader(parcel);
        // Fields absent from the parcel keep these defaults. For example, a parcel holding only
        // ids 1 and 1000 yields null lists, a null IBinder and string, zero for id 2, and both
        // flags false.
        int j = 0;
        long l = 0L;
        long l1 = 0L;
        ArrayList arraylist = null;
        ArrayList arraylist1 = null;
        ArrayList arraylist2 = null;
        boolean flag = false;
        boolean flag1 = false;
        IBinder ibinder = null;
        String s = null;
        // Read fields by id until the end of the object; unknown ids are skipped.
        do {
            if (parcel.dataPosition() < i) {
                int k = ParcelReader.readFieldHeader(parcel);
                // A repeated id overwrites the earlier value, so the last occurrence wins.
                switch (ParcelReader.getFieldId(k)) {
                    case 1:
                        l = ParcelReader.readLong(parcel, k);
                        break;
                    case 2:
                        l1 = ParcelReader.readLong(parcel, k);
                        break;
                    case 3:
                        arraylist = ParcelReader.readTypedList(parcel, k, DataSource.CREATOR);
                        break;
                    case 4:
                        arraylist1 = ParcelReader.readTypedList(parcel, k, DataType.CREATOR);
                        break;
                    case 5:
                        arraylist2 = ParcelReader.readTypedList(parcel, k, Session.CREATOR);
                        break;
                    case 6:
                        flag = ParcelReader.readBoolean(parcel, k);
                        break;
                    case 7:
                        flag1 = ParcelReader.readBoolean(parcel, k);
                        break;
                    case 8:
                        ibinder = ParcelReader.readIBinder(parcel, k);
                        break;
                    case 9:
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
                // Constructor order differs from id order: the int from id 1000 comes first,
                // followed by ids 1 through 9 in sequence.
                return new DataDeleteRequest(j, l, l1, arraylist, arraylist1, arraylist2, flag, flag1, ibinder, s);
            }
        } while (true);
    }
}
