/*
 * Converts GetLocalNodeResponse to and from a Parcel: int fields with ids 1 and 2 and a
 * NodeParcelable with id 3, framed by one object header. writeToParcel and readResponse use the
 * same ids. The reader loops until the position reaches the end taken from the header, and skips
 * ids it does not handle.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.wearable.internal.GetLocalNodeResponse;
import com.google.android.gms.wearable.internal.NodeParcelable;

public class GetLocalNodeResponseCreator implements Parcelable.Creator {
    public static void writeToParcel(GetLocalNodeResponse getLocalNodeResponse, Parcel parcel, int flags) {
        int headerStart = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, getLocalNodeResponse.ˎ);
        ParcelWriter.writeInt(parcel, 2, getLocalNodeResponse.ˏ);
        // The node is nested as a parcelable, using the flags the caller supplied.
        ParcelWriter.writeParcelable(parcel, 3, getLocalNodeResponse.ॱ, flags, false);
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

    public GetLocalNodeResponse[] newResponseArray(int size) {
        return new GetLocalNodeResponse[size];
    }

    public GetLocalNodeResponse readResponse(Parcel parcel) {
        int end = ParcelReader.readObjectHeader(parcel);
        int value1 = 0;
        int value2 = 0;
        // Left null if no field with id 3 is read.
        NodeParcelable nodeParcelable = null;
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
                    // The node is rebuilt through NodeParcelable.CREATOR.
                    nodeParcelable = ParcelReader.readParcelable(parcel, readHeader, NodeParcelable.CREATOR);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // A position beyond end means a field overran the object, so the method throws.
        if (parcel.dataPosition() == end) {
            return new GetLocalNodeResponse(value1, value2, nodeParcelable);
        }
        throw new ParcelReader.ParcelOverreadException("Overread allowed size end=" + end, parcel);
    }
}
