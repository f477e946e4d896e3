/*
 * Converts HereContent to and from a Parcel as a tagged object: a string at id 1, a typed list at
 * id 2 and the version at id 1000. Each element of the list is decoded with
 * HereContent.Action.CREATOR, so the nested actions go through the same header and field loop
 * inside this object's bounds.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.places.personalized.HereContent;

import java.util.ArrayList;

public class HereContentCreator implements Parcelable.Creator<HereContent>
{
    public static void writeToParcel(HereContent content, Parcel parcel, int flags)
    {
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeString(parcel, 1, content.ˊ(), false);
        ParcelWriter.writeInt(parcel, 1000, content.ˊ);
        // The list is written as typed elements. The reader must use the matching typed-list read
        // with the element creator.
        ParcelWriter.writeTypedList(parcel, 2, content.ˏ(), false);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
    
    @Override
    public HereContent createFromParcel(Parcel parcel)
    {
        return parseHereContent(parcel);
    }
    
    @Override
    public HereContent[] newArray(int size)
    {
        return newHereContentArray(size);
    }
    
    public HereContent[] newHereContentArray(int size)
    {
        return new HereContent[size];
    }
    
    public HereContent parseHereContent(Parcel parcel)
    {
        int end = ParcelReader.readHeader(parcel);
        String data = null;
        // Raw ArrayList that takes what readTypedList returns. It stays null when field 2 is
        // absent.
        ArrayList actions = null;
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
                data = ParcelReader.readString(parcel, header);
                break;
            case 2: 
                actions = ParcelReader.readTypedList(parcel, header, HereContent.Action.CREATOR);
                break;
            case 1000: 
                versionCode = ParcelReader.readInt(parcel, header);
            }
        }
        // The nested list read must end inside this object. A position past end here means the
        // data overran, and the parse fails.
        if (parcel.dataPosition() != end) {
            throw new ParcelReader.ParcelReadException("Overread allowed size end=" + end, parcel);
        }
        return new HereContent(versionCode, data, actions);
    }
}
