/*
 * Converts HereContent.Action to and from a Parcel as a tagged object. The object opens with a
 * header, then carries fields keyed by id: 1 and 2 for two strings and 1000 for the version int.
 * The header is finished last. On read, parseAction loops field by field until the end position
 * the header gives, so fields may arrive in any order and unknown ids are skipped.
 * createFromParcel and newArray just delegate to the named helpers.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.places.personalized.HereContent;

public class ActionCreator implements Parcelable.Creator<HereContent.Action>
{
    public static void writeToParcel(HereContent.Action action, Parcel parcel, int flags)
    {
        // The start position must reach finishObjectHeader after the last field. The ids written
        // here must match the case labels in parseAction, or a round trip loses that field.
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeString(parcel, 1, action.ˋ(), false);
        ParcelWriter.writeInt(parcel, 1000, action.ॱ);
        ParcelWriter.writeString(parcel, 2, action.ˏ(), false);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
    
    @Override
    public HereContent.Action createFromParcel(Parcel parcel)
    {
        return parseAction(parcel);
    }
    
    @Override
    public HereContent.Action[] newArray(int size)
    {
        return newActionArray(size);
    }
    
    public HereContent.Action parseAction(Parcel parcel)
    {
        int end = ParcelReader.readHeader(parcel);
        String name = null;
        String description = null;
        // A field absent from the parcel keeps its default here: null for the strings and 0 for
        // the version.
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
                description = ParcelReader.readString(parcel, header);
                break;
            case 1000: 
                versionCode = ParcelReader.readInt(parcel, header);
            }
        }
        // The loop exits once the position reaches end, so any other value means a field read ran
        // past the object's bounds. Parsing fails rather than returning an object built from
        // foreign bytes.
        if (parcel.dataPosition() != end) {
            throw new ParcelReader.ParcelReadException("Overread allowed size end=" + end, parcel);
        }
        return new HereContent.Action(versionCode, name, description);
    }
    
    public HereContent.Action[] newActionArray(int size)
    {
        return new HereContent.Action[size];
    }
}
