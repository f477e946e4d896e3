/*
 * Serializes NearbyAlertRequest as a tagged Parcel object. Ids 1 and 2 are ints, 3 is a
 * PlaceFilter, 4 is a NearbyAlertFilter and 1000 is the version. Unlike most creators here, the
 * version is written from a method call rather than a field. parseNearbyAlertRequest collects the
 * fields in any order, skips unknown ids and builds the request only after checking it stopped
 * exactly at the header's end.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.places.NearbyAlertFilter;
import com.google.android.gms.location.places.NearbyAlertRequest;
import com.google.android.gms.location.places.PlaceFilter;

public class NearbyAlertRequestCreator
    implements Parcelable.Creator<NearbyAlertRequest>
{
    public static void writeToParcel(NearbyAlertRequest request, Parcel parcel, int flags)
    {
        int start = ParcelWriter.beginObjectHeader(parcel);
        // Id 1 is read back as the alert type and id 2 as the trigger type, so these getter-to-id
        // pairings must match the cases below.
        ParcelWriter.writeInt(parcel, 1, request.ॱ());
        ParcelWriter.writeInt(parcel, 1000, request.ˎ());
        ParcelWriter.writeInt(parcel, 2, request.ˋ());
        ParcelWriter.writeParcelable(parcel, 3, request.ˊ(), flags, false);
        ParcelWriter.writeParcelable(parcel, 4, request.ˏ(), flags, false);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
    
    @Override
    public NearbyAlertRequest createFromParcel(Parcel parcel)
    {
        return parseNearbyAlertRequest(parcel);
    }
    
    @Override
    public NearbyAlertRequest[] newArray(int size)
    {
        return newNearbyAlertRequestArray(size);
    }
    
    public NearbyAlertRequest[] newNearbyAlertRequestArray(int size)
    {
        return new NearbyAlertRequest[size];
    }
    
    public NearbyAlertRequest parseNearbyAlertRequest(Parcel parcel)
    {
        int end = ParcelReader.readHeader(parcel);
        NearbyAlertFilter alertFilter = null;
        PlaceFilter placeFilter = null;
        // The trigger type defaults to -1, not 0. A parcel without field 2 yields -1 while a
        // missing field 1 yields 0.
        int triggerType = -1;
        int alertType = 0;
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
                alertType = ParcelReader.readInt(parcel, header);
                break;
            case 2: 
                triggerType = ParcelReader.readInt(parcel, header);
                break;
            case 3: 
                placeFilter = ParcelReader.readParcelable(parcel, header, PlaceFilter.CREATOR);
                break;
            case 4: 
                // Each nested filter is parsed by its own CREATOR within this object's bounds.
                alertFilter = ParcelReader.readParcelable(parcel, header, NearbyAlertFilter.CREATOR);
                break;
            case 1000: 
                versionCode = ParcelReader.readInt(parcel, header);
            }
        }
        // Overrunning end means the parse read past this object, so it throws instead of returning
        // a request.
        if (parcel.dataPosition() != end) {
            throw new ParcelReader.ParcelReadException("Overread allowed size end=" + end, parcel);
        }
        // The argument order is version, alert type, trigger type, place filter, alert filter,
        // which is ids 1000, 1, 2, 3, 4.
        return new NearbyAlertRequest(versionCode, alertType, triggerType, placeFilter, alertFilter);
    }
}
