/*
 * Writes an OwnedByMeFilter, carrying only the int ˎ under id 1000, into a framed Parcel object
 * and rebuilds it from one.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.query.internal.OwnedByMeFilter;

public class OwnedByMeFilterCreator implements Parcelable.Creator {
    public static void writeOwnedByMeFilter(OwnedByMeFilter filter, Parcel parcel, int flags) {
        int beginObjectHeader = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1000, filter.ˎ);
        ParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return readOwnedByMeFilter(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return newOwnedByMeFilterArray(i);
    }

    public OwnedByMeFilter readOwnedByMeFilter(Parcel parcel) {
        // The returned end position bounds the loop below and is checked against the final
        // position.
        int readObjectHeader = ParcelReader.readObjectHeader(parcel);
        int i = 0;
        while (parcel.dataPosition() < readObjectHeader) {
            int readFieldHeader = ParcelReader.readFieldHeader(parcel);
            // Any id other than 1000 is skipped, so extra fields are tolerated.
            if (ParcelReader.getFieldId(readFieldHeader) != 1000) {
                ParcelReader.skipUnknownField(parcel, readFieldHeader);
            } else {
                // If id 1000 repeats, the last value read wins.
                i = ParcelReader.readInt(parcel, readFieldHeader);
            }
        }
        if (parcel.dataPosition() == readObjectHeader) {
            // No fields at all still yields an OwnedByMeFilter built with 0.
            return new OwnedByMeFilter(i);
        }
        throw new ParcelReader.ParcelOverreadException("Overread allowed size end=" + readObjectHeader, parcel);
    }

    public OwnedByMeFilter[] newOwnedByMeFilterArray(int i) {
        return new OwnedByMeFilter[i];
    }
}
