/*
 * Converts GetDataItemResponse to and from a Parcel: int fields with ids 1 and 2 and a
 * DataItemParcelable with id 3, framed by one object header. readResponse reverses writeToParcel
 * and accepts the fields in any order. createFromParcel and newArray route the untyped
 * Parcelable.Creator calls to the typed methods.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.wearable.internal.DataItemParcelable;
import com.google.android.gms.wearable.internal.GetDataItemResponse;

public class GetDataItemResponseCreator implements Parcelable.Creator {
    public static void writeToParcel(GetDataItemResponse getDataItemResponse, Parcel parcel, int flags) {
        int headerStart = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, getDataItemResponse.ˋ);
        ParcelWriter.writeInt(parcel, 2, getDataItemResponse.ˊ);
        // The data item is written as a nested parcelable, with the caller's flags passed through.
        ParcelWriter.writeParcelable(parcel, 3, getDataItemResponse.ˏ, flags, false);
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

    public GetDataItemResponse readResponse(Parcel parcel) {
        int end = ParcelReader.readObjectHeader(parcel);
        int value1 = 0;
        int value2 = 0;
        // Remains null unless id 3 is present, and a response can be built with a null item.
        DataItemParcelable dataItemParcelable = null;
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
                    // The item is rebuilt through DataItemParcelable.CREATOR.
                    dataItemParcelable = ParcelReader.readParcelable(parcel, readHeader, DataItemParcelable.CREATOR);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // Reading past the end position taken from the header throws instead of returning a
        // partial response.
        if (parcel.dataPosition() == end) {
            return new GetDataItemResponse(value1, value2, dataItemParcelable);
        }
        throw new ParcelReader.ParcelOverreadException("Overread allowed size end=" + end, parcel);
    }

    public GetDataItemResponse[] newResponseArray(int size) {
        return new GetDataItemResponse[size];
    }
}
