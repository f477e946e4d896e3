/*
 * Converts GetConfigsResponse to and from a Parcel: int fields with ids 1 and 2 and a
 * ConnectionConfiguration array with id 3, framed by one object header. writeToParcel and
 * readResponse mirror each other's ids. The reader accepts the fields in any order and skips ids
 * it does not know.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.wearable.ConnectionConfiguration;
import com.google.android.gms.wearable.internal.GetConfigsResponse;

public class GetConfigsResponseCreator implements Parcelable.Creator {
    public static void writeToParcel(GetConfigsResponse getConfigsResponse, Parcel parcel, int flags) {
        int headerStart = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, getConfigsResponse.ॱ);
        ParcelWriter.writeInt(parcel, 2, getConfigsResponse.ˏ);
        // The array is written as a typed array under id 3, and the caller's flags are passed
        // through.
        ParcelWriter.writeTypedArray(parcel, 3, getConfigsResponse.ˎ, flags, false);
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

    public GetConfigsResponse[] newResponseArray(int size) {
        return new GetConfigsResponse[size];
    }

    public GetConfigsResponse readResponse(Parcel parcel) {
        int end = ParcelReader.readObjectHeader(parcel);
        int value1 = 0;
        int value2 = 0;
        // Stays null when id 3 is missing. This is separate from an array that is present but has
        // length zero.
        ConnectionConfiguration[] connectionConfigurationArr = null;
        while (parcel.dataPosition() < end) {
            int readHeader = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(readHeader)) {
                case 1:
                    value1 = ParcelReader.readInt(parcel, readHeader);
                    break;
                case 2:
                    value2 = ParcelReader.readInt(parcel, readHeader);
                    break;
                case 3:
                    // Each element is rebuilt through ConnectionConfiguration.CREATOR.
                    connectionConfigurationArr = ParcelReader.readTypedArray(parcel, readHeader, ConnectionConfiguration.CREATOR);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // The response is built only if the last field ended exactly at end. An overread throws
        // with end in the message.
        if (parcel.dataPosition() == end) {
            return new GetConfigsResponse(value1, value2, connectionConfigurationArr);
        }
        throw new ParcelReader.ParcelOverreadException("Overread allowed size end=" + end, parcel);
    }
}
