/*
 * Converts GetFdForAssetResponse to and from a Parcel: int fields with ids 1 and 2 and a
 * ParcelFileDescriptor with id 3 inside one object header. writeToParcel writes the three fields
 * in id order. readResponse reads them in whatever order they arrive, up to the end position given
 * by the header, and skips any other id.
 */
package unnamed;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.wearable.internal.GetFdForAssetResponse;

public class GetFdForAssetResponseCreator implements Parcelable.Creator {
    public static void writeToParcel(GetFdForAssetResponse getFdForAssetResponse, Parcel parcel, int flags) {
        int headerStart = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, getFdForAssetResponse.ॱ);
        ParcelWriter.writeInt(parcel, 2, getFdForAssetResponse.ˋ);
        // The descriptor is nested as a parcelable, and the caller's flags are passed to its
        // write.
        ParcelWriter.writeParcelable(parcel, 3, getFdForAssetResponse.ˎ, flags, false);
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

    public GetFdForAssetResponse[] newResponseArray(int size) {
        return new GetFdForAssetResponse[size];
    }

    public GetFdForAssetResponse readResponse(Parcel parcel) {
        int end = ParcelReader.readObjectHeader(parcel);
        int value1 = 0;
        int value2 = 0;
        // Null when id 3 is missing, and that null is passed on to the response.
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
                    // The descriptor is rebuilt through ParcelFileDescriptor.CREATOR.
                    parcelFileDescriptor = ParcelReader.readParcelable(parcel, readHeader, ParcelFileDescriptor.CREATOR);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // The response is returned only when the position lands exactly on end. An overshoot
        // throws with end and the parcel.
        if (parcel.dataPosition() == end) {
            return new GetFdForAssetResponse(value1, value2, parcelFileDescriptor);
        }
        throw new ParcelReader.ParcelOverreadException("Overread allowed size end=" + end, parcel);
    }
}
