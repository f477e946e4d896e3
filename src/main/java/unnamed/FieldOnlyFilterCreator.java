/*
 * Serializes a FieldOnlyFilter as a framed Parcel object with two tagged fields, the int ˋ under
 * id 1000 and the MetadataBundle ˏ under id 1, and rebuilds it through the matching reader that
 * createFromParcel calls.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.metadata.internal.MetadataBundle;
import com.google.android.gms.drive.query.internal.FieldOnlyFilter;

public class FieldOnlyFilterCreator implements Parcelable.Creator {
    /**
     * Writes id 1000 first, though the reader does not depend on that order.
     */
    public static void writeFieldOnlyFilter(FieldOnlyFilter filter, Parcel parcel, int flags) {
        int beginObjectHeader = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1000, filter.ˋ);
        ParcelWriter.writeParcelable(parcel, 1, filter.ˏ, flags, false);
        ParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return readFieldOnlyFilter(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return newFieldOnlyFilterArray(i);
    }

    public FieldOnlyFilter readFieldOnlyFilter(Parcel parcel) {
        // readObjectHeader yields the object's end position; the loop consumes field headers until
        // dataPosition reaches it.
        int readObjectHeader = ParcelReader.readObjectHeader(parcel);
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
                    // Skipping unknown ids lets a parcel carry fields this reader does not decode.
                    ParcelReader.skipUnknownField(parcel, readFieldHeader);
                    break;
            }
        }
        // If both fields are absent, the result is built with 0 and a null bundle.
        if (parcel.dataPosition() == readObjectHeader) {
            return new FieldOnlyFilter(i, metadataBundle);
        }
        throw new ParcelReader.ParcelOverreadException("Overread allowed size end=" + readObjectHeader, parcel);
    }

    public FieldOnlyFilter[] newFieldOnlyFilterArray(int i) {
        return new FieldOnlyFilter[i];
    }
}
