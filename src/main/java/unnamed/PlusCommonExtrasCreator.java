/*
 * Writes and reads PlusCommonExtras as a tagged Parcel object, with String fields under ids 1 and
 * 2 and an int under id 1000. Ids need not be consecutive or ordered, because the reader matches
 * each header's id. That is why writing 1000 between 1 and 2 still reads back correctly.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.plus.internal.PlusCommonExtras;

public class PlusCommonExtrasCreator implements Parcelable.Creator {

    public PlusCommonExtrasCreator() {
    }

    public static void writeToParcel(PlusCommonExtras extras, Parcel parcel, int i) {
        int j = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeString(parcel, 1, extras.ˊ(), false);
        ParcelWriter.writeInt(parcel, 1000, extras.ॱ());
        ParcelWriter.writeString(parcel, 2, extras.ˎ(), false);
        ParcelWriter.finishObjectHeader(parcel, j);
    }

    public PlusCommonExtras readFromParcel(Parcel parcel) {
        String s1 = null;
        int i = ParcelReader.readObjectHeader(parcel);
        int j = 0;
        String s = null;
        while(parcel.dataPosition() < i) {
            int k = ParcelReader.readHeader(parcel);
            switch(ParcelReader.getFieldId(k)) {
                case 1: 
                    s = ParcelReader.readString(parcel, k);
                    break;
                case 1000: 
                    j = ParcelReader.readInt(parcel, k);
                    break;
                case 2: 
                    s1 = ParcelReader.readString(parcel, k);
                    break;
                // Unknown ids are skipped by their own length, so added fields don't break older
                // readers of this layout.
                default: 
                    ParcelReader.skipUnknownField(parcel, k);
                    break;
            }
        }
        // Ending anywhere other than exactly on i means a field overran the object, and reading
        // fails with ParcelOverreadException.
        if(parcel.dataPosition() != i) {
            throw new ParcelReader.ParcelOverreadException((new StringBuilder()).append("Overread allowed size end=").append(i).toString(), parcel);
        } else {
            // The constructor takes the int from id 1000 first, then the Strings from ids 1 and 2,
            // which differs from the write order.
            return new PlusCommonExtras(j, s, s1);
        }
    }

    public PlusCommonExtras[] createArray(int i) {
        return new PlusCommonExtras[i];
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return readFromParcel(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return createArray(i);
    }
}
