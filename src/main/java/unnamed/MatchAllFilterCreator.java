/*
 * Parcels a MatchAllFilter, whose only field is the int ˊ under id 1000, as a framed object and
 * reads it back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.query.internal.MatchAllFilter;

public class MatchAllFilterCreator implements Parcelable.Creator {
    public static void writeMatchAllFilter(MatchAllFilter filter, Parcel parcel, int flags) {
        // The frame written here is what readObjectHeader consumes to learn the object's end.
        int beginObjectHeader = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1000, filter.ˊ);
        ParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return readMatchAllFilter(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return newMatchAllFilterArray(i);
    }

    public MatchAllFilter readMatchAllFilter(Parcel parcel) {
        int readObjectHeader = ParcelReader.readObjectHeader(parcel);
        int i = 0;
        while (parcel.dataPosition() < readObjectHeader) {
            int readFieldHeader = ParcelReader.readFieldHeader(parcel);
            // With one known id an if replaces the switch: any id but 1000 is skipped.
            if (ParcelReader.getFieldId(readFieldHeader) != 1000) {
                ParcelReader.skipUnknownField(parcel, readFieldHeader);
            } else {
                i = ParcelReader.readInt(parcel, readFieldHeader);
            }
        }
        // An object with no fields gives a MatchAllFilter built with 0.
        if (parcel.dataPosition() == readObjectHeader) {
            return new MatchAllFilter(i);
        }
        // Thrown if a field read ran beyond the end.
        throw new ParcelReader.ParcelOverreadException("Overread allowed size end=" + readObjectHeader, parcel);
    }

    public MatchAllFilter[] newMatchAllFilterArray(int i) {
        return new MatchAllFilter[i];
    }
}
