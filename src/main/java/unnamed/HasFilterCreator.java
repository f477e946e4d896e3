/*
 * Writes a HasFilter to a Parcel as a framed object holding the int ˏ (id 1000) and the
 * MetadataBundle ˎ (id 1), and reads it back into a new HasFilter for createFromParcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.metadata.internal.MetadataBundle;
import com.google.android.gms.drive.query.internal.HasFilter;

public class HasFilterCreator implements Parcelable.Creator {
    public static void writeHasFilter(HasFilter filter, Parcel parcel, int flags) {
        int beginObjectHeader = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1000, filter.ˏ);
        ParcelWriter.writeParcelable(parcel, 1, filter.ˎ, flags, false);
        ParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return readHasFilter(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return newHasFilterArray(i);
    }

    public HasFilter[] newHasFilterArray(int i) {
        return new HasFilter[i];
    }

    public HasFilter readHasFilter(Parcel parcel) {
        // The header read returns where this object ends; the nested bundle must be consumed
        // within that bound.
        int readObjectHeader = ParcelReader.readObjectHeader(parcel);
        int i = 0;
        MetadataBundle metadataBundle = null;
        while (parcel.dataPosition() < readObjectHeader) {
            int readFieldHeader = ParcelReader.readFieldHeader(parcel);
            switch (ParcelReader.getFieldId(readFieldHeader)) {
                case 1:
                    // The bundle is decoded by MetadataBundle.CREATOR, so its inner layout is
                    // whatever that creator expects.
                    metadataBundle = ParcelReader.readParcelable(parcel, readFieldHeader, MetadataBundle.CREATOR);
                    break;
                case 1000:
                    i = ParcelReader.readInt(parcel, readFieldHeader);
                    break;
                default:
                    // Ids other than 1 and 1000 are skipped, leaving the defaults 0 and null if
                    // neither appears.
                    ParcelReader.skipUnknownField(parcel, readFieldHeader);
                    break;
            }
        }
        // Equality means the walk stopped exactly at the end; overshooting falls through to the
        // exception.
        if (parcel.dataPosition() == readObjectHeader) {
            return new HasFilter<>(i, metadataBundle);
        }
        throw new ParcelReader.ParcelOverreadException("Overread allowed size end=" + readObjectHeader, parcel);
    }
}
