/*
 * Encodes a FullTextSearchFilter into a Parcel as a framed object with the int ˋ under id 1000 and
 * the String ˎ under id 1, and decodes it back for createFromParcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.query.internal.FullTextSearchFilter;

public class FullTextSearchFilterCreator implements Parcelable.Creator {
    /**
     * Field writes must sit between beginObjectHeader and finishObjectHeader, which receives the
     * value that begin returned.
     */
    public static void writeFullTextSearchFilter(FullTextSearchFilter filter, Parcel parcel, int flags) {
        int beginObjectHeader = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1000, filter.ˋ);
        ParcelWriter.writeString(parcel, 1, filter.ˎ, false);
        ParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return readFullTextSearchFilter(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return newFullTextSearchFilterArray(i);
    }

    public FullTextSearchFilter readFullTextSearchFilter(Parcel parcel) {
        int readObjectHeader = ParcelReader.readObjectHeader(parcel);
        int i = 0;
        // Stays null if id 1 is absent, so the filter is rebuilt with a null string.
        String str = null;
        // Each pass reads one field header and either decodes or skips that field, moving
        // dataPosition toward the end.
        while (parcel.dataPosition() < readObjectHeader) {
            int readFieldHeader = ParcelReader.readFieldHeader(parcel);
            switch (ParcelReader.getFieldId(readFieldHeader)) {
                case 1:
                    str = ParcelReader.readString(parcel, readFieldHeader);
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
            return new FullTextSearchFilter(i, str);
        }
        // Thrown when the last field read ended past the object's end position.
        throw new ParcelReader.ParcelOverreadException("Overread allowed size end=" + readObjectHeader, parcel);
    }

    public FullTextSearchFilter[] newFullTextSearchFilterArray(int i) {
        return new FullTextSearchFilter[i];
    }
}
