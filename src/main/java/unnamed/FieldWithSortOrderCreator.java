/*
 * Moves a FieldWithSortOrder through a Parcel as a framed object holding three tagged fields: the
 * int ˏ (id 1000), the String ˊ (id 1) and the boolean ˎ (id 2). The static writer emits the
 * frame, and the instance reader walks it back field by field until the end recorded in the
 * header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.query.internal.FieldWithSortOrder;

public class FieldWithSortOrderCreator implements Parcelable.Creator {
    public static void writeFieldWithSortOrder(FieldWithSortOrder order, Parcel parcel, int flags) {
        int beginObjectHeader = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1000, order.ˏ);
        ParcelWriter.writeString(parcel, 1, order.ˊ, false);
        ParcelWriter.writeBoolean(parcel, 2, order.ˎ);
        ParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return readFieldWithSortOrder(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return newFieldWithSortOrderArray(i);
    }

    public FieldWithSortOrder readFieldWithSortOrder(Parcel parcel) {
        // Defaults stand when a field is missing: 0, null and false.
        int i = 0;
        int readObjectHeader = ParcelReader.readObjectHeader(parcel);
        String str = null;
        boolean z = false;
        while (parcel.dataPosition() < readObjectHeader) {
            int readFieldHeader = ParcelReader.readFieldHeader(parcel);
            // Dispatch is on the id carried in each field header, so ids 1, 2 and 1000 are read
            // whatever their order and any other id is skipped.
            switch (ParcelReader.getFieldId(readFieldHeader)) {
                case 1:
                    str = ParcelReader.readString(parcel, readFieldHeader);
                    break;
                case 2:
                    z = ParcelReader.readBoolean(parcel, readFieldHeader);
                    break;
                case 1000:
                    i = ParcelReader.readInt(parcel, readFieldHeader);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, readFieldHeader);
                    break;
            }
        }
        if (parcel.dataPosition() == readObjectHeader) {
            return new FieldWithSortOrder(i, str, z);
        }
        // Reached when the position ends beyond the end recorded in the header.
        throw new ParcelReader.ParcelOverreadException("Overread allowed size end=" + readObjectHeader, parcel);
    }

    public FieldWithSortOrder[] newFieldWithSortOrderArray(int i) {
        return new FieldWithSortOrder[i];
    }
}
