/*
 * Converts DataReadRequest objects to and from a Parcel, the largest of these field sets, with ids
 * 1 to 10, 12 to 16 and 1000. writeDataReadRequest writes them between beginObjectHeader and
 * finishObjectHeader. readDataReadRequest, used by createFromParcel, reads fields in any order
 * into locals and then calls the constructor in id order. Each id's type, whether long, int,
 * boolean, IBinder, string or a list of a given element type, must match between writer and
 * reader.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Device;
import com.google.android.gms.fitness.request.DataReadRequest;

import java.util.ArrayList;

public class DataReadRequestCreator implements Parcelable.Creator {

    public static void writeDataReadRequest(DataReadRequest datareadrequest, Parcel parcel, int i) {
        int j = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeTypedList(parcel, 1, datareadrequest.ˎ(), false);
        ParcelWriter.writeTypedList(parcel, 2, datareadrequest.ˏ(), false);
        ParcelWriter.writeLong(parcel, 3, datareadrequest.ˏॱ());
        ParcelWriter.writeLong(parcel, 4, datareadrequest.ˋॱ());
        ParcelWriter.writeTypedList(parcel, 5, datareadrequest.ॱ(), false);
        ParcelWriter.writeTypedList(parcel, 6, datareadrequest.ˊ(), false);
        ParcelWriter.writeInt(parcel, 7, datareadrequest.ˋ());
        ParcelWriter.writeLong(parcel, 8, datareadrequest.ॱˊ());
        // The flags argument i is passed only to the nested DataSource written under id 9.
        ParcelWriter.writeParcelable(parcel, 9, datareadrequest.ᐝ(), i, false);
        ParcelWriter.writeInt(parcel, 10, datareadrequest.ʼ());
        // Ids jump from 10 to 12. The reader has no case 11, so an id 11 reaching it goes to
        // skipField.
        ParcelWriter.writeBoolean(parcel, 12, datareadrequest.ʻ());
        ParcelWriter.writeBoolean(parcel, 13, datareadrequest.ʽ());
        ParcelWriter.writeIBinder(parcel, 14, datareadrequest.ͺ(), false);
        ParcelWriter.writeString(parcel, 15, datareadrequest.ॱˋ(), false);
        // The reader rebuilds id 16 with Device.CREATOR, while ids 1 and 5 use DataType.CREATOR
        // and ids 2 and 6 use DataSource.CREATOR.
        ParcelWriter.writeTypedList(parcel, 16, datareadrequest.ι(), false);
        ParcelWriter.writeInt(parcel, 1000, datareadrequest.ˊॱ());
        ParcelWriter.finishObjectHeader(parcel, j);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return readDataReadRequest(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return newDataReadRequestArray(i);
    }

    public DataReadRequest[] newDataReadRequestArray(int i) {
        return new DataReadRequest[i];
    }

    public DataReadRequest readDataReadRequest(Parcel parcel) {
        // l takes the int from id 1000 and is passed first to the constructor.
        int l = 0;
        int i = ParcelReader.readObjectHeader(parcel);
        // Types and DataSources hold ids 1 and 2, and arraylist1 and arraylist2 hold ids 5 and 6.
        // Both pairs share element types, so only the field id tells them apart.
        ArrayList<DataType> Types = null;
        ArrayList<DataSource> DataSources = null;
        ArrayList<DataType> arraylist1 = null;
        ArrayList<DataSource> arraylist2 = null;
        ArrayList<Device> arraylist3 = null;
        long l1 = 0L;
        long l2 = 0L;
        long l3 = 0L;
        // Local names do not follow id order: i1 receives id 10 and j1 receives id 7.
        int i1 = 0;
        int j1 = 0;
        boolean flag = false;
        boolean flag1 = false;
        String s1 = null;
        IBinder ibinder = null;
        DataSource datasource = null;
        // Read fields by id until the end of the object; unknown ids are skipped.
        do {
            if (parcel.dataPosition() < i) {
                int j = ParcelReader.readFieldHeader(parcel);
                // Any field missing from the parcel keeps its default from above, and a repeated
                // id overwrites the earlier value.
                switch (ParcelReader.getFieldId(j)) {
                    case 1:
                        Types = ParcelReader.readTypedList(parcel, j, DataType.CREATOR);
                        break;
                    case 2:
                        DataSources = ParcelReader.readTypedList(parcel, j, DataSource.CREATOR);
                        break;
                    case 3:
                        l1 = ParcelReader.readLong(parcel, j);
                        break;
                    case 4:
                        l2 = ParcelReader.readLong(parcel, j);
                        break;
                    case 5:
                        arraylist1 = ParcelReader.readTypedList(parcel, j, DataType.CREATOR);
                        break;
                    case 6:
                        arraylist2 = ParcelReader.readTypedList(parcel, j, DataSource.CREATOR);
                        break;
                    case 7:
                        j1 = ParcelReader.readInt(parcel, j);
                        break;
                    case 8:
                        l3 = ParcelReader.readLong(parcel, j);
                        break;
                    case 9:
                        datasource = ParcelReader.readParcelable(parcel, j, DataSource.CREATOR);
                        break;
                    case 10:
                        i1 = ParcelReader.readInt(parcel, j);
                        break;
                    case 12:
                        flag = ParcelReader.readBoolean(parcel, j);
                        break;
                    case 13:
                        flag1 = ParcelReader.readBoolean(parcel, j);
                        break;
                    case 14:
                        ibinder = ParcelReader.readIBinder(parcel, j);
                        break;
                    case 15:
                        s1 = ParcelReader.readString(parcel, j);
                        break;
                    case 16:
                        arraylist3 = ParcelReader.readTypedList(parcel, j, Device.CREATOR);
                        break;
                    case 1000:
                        l = ParcelReader.readInt(parcel, j);
                        break;
                    default:
                        ParcelReader.skipField(parcel, j);
                        break;
                }
            } else if (parcel.dataPosition() != i) {
                throw new ParcelReader.ParcelOverreadException((new StringBuilder(37)).append("Overread allowed size end=").append(i).toString(), parcel);
            } else {
                // Arguments run 1000, 1, 2, 3, 4, 5, 6, 7 (j1), 8 (l3), 9, 10 (i1), 12, 13, 14,
                // 15, 16, so inserting a field means changing this call and the writer together.
                return new DataReadRequest(l, Types, DataSources, l1, l2, arraylist1, arraylist2, j1, l3, datasource, i1, flag, flag1, ibinder, s1, arraylist3);
            }
        } while (true);
    }
}
