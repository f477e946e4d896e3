/*
 * Converts GetConfigResponse to and from a Parcel. The object header holds int fields with ids 1
 * and 2 and a ConnectionConfiguration with id 3. writeToParcel tags each field and closes the
 * header. readResponse walks the tagged fields up to the header's end and builds the response from
 * whatever it found.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.wearable.ConnectionConfiguration;
import com.google.android.gms.wearable.internal.GetConfigResponse;

public class GetConfigResponseCreator implements Parcelable.Creator {
    public static void writeToParcel(GetConfigResponse getConfigResponse, Parcel parcel, int flags) {
        int headerStart = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, getConfigResponse.ˋ);
        ParcelWriter.writeInt(parcel, 2, getConfigResponse.ˊ);
        // The configuration is nested as a parcelable, and the caller's flags are passed through
        // to it.
        ParcelWriter.writeParcelable(parcel, 3, getConfigResponse.ˏ, flags, false);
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

    public GetConfigResponse[] newResponseArray(int size) {
        return new GetConfigResponse[size];
    }

    public GetConfigResponse readResponse(Parcel parcel) {
        int end = ParcelReader.readObjectHeader(parcel);
        int value1 = 0;
        int value2 = 0;
        // Defaults to null, so a parcel without id 3 still produces a response.
        ConnectionConfiguration connectionConfiguration = null;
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
                    // The nested object is rebuilt through ConnectionConfiguration.CREATOR.
                    connectionConfiguration = ParcelReader.readParcelable(parcel, readHeader, ConnectionConfiguration.CREATOR);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // Reading past end throws instead of returning. Stopping short of end is not possible,
        // because the loop runs until the position reaches end.
        if (parcel.dataPosition() == end) {
            return new GetConfigResponse(value1, value2, connectionConfiguration);
        }
        throw new ParcelReader.ParcelOverreadException("Overread allowed size end=" + end, parcel);
    }
}
