/*
 * Converts ChannelReceiveFileResponse to and from a Parcel as one object that holds two int
 * fields, tagged with ids 1 and 2. writeToParcel opens an object header, writes each field with
 * its id and then closes the header. readResponse reads that header to get the end position and
 * reads tagged fields until it reaches that position.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.wearable.internal.ChannelReceiveFileResponse;

public class ChannelReceiveFileResponseCreator implements Parcelable.Creator {
    public static void writeToParcel(ChannelReceiveFileResponse channelReceiveFileResponse, Parcel parcel, int flags) {
        int headerStart = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, channelReceiveFileResponse.ˏ);
        ParcelWriter.writeInt(parcel, 2, channelReceiveFileResponse.ˎ);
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

    public ChannelReceiveFileResponse readResponse(Parcel parcel) {
        int end = ParcelReader.readObjectHeader(parcel);
        int value1 = 0;
        int value2 = 0;
        // Fields may arrive in any order. If an id appears twice, the last value wins, and a field
        // that is missing stays 0.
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
                    // Unknown ids are skipped, so a parcel that carries extra fields can still be
                    // read.
                    ParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // A position past end means a field ran beyond the object's bounds. In that case the
        // method throws instead of returning a partly read response.
        if (parcel.dataPosition() == end) {
            return new ChannelReceiveFileResponse(value1, value2);
        }
        throw new ParcelReader.ParcelOverreadException("Overread allowed size end=" + end, parcel);
    }

    public ChannelReceiveFileResponse[] newResponseArray(int size) {
        return new ChannelReceiveFileResponse[size];
    }
}
