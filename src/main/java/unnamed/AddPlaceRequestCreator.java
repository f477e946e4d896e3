/*
 * Writes and reads AddPlaceRequest as a tagged Parcel object. Fields 1 to 6 hold a name string, a
 * LatLng, a string, an integer list, another string and a Uri, and field 1000 holds the version.
 * writeToParcel emits every field between the header calls. parseAddPlaceRequest walks the fields
 * until the header's end position, fills locals and only then builds the request, so missing
 * fields stay null or 0.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.places.AddPlaceRequest;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

public class AddPlaceRequestCreator
    implements Parcelable.Creator<AddPlaceRequest>
{
    public static void writeToParcel(AddPlaceRequest request, Parcel parcel, int flags)
    {
        // Writes go in the order 1, 1000, 2 to 6. The reader matches on ids, not position, so this
        // order is not something parsing relies on.
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeString(parcel, 1, request.ˋ(), false);
        ParcelWriter.writeInt(parcel, 1000, request.ˎ);
        // The caller's flags are passed on so the nested LatLng, and the Uri at field 6, are
        // written as Parcelables with the same flags.
        ParcelWriter.writeParcelable(parcel, 2, request.ˊ(), flags, false);
        ParcelWriter.writeString(parcel, 3, request.ˎ(), false);
        ParcelWriter.writeIntegerList(parcel, 4, request.ˏ(), false);
        ParcelWriter.writeString(parcel, 5, request.ॱ(), false);
        ParcelWriter.writeParcelable(parcel, 6, request.ᐝ(), flags, false);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
    
    @Override
    public AddPlaceRequest createFromParcel(Parcel parcel)
    {
        return parseAddPlaceRequest(parcel);
    }
    
    public AddPlaceRequest[] newAddPlaceRequestArray(int size)
    {
        return new AddPlaceRequest[size];
    }
    
    @Override
    public AddPlaceRequest[] newArray(int size)
    {
        return newAddPlaceRequestArray(size);
    }
    
    public AddPlaceRequest parseAddPlaceRequest(Parcel parcel)
    {
        int end = ParcelReader.readHeader(parcel);
        String name = null;
        LatLng latLng = null;
        String phoneNumber = null;
        ArrayList<Integer> placeTypes = null;
        String address = null;
        Uri websiteUri = null;
        // These defaults reach the constructor unchanged for any id that never appears, for
        // example a parcel holding only field 1 gives a null LatLng and version 0.
        int versionCode = 0;
        while (parcel.dataPosition() < end)
        {
            int header = ParcelReader.readFieldHeader(parcel);
            switch (ParcelReader.getFieldId(header))
            {
            default: 
                ParcelReader.skipField(parcel, header);
                break;
            case 1: 
                name = ParcelReader.readString(parcel, header);
                break;
            case 2: 
                // Nested objects are decoded by the creator of their own type, so fields 2 and 6
                // depend on LatLng.CREATOR and Uri.CREATOR matching how those values were written.
                latLng = ParcelReader.readParcelable(parcel, header, LatLng.CREATOR);
                break;
            case 3: 
                phoneNumber = ParcelReader.readString(parcel, header);
                break;
            case 4: 
                placeTypes = ParcelReader.readIntegerList(parcel, header);
                break;
            case 5: 
                address = ParcelReader.readString(parcel, header);
                break;
            case 6: 
                websiteUri = ParcelReader.readParcelable(parcel, header, Uri.CREATOR);
                break;
            case 1000: 
                versionCode = ParcelReader.readInt(parcel, header);
            }
        }
        // Ending past end means the last field overran the object. Reading stops with an exception
        // instead of handing back a request.
        if (parcel.dataPosition() != end) {
            throw new ParcelReader.ParcelReadException("Overread allowed size end=" + end, parcel);
        }
        // The constructor takes the version first, then the fields in id order 1 to 6.
        return new AddPlaceRequest(versionCode, name, latLng, phoneNumber, placeTypes, address, websiteUri);
    }
}
