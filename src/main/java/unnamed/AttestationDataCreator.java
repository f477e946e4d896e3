/*
 * Reads and writes AttestationData as a tagged Parcel object: id 1 carries an int from the public
 * field ॱ, and id 2 carries a String. readFromParcel loops over field headers until the end offset
 * taken from the object header. It then builds AttestationData(int, String).
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.safetynet.AttestationData;

public class AttestationDataCreator implements Parcelable.Creator {

    public AttestationDataCreator() {
    }

    public static void writeToParcel(AttestationData attestationData, Parcel parcel, int i) {
        int j = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, attestationData.ॱ);
        ParcelWriter.writeString(parcel, 2, attestationData.ˏ(), false);
        ParcelWriter.finishObjectHeader(parcel, j);
    }

    public AttestationData readFromParcel(Parcel parcel) {
        int i = ParcelReader.readObjectHeader(parcel);
        int j = 0;
        String s = null;
        // A parcel with no fields inside the object yields AttestationData(0, null).
        while(parcel.dataPosition() < i) {
            int k = ParcelReader.readHeader(parcel);
            switch(ParcelReader.getFieldId(k)) {
                case 1: 
                    j = ParcelReader.readInt(parcel, k);
                    break;
                case 2: 
                    s = ParcelReader.readString(parcel, k);
                    break;
                // Unknown ids are skipped by their own length, so data with extra fields still
                // parses.
                default: 
                    ParcelReader.skipUnknownField(parcel, k);
                    break;
            }
        }
        // Landing anywhere other than exactly on i means a field overran the object, and reading
        // stops with ParcelOverreadException.
        if(parcel.dataPosition() != i) {
            throw new ParcelReader.ParcelOverreadException((new StringBuilder()).append("Overread allowed size end=").append(i).toString(), parcel);
        } else {
            return new AttestationData(j, s);
        }
    }

    public AttestationData[] createArray(int i) {
        return new AttestationData[i];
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
