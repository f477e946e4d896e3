/*
 * Converts a ComparisonFilter to and from a Parcel as a framed object whose fields are tagged by
 * numeric id: the int ˎ under 1000, the Operator ॱ under 1 and the MetadataBundle ˏ under 2.
 * writeComparisonFilter produces the layout that readComparisonFilter consumes, and the
 * Parcelable.Creator methods delegate to that reader and to the array factory.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.metadata.internal.MetadataBundle;
import com.google.android.gms.drive.query.internal.ComparisonFilter;
import com.google.android.gms.drive.query.internal.Operator;

public class ComparisonFilterCreator implements Parcelable.Creator {
    /**
     * The value returned by beginObjectHeader must be handed to finishObjectHeader after the last
     * field, so all field writes belong between these two calls.
     */
    public static void writeComparisonFilter(ComparisonFilter filter, Parcel parcel, int flags) {
        int beginObjectHeader = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1000, filter.ˎ);
        ParcelWriter.writeParcelable(parcel, 1, filter.ॱ, flags, false);
        ParcelWriter.writeParcelable(parcel, 2, filter.ˏ, flags, false);
        ParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return readComparisonFilter(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return newComparisonFilterArray(i);
    }

    public ComparisonFilter readComparisonFilter(Parcel parcel) {
        int readObjectHeader = ParcelReader.readObjectHeader(parcel);
        Operator operator = null;
        MetadataBundle metadataBundle = null;
        int i = 0;
        // Fields are matched by id, not position, so they may arrive in any order; an id that
        // never appears leaves its local at null or 0.
        while (parcel.dataPosition() < readObjectHeader) {
            int readFieldHeader = ParcelReader.readFieldHeader(parcel);
            switch (ParcelReader.getFieldId(readFieldHeader)) {
                case 1:
                    operator = ParcelReader.readParcelable(parcel, readFieldHeader, Operator.CREATOR);
                    break;
                case 2:
                    metadataBundle = ParcelReader.readParcelable(parcel, readFieldHeader, MetadataBundle.CREATOR);
                    break;
                case 1000:
                    i = ParcelReader.readInt(parcel, readFieldHeader);
                    break;
                // Unknown ids are skipped rather than rejected.
                default:
                    ParcelReader.skipUnknownField(parcel, readFieldHeader);
                    break;
            }
        }
        // Stopping exactly at the end position is the only success; a field that read past it
        // lands here unequal and throws.
        if (parcel.dataPosition() == readObjectHeader) {
            return new ComparisonFilter<>(i, operator, metadataBundle);
        }
        throw new ParcelReader.ParcelOverreadException("Overread allowed size end=" + readObjectHeader, parcel);
    }

    public ComparisonFilter[] newComparisonFilterArray(int i) {
        return new ComparisonFilter[i];
    }
}
