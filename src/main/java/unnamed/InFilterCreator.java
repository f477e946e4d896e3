/*
 * Carries an InFilter across a Parcel as a framed object: the int ˋ under id 1000 and the
 * MetadataBundle ॱ under id 1. The reader loops over field headers until the end given by
 * readObjectHeader and constructs the filter from what it found.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.metadata.internal.MetadataBundle;
import com.google.android.gms.drive.query.internal.InFilter;

public class InFilterCreator implements Parcelable.Creator {
    public static void writeInFilter(InFilter filter, Parcel parcel, int flags) {
        // finishObjectHeader must get the value beginObjectHeader returned, closing the frame
        // after the last field.
        int beginObjectHeader = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1000, filter.ˋ);
        ParcelWriter.writeParcelable(parcel, 1, filter.ॱ, flags, false);
        ParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return readInFilter(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return newInFilterArray(i);
    }

    public InFilter[] newInFilterArray(int i) {
        return new InFilter[i];
    }

    public InFilter readInFilter(Parcel parcel) {
        int readObjectHeader = ParcelReader.readObjectHeader(parcel);
        // Defaults used when a field is absent from the parcel.
        int i = 0;
        MetadataBundle metadataBundle = null;
        while (parcel.dataPosition() < readObjectHeader) {
            int readFieldHeader = ParcelReader.readFieldHeader(parcel);
            switch (ParcelReader.getFieldId(readFieldHeader)) {
                case 1:
                    metadataBundle = ParcelReader.readParcelable(parcel, readFieldHeader, MetadataBundle.CREATOR);
                    break;
                case 1000:
                    i = ParcelReader.readInt(parcel, readFieldHeader);
                    break;
                default:
                    // Unknown ids are stepped over, not treated as errors.
                    ParcelReader.skipUnknownField(parcel, readFieldHeader);
                    break;
            }
        }
        if (parcel.dataPosition() == readObjectHeader) {
            // Built from whatever was read; a parcel with only id 1000 gives a null bundle.
            return new InFilter<>(i, metadataBundle);
        }
        throw new ParcelReader.ParcelOverreadException("Overread allowed size end=" + readObjectHeader, parcel);
    }
}
