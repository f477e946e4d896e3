/*
 * Moves a LogicalFilter through a Parcel as a framed object with three ids: the int ˊ (1000), the
 * Operator ˏ (1) and the list ˋ of FilterHolder (2). Reading the list hands each element to
 * FilterHolder.CREATOR, which may in turn read further LogicalFilter or NotFilter objects, so one
 * call can decode a whole nested filter tree.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.query.internal.FilterHolder;
import com.google.android.gms.drive.query.internal.LogicalFilter;
import com.google.android.gms.drive.query.internal.Operator;

import java.util.ArrayList;

public class LogicalFilterCreator implements Parcelable.Creator {
    public static void writeLogicalFilter(LogicalFilter filter, Parcel parcel, int flags) {
        int beginObjectHeader = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1000, filter.ˊ);
        ParcelWriter.writeParcelable(parcel, 1, filter.ˏ, flags, false);
        // Written as a typed list, matching readTypedList with FilterHolder.CREATOR on the read
        // side.
        ParcelWriter.writeTypedList(parcel, 2, filter.ˋ, false);
        ParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return readLogicalFilter(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return newLogicalFilterArray(i);
    }

    public LogicalFilter readLogicalFilter(Parcel parcel) {
        int readObjectHeader = ParcelReader.readObjectHeader(parcel);
        Operator operator = null;
        // Stays null if id 2 is absent, so the filter then receives no list at all rather than an
        // empty one.
        ArrayList arrayList = null;
        int i = 0;
        while (parcel.dataPosition() < readObjectHeader) {
            int readFieldHeader = ParcelReader.readFieldHeader(parcel);
            switch (ParcelReader.getFieldId(readFieldHeader)) {
                case 1:
                    operator = ParcelReader.readParcelable(parcel, readFieldHeader, Operator.CREATOR);
                    break;
                case 2:
                    arrayList = ParcelReader.readTypedList(parcel, readFieldHeader, FilterHolder.CREATOR);
                    break;
                case 1000:
                    i = ParcelReader.readInt(parcel, readFieldHeader);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, readFieldHeader);
                    break;
            }
        }
        // Nested holders are read inside this object's frame, so a list that reads past the end
        // fails this check and throws.
        if (parcel.dataPosition() == readObjectHeader) {
            return new LogicalFilter(i, operator, arrayList);
        }
        throw new ParcelReader.ParcelOverreadException("Overread allowed size end=" + readObjectHeader, parcel);
    }

    public LogicalFilter[] newLogicalFilterArray(int i) {
        return new LogicalFilter[i];
    }
}
