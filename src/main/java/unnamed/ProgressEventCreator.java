/*
 * Writes a ProgressEvent to a Parcel as six tagged fields inside a header and reads it back,
 * serving as the Parcelable.Creator for ProgressEvent. writeProgressEvent and readProgressEvent
 * must agree on each field's id and type: ids 1, 3 and 6 are ints, 2 is a DriveId, 4 and 5 are
 * longs.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.events.ProgressEvent;

public class ProgressEventCreator implements Parcelable.Creator {
    public static void writeProgressEvent(ProgressEvent progressEvent, Parcel dest, int flags) {
        // The position returned here is passed back to endHeader after the last field, so the two
        // calls must stay paired.
        int headerPosition = ParcelWriter.beginHeader(dest);
        ParcelWriter.writeInt(dest, 1, progressEvent.ˏ);
        ParcelWriter.writeParcelable(dest, 2, progressEvent.ˋ, flags, false);
        ParcelWriter.writeInt(dest, 3, progressEvent.ॱ);
        ParcelWriter.writeLong(dest, 4, progressEvent.ˎ);
        ParcelWriter.writeLong(dest, 5, progressEvent.ˊ);
        ParcelWriter.writeInt(dest, 6, progressEvent.ʻ);
        ParcelWriter.endHeader(dest, headerPosition);
    }

    @Override
    public Object createFromParcel(Parcel p) {
        return readProgressEvent(p);
    }

    @Override
    public Object[] newArray(int size) {
        return newProgressEventArray(size);
    }

    public ProgressEvent readProgressEvent(Parcel parcel) {
        // validateHeader yields the end position of this object's data; the loop reads fields
        // until it reaches it.
        int end = ParcelReader.validateHeader(parcel);
        int firstInt = 0;
        DriveId driveId = null;
        int secondInt = 0;
        long firstLong = 0;
        long secondLong = 0;
        int thirdInt = 0;
        // Fields may come in any order; unknown ids are skipped, and a missing field keeps its
        // zero or null default.
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    firstInt = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    driveId = ParcelReader.createParcelable(parcel, header, DriveId.CREATOR);
                    break;
                case 3:
                    secondInt = ParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    firstLong = ParcelReader.readLong(parcel, header);
                    break;
                case 5:
                    secondLong = ParcelReader.readLong(parcel, header);
                    break;
                case 6:
                    thirdInt = ParcelReader.readInt(parcel, header);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        // Ending past end means a field read ran beyond the object's declared length, which is
        // rejected.
        if (parcel.dataPosition() != end) {
            throw new ParcelReader.ParseException("Overread allowed size end=" + end, parcel);
        }
        // Constructor arguments follow field ids 1 to 6 in order.
        return new ProgressEvent(firstInt, driveId, secondInt, firstLong, secondLong, thirdInt);
    }

    public ProgressEvent[] newProgressEventArray(int size) {
        return new ProgressEvent[size];
    }
}
