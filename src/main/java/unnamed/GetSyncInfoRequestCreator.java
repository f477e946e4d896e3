/*
 * Converts GetSyncInfoRequest objects to and from a Parcel: an IBinder under id 1, a string under
 * id 2 and an int under id 1000. The writer emits them inside an object header. The reader, called
 * through createFromParcel, reads fields until the header's end, skips unknown ids, and builds the
 * request with defaults for anything missing.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fitness.request.GetSyncInfoRequest;

public class GetSyncInfoRequestCreator implements Parcelable.Creator {

    public static void writeGetSyncInfoRequest(GetSyncInfoRequest getsyncinforequest, Parcel parcel, int i) {
        int j = ParcelWriter.beginObjectHeader(parcel);
        // All three field writes must fall between beginObjectHeader and the finishObjectHeader
        // call that gets j back.
        ParcelWriter.writeIBinder(parcel, 1, getsyncinforequest.ˏ(), false);
        ParcelWriter.writeInt(parcel, 1000, getsyncinforequest.ˎ());
        ParcelWriter.writeString(parcel, 2, getsyncinforequest.ॱ(), false);
        ParcelWriter.finishObjectHeader(parcel, j);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return readGetSyncInfoRequest(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return newGetSyncInfoRequestArray(i);
    }

    public GetSyncInfoRequest readGetSyncInfoRequest(Parcel parcel) {
        // i is where this object's fields end in the parcel.
        int i = ParcelReader.readObjectHeader(parcel);
        // Defaults apply for absent fields: 0 for id 1000 and null for ids 1 and 2. A repeated id
        // keeps only its last value.
        int j = 0;
        IBinder ibinder = null;
        String s = null;
        // Read fields by id until the end of the object; unknown ids are skipped.
        do {
            if (parcel.dataPosition() < i) {
                int k = ParcelReader.readFieldHeader(parcel);
                switch (ParcelReader.getFieldId(k)) {
                    case 1:
                        ibinder = ParcelReader.readIBinder(parcel, k);
                        break;
                    case 2:
                        s = ParcelReader.readString(parcel, k);
                        break;
                    case 1000:
                        j = ParcelReader.readInt(parcel, k);
                        break;
                    default:
                        ParcelReader.skipField(parcel, k);
                        break;
                }
            } else if (parcel.dataPosition() != i) {
                throw new ParcelReader.ParcelOverreadException((new StringBuilder(37)).append("Overread allowed size end=").append(i).toString(), parcel);
            } else {
                // The id 1000 value is passed first, then ids 1 and 2.
                return new GetSyncInfoRequest(j, ibinder, s);
            }
        } while (true);
    }

    /**
     * Used by newArray; the new array holds i null elements.
     */
    public GetSyncInfoRequest[] newGetSyncInfoRequestArray(int i) {
        return new GetSyncInfoRequest[i];
    }
}
