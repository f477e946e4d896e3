/*
 * Converts GetConnectedNodesResponse to and from a Parcel: int fields with ids 1 and 2 and a list
 * of NodeParcelable with id 3 inside one object header. writeToParcel writes the list as a typed
 * list. readResponse rebuilds it with NodeParcelable.CREATOR while scanning tagged fields up to
 * the header's end.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.wearable.internal.GetConnectedNodesResponse;
import com.google.android.gms.wearable.internal.NodeParcelable;

import java.util.ArrayList;

public class GetConnectedNodesResponseCreator implements Parcelable.Creator {
    public static void writeToParcel(GetConnectedNodesResponse getConnectedNodesResponse, Parcel parcel, int flags) {
        int headerStart = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, getConnectedNodesResponse.ˊ);
        ParcelWriter.writeInt(parcel, 2, getConnectedNodesResponse.ˋ);
        ParcelWriter.writeTypedList(parcel, 3, getConnectedNodesResponse.ˏ, false);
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

    public GetConnectedNodesResponse[] newResponseArray(int size) {
        return new GetConnectedNodesResponse[size];
    }

    public GetConnectedNodesResponse readResponse(Parcel parcel) {
        int end = ParcelReader.readObjectHeader(parcel);
        int value1 = 0;
        int value2 = 0;
        // The list is a raw ArrayList because of how it is passed on to the response constructor.
        // It is null when id 3 never appears.
        ArrayList arrayList = null;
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
                    // Each element is created through NodeParcelable.CREATOR, in the order the
                    // elements were written.
                    arrayList = ParcelReader.readTypedList(parcel, readHeader, NodeParcelable.CREATOR);
                    break;
                default:
                    // Skipping an unknown id moves the position past that field, which keeps the
                    // loop in step.
                    ParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // Ending exactly at end is required. Any other position throws ParcelOverreadException
        // rather than returning a response.
        if (parcel.dataPosition() == end) {
            return new GetConnectedNodesResponse(value1, value2, arrayList);
        }
        throw new ParcelReader.ParcelOverreadException("Overread allowed size end=" + end, parcel);
    }
}
