/*
 * Serializes LocationRequest to and from a Parcel as a tagged object: a header, then fields keyed
 * by IDs 1 to 8 plus 1000. writeToParcel emits each field by ID. readFromParcel assigns each ID it
 * finds over a preset default, then checks that it stopped exactly at the object's recorded end
 * before building the request.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.LocationRequest;

public class LocationRequestCreator implements Parcelable.Creator {

    public static final int CREATOR_VERSION = 0;

    public LocationRequestCreator() {
    }

    /**
     * The header returned by beginObjectHeader must be handed to finishObjectHeader after the last
     * field so the object's size is filled in.
     */
    public static void writeToParcel(LocationRequest source, Parcel out, int flags) {
        int header = ParcelWriter.beginObjectHeader(out);
        ParcelWriter.writeInt(out, 1, source.ˋ);
        ParcelWriter.writeInt(out, 1000, source.ʻ());
        ParcelWriter.writeLong(out, 2, source.ʽ);
        ParcelWriter.writeLong(out, 3, source.ˊॱ);
        ParcelWriter.writeBoolean(out, 4, source.ᐝ);
        ParcelWriter.writeLong(out, 5, source.ʻ);
        ParcelWriter.writeInt(out, 6, source.ʼ);
        ParcelWriter.writeFloat(out, 7, source.ˏॱ);
        ParcelWriter.writeLong(out, 8, source.ˋॱ);
        ParcelWriter.finishObjectHeader(out, header);
    }

    @Override
    public Object createFromParcel(Parcel in) {
        return this.readFromParcel(in);
    }

    @Override
    public Object[] newArray(int size) {
        return this.createArray(size);
    }

    public LocationRequest[] createArray(int size) {
        return new LocationRequest[size];
    }

    /**
     * Reads fields until the object's end; any ID not present keeps its default below.
     */
    public LocationRequest readFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectHeader(parcel);
        int versionCode = 0;
        // Default values: mode 102, interval 3600000 ms (one hour), short interval 600000 ms (ten
        // minutes), deadline Long.MAX_VALUE, maximum count Integer.MAX_VALUE, threshold and delay
        // 0. For example, a parcel carrying only field 2 = 5000 yields a one-hour short interval
        // of 600000 ms alongside a 5000 ms interval.
        int mode = 102;
        long intervalMillis = 3600000L;
        long shortIntervalMillis = 600000L;
        boolean explicitFlag = false;
        long deadline = 9223372036854775807L;
        int maxCount = 2147483647;
        float threshold = 0.0F;
        long delayMillis = 0L;

        // Because fields are matched by ID, the order in which the writer emitted them does not
        // matter.
        while(parcel.dataPosition() < end) {
            int field = ParcelReader.readFieldHeader(parcel);
            switch(ParcelReader.getFieldId(field)) {
                case 1:
                    mode = ParcelReader.readInt(parcel, field);
                    break;
                case 2:
                    intervalMillis = ParcelReader.readLong(parcel, field);
                    break;
                case 3:
                    shortIntervalMillis = ParcelReader.readLong(parcel, field);
                    break;
                case 4:
                    explicitFlag = ParcelReader.readBoolean(parcel, field);
                    break;
                case 5:
                    deadline = ParcelReader.readLong(parcel, field);
                    break;
                case 6:
                    maxCount = ParcelReader.readInt(parcel, field);
                    break;
                case 7:
                    threshold = ParcelReader.readFloat(parcel, field);
                    break;
                case 8:
                    delayMillis = ParcelReader.readLong(parcel, field);
                    break;
                case 1000:
                    versionCode = ParcelReader.readInt(parcel, field);
                    break;
                // Skipping unknown IDs lets a parcel with extra fields still be read.
                default:
                    ParcelReader.skipUnknownField(parcel, field);
            }
        }

        // Reaching a position past end means a field's read overran the object's recorded size, so
        // the read is refused.
        if(parcel.dataPosition() != end) {
            throw new ParcelReader.ParcelReadException("Overread allowed size end=" + end, parcel);
        } else {
            // Arguments follow the version, then IDs 1 through 8 in order.
            return new LocationRequest(versionCode, mode, intervalMillis, shortIntervalMillis, explicitFlag, deadline, maxCount, threshold, delayMillis);
        }
    }
}
