/*
 * Serializes PlaceLocalization to and from a Parcel with the tagged-field scheme: ids 1 to 4 are
 * strings, id 5 is a string list and id 1000 an int. Reading walks field headers up to the
 * recorded end and skips unknown ids. It throws ParcelReadException if a field overran that end,
 * and absent fields stay null or zero.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.places.internal.PlaceLocalization;

import java.util.ArrayList;

public class PlaceLocalizationCreator
        implements Parcelable.Creator
{

    public PlaceLocalizationCreator()
    {
    }

    public PlaceLocalization readLocalization(Parcel parcel)
    {
        int i = ParcelReader.readObjectHeader(parcel);
        int k = 0;
        String s = null;
        String s1 = null;
        String s2 = null;
        String s3 = null;
        ArrayList<String> arraylist = null;
        while (parcel.dataPosition() < i) 
        {
            int j = ParcelReader.readFieldHeader(parcel);
            // Each id maps to one local: 1 to s, 2 to s3, 3 to s2, 4 to s1 and 5 to arraylist.
            switch (ParcelReader.getFieldId(j))
            {
            case 2: // '\002'
                s3 = ParcelReader.readString(parcel, j);
                break;

            case 3: // '\003'
                s2 = ParcelReader.readString(parcel, j);
                break;

            case 4: // '\004'
                s1 = ParcelReader.readString(parcel, j);
                break;

            case 5: // '\005'
                arraylist = ParcelReader.readStringList(parcel, j);
                break;

            case 1: // '\001'
                s = ParcelReader.readString(parcel, j);
                break;

            case 1000: 
                k = ParcelReader.readInt(parcel, j);
                break;

            default:
                ParcelReader.skipField(parcel, j);
                break;
            }
        }
        if (parcel.dataPosition() != i)
        {
            throw new ParcelReader.ParcelReadException((new StringBuilder()).append("Overread allowed size end=").append(i).toString(), parcel);
        } else
        {
            // Arguments follow id order 1000, 1, 2, 3, 4, 5; s3, s2 and s1 hold ids 2, 3 and 4,
            // which is why they appear reversed by name.
            return new PlaceLocalization(k, s, s3, s2, s1, arraylist);
        }
    }

    public PlaceLocalization[] newLocalizationArray(int i)
    {
        return new PlaceLocalization[i];
    }

    /**
     * Writes ids 1, 1000, 2, 3, 4, 5 from the object's fields. Changing an id here without also
     * changing readLocalization would put values into the wrong constructor slots when read back.
     */
    public static void writeToParcel(PlaceLocalization placelocalization, Parcel parcel, int i)
    {
        int i1 = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeString(parcel, 1, placelocalization.ˏ, false);
        ParcelWriter.writeInt(parcel, 1000, placelocalization.ˎ);
        ParcelWriter.writeString(parcel, 2, placelocalization.ॱ, false);
        ParcelWriter.writeString(parcel, 3, placelocalization.ˊ, false);
        ParcelWriter.writeString(parcel, 4, placelocalization.ˋ, false);
        ParcelWriter.writeStringList(parcel, 5, placelocalization.ᐝ, false);
        ParcelWriter.finishObjectHeader(parcel, i1);
    }

    @Override
    public Object createFromParcel(Parcel parcel)
    {
        return readLocalization(parcel);
    }

    @Override
    public Object[] newArray(int i)
    {
        return newLocalizationArray(i);
    }
}
