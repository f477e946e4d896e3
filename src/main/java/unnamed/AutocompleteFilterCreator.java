/*
 * Serializes AutocompleteFilter into a tagged Parcel object: a boolean at id 1, an integer list at
 * id 2 and the version at id 1000. The reader accepts the fields in any order, skips unknown ids
 * and checks it finishes exactly at the end the header gives.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.places.AutocompleteFilter;

import java.util.ArrayList;

public class AutocompleteFilterCreator
    implements Parcelable.Creator<AutocompleteFilter>
{
    public static void writeToParcel(AutocompleteFilter filter, Parcel parcel, int flags)
    {
        int start = ParcelWriter.beginObjectHeader(parcel);
        // The boolean comes from a method, while the list at id 2 is read straight from the field
        // ˏ. Keep both in step with what the constructor fills in.
        ParcelWriter.writeBoolean(parcel, 1, filter.ˏ());
        ParcelWriter.writeInt(parcel, 1000, filter.ˋ);
        ParcelWriter.writeIntegerList(parcel, 2, filter.ˏ, false);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
    
    @Override
    public AutocompleteFilter createFromParcel(Parcel parcel)
    {
        return parseAutocompleteFilter(parcel);
    }
    
    @Override
    public AutocompleteFilter[] newArray(int size)
    {
        return newAutocompleteFilterArray(size);
    }
    
    public AutocompleteFilter[] newAutocompleteFilterArray(int size)
    {
        return new AutocompleteFilter[size];
    }
    
    public AutocompleteFilter parseAutocompleteFilter(Parcel parcel)
    {
        int end = ParcelReader.readHeader(parcel);
        // With no field 1 present the flag stays false, and with no field 2 the list stays null,
        // and both go to the constructor as is.
        boolean unrestricted = false;
        ArrayList<Integer> placeTypes = null;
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
                unrestricted = ParcelReader.readBoolean(parcel, header);
                break;
            case 2: 
                placeTypes = ParcelReader.readIntegerList(parcel, header);
                break;
            case 1000: 
                versionCode = ParcelReader.readInt(parcel, header);
            }
        }
        // Landing beyond end means a field read consumed bytes outside this object, so the parse
        // is rejected.
        if (parcel.dataPosition() != end) {
            throw new ParcelReader.ParcelReadException("Overread allowed size end=" + end, parcel);
        }
        return new AutocompleteFilter(versionCode, unrestricted, placeTypes);
    }
}
