/*
 * Converts GetChannelOutputStreamResponse to and from a Parcel: two int fields with ids 1 and 2,
 * plus a ParcelFileDescriptor with id 3, all inside one object header. readResponse is the inverse
 * of writeToParcel and reads tagged fields until the position taken from the header.
 * createFromParcel and newArray adapt these methods to the untyped Parcelable.Creator interface.
 */
package unnamed;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.wearable.internal.GetChannelOutputStreamResponse;

public class GetChannelOutputStreamResponseCreator implements Parcelable.Creator {
    public static void writeToParcel(GetChannelOutputStreamResponse getChannelOutputStreamResponse, Parcel parcel, int flags) {
        int headerStart = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, getChannelOutputStreamResponse.ˋ);
        ParcelWriter.writeInt(parcel, 2, getChannelOutputStreamResponse.ˏ);
        // The descriptor is written as a nested parcelable, using the same flags the caller passed
        // in.
        ParcelWriter.writeParcelable(parcel, 3, getChannelOutputStreamResponse.ˊ, flags, false);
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

    public GetChannelOutputStreamResponse readResponse(Parcel parcel) {
        int end = ParcelReader.readObjectHeader(parcel);
        int value1 = 0;
        int value2 = 0;
        // Stays null when id 3 is missing, and the response is then built with null.
        ParcelFileDescriptor parcelFileDescriptor = null;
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
                    parcelFileDescriptor = ParcelReader.readParcelable(parcel, readHeader, ParcelFileDescriptor.CREATOR);
                    break;
                default:
                    // Skipping unknown ids lets a parcel that has extra fields still be read.
                    ParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // Equality confirms that reading stopped exactly at the object's end. Any overshoot throws
        // ParcelOverreadException with end and the parcel.
        if (parcel.dataPosition() == end) {
            return new GetChannelOutputStreamResponse(value1, value2, parcelFileDescriptor);
        }
        throw new ParcelReader.ParcelOverreadException("Overread allowed size end=" + end, parcel);
    }

    public GetChannelOutputStreamResponse[] newResponseArray(int size) {
        return new GetChannelOutputStreamResponse[size];
    }
}
