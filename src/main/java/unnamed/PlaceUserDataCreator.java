/*
 * Serializes PlaceUserData as a tagged Parcel object: strings at ids 1 and 2, three typed lists at
 * ids 5, 6 and 7, and the version at 1000. Each list element is decoded by its own creator,
 * TestDataImpl, PlaceAlias or HereContent. So reading one PlaceUserData runs those nested parses,
 * and the HereContent ones run Action parses in turn, all inside this object's bounds.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.places.personalized.HereContent;
import com.google.android.gms.location.places.personalized.PlaceAlias;
import com.google.android.gms.location.places.personalized.PlaceUserData;
import com.google.android.gms.location.places.personalized.internal.TestDataImpl;

import java.util.ArrayList;

public class PlaceUserDataCreator implements Parcelable.Creator<PlaceUserData>
{
    public static void writeToParcel(PlaceUserData userData, Parcel parcel, int flags)
    {
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeString(parcel, 1, userData.ॱ(), false);
        ParcelWriter.writeInt(parcel, 1000, userData.ˊ);
        ParcelWriter.writeString(parcel, 2, userData.ˊ(), false);
        // Ids jump from 2 to 5. The reader has no cases for 3 or 4, so such fields, if present,
        // fall to the default branch and are skipped.
        ParcelWriter.writeTypedList(parcel, 5, userData.ˋ(), false);
        ParcelWriter.writeTypedList(parcel, 6, userData.ˎ(), false);
        ParcelWriter.writeTypedList(parcel, 7, userData.ˏ(), false);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
    
    @Override
    public PlaceUserData createFromParcel(Parcel parcel)
    {
        return parsePlaceUserData(parcel);
    }
    
    @Override
    public PlaceUserData[] newArray(int size)
    {
        return newPlaceUserDataArray(size);
    }
    
    public PlaceUserData[] newPlaceUserDataArray(int size)
    {
        return new PlaceUserData[size];
    }
    
    public PlaceUserData parsePlaceUserData(Parcel parcel)
    {
        int end = ParcelReader.readHeader(parcel);
        String accountName = null;
        String label = null;
        // Raw lists hold whatever readTypedList returns for ids 5, 6 and 7. Each stays null when
        // its field is absent.
        ArrayList testData = null;
        ArrayList aliases = null;
        ArrayList hereContents = null;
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
                accountName = ParcelReader.readString(parcel, header);
                break;
            case 2: 
                label = ParcelReader.readString(parcel, header);
                break;
            case 5: 
                // Each list is tied to one element creator. Swapping ids 5, 6 and 7 here or in
                // writeToParcel would decode elements with the wrong type.
                testData = ParcelReader.readTypedList(parcel, header, TestDataImpl.CREATOR);
                break;
            case 6: 
                aliases = ParcelReader.readTypedList(parcel, header, PlaceAlias.CREATOR);
                break;
            case 7: 
                hereContents = ParcelReader.readTypedList(parcel, header, HereContent.CREATOR);
                break;
            case 1000: 
                versionCode = ParcelReader.readInt(parcel, header);
            }
        }
        // A nested list that overran would leave the position past end, and this check then
        // rejects the whole object.
        if (parcel.dataPosition() != end) {
            throw new ParcelReader.ParcelReadException("Overread allowed size end=" + end, parcel);
        }
        // The constructor order is version, ids 1 and 2, then the lists for ids 5, 6 and 7.
        return new PlaceUserData(versionCode, accountName, label, testData, aliases, hereContents);
    }
}
