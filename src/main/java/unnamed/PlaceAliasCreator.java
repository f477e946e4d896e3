/*
 * Converts PlaceAlias to and from a Parcel as a tagged object holding one string at id 1 and the
 * version at id 1000. The reader skips unknown ids and requires ending exactly at the header's
 * end.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.places.personalized.PlaceAlias;

public class PlaceAliasCreator implements Parcelable.Creator<PlaceAlias>
{
    public static void writeToParcel(PlaceAlias alias, Parcel parcel, int flags)
    {
        // The start position returned here is passed to finishObjectHeader once the two fields are
        // written.
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeString(parcel, 1, alias.ˎ(), false);
        ParcelWriter.writeInt(parcel, 1000, alias.ॱ);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
    
    @Override
    public PlaceAlias createFromParcel(Parcel parcel)
    {
        return parsePlaceAlias(parcel);
    }
    
    @Override
    public PlaceAlias[] newArray(int size)
    {
        return newPlaceAliasArray(size);
    }
    
    public PlaceAlias[] newPlaceAliasArray(int size)
    {
        return new PlaceAlias[size];
    }
    
    public PlaceAlias parsePlaceAlias(Parcel parcel)
    {
        int end = ParcelReader.readHeader(parcel);
        String alias = null;
        // A missing field 1 leaves the alias null, and a missing field 1000 leaves the version 0.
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
                alias = ParcelReader.readString(parcel, header);
                break;
            case 1000: 
                versionCode = ParcelReader.readInt(parcel, header);
            }
        }
        // Ending beyond end means the read spilled past this object, so it fails instead of
        // returning an alias.
        if (parcel.dataPosition() != end) {
            throw new ParcelReader.ParcelReadException("Overread allowed size end=" + end, parcel);
        }
        return new PlaceAlias(versionCode, alias);
    }
}
