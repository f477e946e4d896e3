/*
 * Serializes LocationAvailability to and from a Parcel as a tagged object: a header, then fields
 * keyed by numeric IDs, with the header closed after the last write. writeToParcel and
 * readFromParcel share the IDs 1, 2, 3, 4 and 1000. Reading walks fields until the recorded end
 * and rejects a parcel that reads past it.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.LocationAvailability;

public class LocationAvailabilityCreator implements Parcelable.Creator {

    public static final int CREATOR_VERSION = 0;

    public LocationAvailabilityCreator() {
    }

    /**
     * Writes fields 1, 1000, 2, 3 and 4 between beginObjectHeader and finishObjectHeader; the
     * header value must be passed back so the object's size can be recorded.
     */
    public static void writeToParcel(LocationAvailability value, Parcel parcel, int flags) {
        int header = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, value.ˏ);
        ParcelWriter.writeInt(parcel, 1000, value.ˊ());
        ParcelWriter.writeInt(parcel, 2, value.ˎ);
        ParcelWriter.writeLong(parcel, 3, value.ˊ);
        ParcelWriter.writeInt(parcel, 4, value.ॱ);
        ParcelWriter.finishObjectHeader(parcel, header);
    }

    @Override
    public Object createFromParcel(Parcel in) {
        return this.readFromParcel(in);
    }

    @Override
    public Object[] newArray(int size) {
        return this.createArray(size);
    }

    /**
     * Rebuilds a LocationAvailability from a parcel, using defaults for any field that is absent.
     */
    public LocationAvailability readFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectHeader(parcel);
        // Defaults apply when an ID is missing; for example, a parcel holding only field 3 yields
        // version 0, overall status 1000 and both other statuses 1.
        int versionCode = 0;
        int overallStatus = 1000;
        int primaryStatus = 1;
        int secondaryStatus = 1;
        long elapsedTime = 0L;

        // Fields may arrive in any order, because each is dispatched on its own ID.
        while(parcel.dataPosition() < end) {
            int field = ParcelReader.readFieldHeader(parcel);
            switch(ParcelReader.getFieldId(field)) {
                case 1:
                    primaryStatus = ParcelReader.readInt(parcel, field);
                    break;
                case 2:
                    secondaryStatus = ParcelReader.readInt(parcel, field);
                    break;
                case 3:
                    elapsedTime = ParcelReader.readLong(parcel, field);
                    break;
                case 4:
                    overallStatus = ParcelReader.readInt(parcel, field);
                    break;
                case 1000:
                    versionCode = ParcelReader.readInt(parcel, field);
                    break;
                // Unknown IDs are skipped, so data written with extra fields can still be read.
                default:
                    ParcelReader.skipUnknownField(parcel, field);
            }
        }

        // A position past end means a field's read ran beyond the object's recorded size.
        if(parcel.dataPosition() != end) {
            throw new ParcelReader.ParcelReadException("Overread allowed size end=" + end, parcel);
        } else {
            // Field 4 is passed second and field 1 third, following the constructor's order rather
            // than the ID order.
            return new LocationAvailability(versionCode, overallStatus, primaryStatus, secondaryStatus, elapsedTime);
        }
    }

    public LocationAvailability[] createArray(int size) {
        return new LocationAvailability[size];
    }
}
