/*
 * Serializes PlacesParams with the tagged-field parcel scheme: string ids 1 to 5, and int ids 6
 * and 1000. The reader loops over field headers until the object's recorded end and skips unknown
 * ids. Absent strings default to null and ints to 0, and ParcelReadException is thrown if data ran
 * past the end. writeToParcel emits the same ids, so a written object reads back into the same
 * constructor slots.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.places.internal.PlacesParams;

public class PlacesParamsCreator
        implements Parcelable.Creator
{

    public PlacesParamsCreator()
    {
    }

    public PlacesParams readParams(Parcel parcel)
    {
        String s = null;
        int k = 0;
        // j marks where this object's fields end; any following data in the parcel starts after
        // it.
        int j = ParcelReader.readObjectHeader(parcel);
        String s1 = null;
        String s2 = null;
        String s3 = null;
        String s4 = null;
        int l = 0;
        while (parcel.dataPosition() < j) 
        {
            int i = ParcelReader.readFieldHeader(parcel);
            switch (ParcelReader.getFieldId(i))
            {
            case 2: // '\002'
                s = ParcelReader.readString(parcel, i);
                break;

            case 3: // '\003'
                s1 = ParcelReader.readString(parcel, i);
                break;

            case 4: // '\004'
                s2 = ParcelReader.readString(parcel, i);
                break;

            case 5: // '\005'
                s3 = ParcelReader.readString(parcel, i);
                break;

            case 6: // '\006'
                l = ParcelReader.readInt(parcel, i);
                break;

            case 1: // '\001'
                s4 = ParcelReader.readString(parcel, i);
                break;

            case 1000: 
                k = ParcelReader.readInt(parcel, i);
                break;

            default:
                ParcelReader.skipField(parcel, i);
                break;
            }
        }
        if (parcel.dataPosition() != j)
        {
            throw new ParcelReader.ParcelReadException((new StringBuilder()).append("Overread allowed size end=").append(j).toString(), parcel);
        } else
        {
            // Arguments are ordered by id: 1000, 1, 2, 3, 4, 5, 6, which is why s4 (id 1) comes
            // before s (id 2).
            return new PlacesParams(k, s4, s, s1, s2, s3, l);
        }
    }

    public PlacesParams[] newParamsArray(int i)
    {
        return new PlacesParams[i];
    }

    /**
     * The flags argument i is accepted but unused, since every value written is a string or an
     * int.
     */
    public static void writeToParcel(PlacesParams placesparams, Parcel parcel, int i)
    {
        int i1 = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeString(parcel, 1, placesparams.ˎ, false);
        ParcelWriter.writeInt(parcel, 1000, placesparams.ॱ);
        ParcelWriter.writeString(parcel, 2, placesparams.ˋ, false);
        ParcelWriter.writeString(parcel, 3, placesparams.ˏ, false);
        ParcelWriter.writeString(parcel, 4, placesparams.ˊॱ, false);
        ParcelWriter.writeString(parcel, 5, placesparams.ʽ, false);
        ParcelWriter.writeInt(parcel, 6, placesparams.ᐝ);
        ParcelWriter.finishObjectHeader(parcel, i1);
    }

    @Override
    public Object createFromParcel(Parcel parcel)
    {
        return readParams(parcel);
    }

    @Override
    public Object[] newArray(int i)
    {
        return newParamsArray(i);
    }
}
