/*
 * Converts CloseChannelResponse to and from a Parcel: two int fields with ids 1 and 2 inside one
 * object header. readResponse reverses writeToParcel by reading tagged fields up to the end
 * position the header gives. createFromParcel and newArray delegate to the typed methods to
 * satisfy Parcelable.Creator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.wearable.internal.CloseChannelResponse;

public class CloseChannelResponseCreator implements Parcelable.Creator {
    public static void writeToParcel(CloseChannelResponse closeChannelResponse, Parcel parcel, int flags) {
        int headerStart = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, closeChannelResponse.ॱ);
        ParcelWriter.writeInt(parcel, 2, closeChannelResponse.ˋ);
        ParcelWriter.finishObjectHeader(parcel, headerStart);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return readResponse(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return newResponseArray(size);
    }

    public CloseChannelResponse readResponse(Parcel parcel) {
        int end = ParcelReader.readObjectHeader(parcel);
        int value1 = 0;
        int value2 = 0;
        // The loop is driven by position rather than by a field count, so ids can arrive in any
        // order or be missing. A missing id leaves its value at 0.
        while (parcel.dataPosition() < end) {
            int readHeader = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(readHeader)) {
                case 1:
                    value1 = ParcelReader.readInt(parcel, readHeader);
                    break;
                case 2:
                    value2 = ParcelReader.readInt(parcel, readHeader);
                    break;
                default:
                    // Ids other than 1 and 2 are skipped, not rejected.
                    ParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // The response is built only when reading stopped exactly at end. Any overshoot throws an
        // exception that includes end.
        if (parcel.dataPosition() == end) {
            return new CloseChannelResponse(value1, value2);
        }
        throw new ParcelReader.ParcelOverreadException("Overread allowed size end=" + end, parcel);
    }

    public CloseChannelResponse[] newResponseArray(int size) {
        return new CloseChannelResponse[size];
    }
}
