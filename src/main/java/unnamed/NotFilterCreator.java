/*
 * Serializes a NotFilter as a framed Parcel object holding the int ॱ under id 1000 and one nested
 * FilterHolder ˋ under id 1. Decoding id 1 calls FilterHolder.CREATOR, which can recurse into
 * further filters before control returns here.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.query.internal.FilterHolder;
import com.google.android.gms.drive.query.internal.NotFilter;

public class NotFilterCreator implements Parcelable.Creator {
    public static void writeNotFilter(NotFilter filter, Parcel parcel, int flags) {
        int beginObjectHeader = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1000, filter.ॱ);
        // The nested holder is written inside this object's frame, before finishObjectHeader
        // closes it.
        ParcelWriter.writeParcelable(parcel, 1, filter.ˋ, flags, false);
        ParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return readNotFilter(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return newNotFilterArray(i);
    }

    public NotFilter readNotFilter(Parcel parcel) {
        int readObjectHeader = ParcelReader.readObjectHeader(parcel);
        int i = 0;
        // Stays null when id 1 is missing, giving a NotFilter with no inner holder.
        FilterHolder filterHolder = null;
        while (parcel.dataPosition() < readObjectHeader) {
            int readFieldHeader = ParcelReader.readFieldHeader(parcel);
            switch (ParcelReader.getFieldId(readFieldHeader)) {
                case 1:
                    filterHolder = ParcelReader.readParcelable(parcel, readFieldHeader, FilterHolder.CREATOR);
                    break;
                case 1000:
                    i = ParcelReader.readInt(parcel, readFieldHeader);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, readFieldHeader);
                    break;
            }
        }
        // The walk must finish exactly at the end; a nested holder that overran it leaves the
        // position past the end and leads to the throw.
        if (parcel.dataPosition() == readObjectHeader) {
            return new NotFilter(i, filterHolder);
        }
        throw new ParcelReader.ParcelOverreadException("Overread allowed size end=" + readObjectHeader, parcel);
    }

    public NotFilter[] newNotFilterArray(int i) {
        return new NotFilter[i];
    }
}
