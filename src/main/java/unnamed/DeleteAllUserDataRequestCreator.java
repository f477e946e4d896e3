/*
 * Converts DeleteAllUserDataRequest objects to and from a Parcel as three numbered fields: an
 * IBinder under id 1, a string under id 2 and an int under id 1000. The writer wraps them in an
 * object header. The reader, called through createFromParcel, reads until the header's end, skips
 * unknown ids and then constructs the request.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fitness.request.DeleteAllUserDataRequest;

public class DeleteAllUserDataRequestCreator implements Parcelable.Creator {

    public static void writeDeleteAllUserDataRequest(DeleteAllUserDataRequest deleteallusers, Parcel parcel, int i) {
        int j = ParcelWriter.beginObjectHeader(parcel);
        // Field writes must stay between beginObjectHeader and the finishObjectHeader call that
        // receives j.
        ParcelWriter.writeIBinder(parcel, 1, deleteallusers.ॱ(), false);
        ParcelWriter.writeInt(parcel, 1000, deleteallusers.ˋ());
        ParcelWriter.writeString(parcel, 2, deleteallusers.ˏ(), false);
        ParcelWriter.finishObjectHeader(parcel, j);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return readDeleteAllUserDataRequest(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return newDeleteAllUserDataRequestArray(i);
    }

    public DeleteAllUserDataRequest[] newDeleteAllUserDataRequestArray(int i) {
        return new DeleteAllUserDataRequest[i];
    }

    public DeleteAllUserDataRequest readDeleteAllUserDataRequest(Parcel parcel) {
        // i is the end position; fields are read while dataPosition is below it.
        int i = ParcelReader.readObjectHeader(parcel);
        // If id 1000 is absent the int stays 0; if ids 1 or 2 are absent, the IBinder or string
        // stays null.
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
                // The constructor takes the id 1000 value first, then ids 1 and 2.
                return new DeleteAllUserDataRequest(j, ibinder, s);
            }
        } while (true);
    }
}
