/*
 * Serializes SharedContent to the tagged Parcel layout and back. The layout holds an int under id
 * 1, a String under id 3, and typed arrays of ViewableItem under id 8 and of LocalContent under id
 * 9. Ids 2 and 4 to 7 are never written, and the reader skips them if they appear. Array elements
 * are written with the caller's flags and rebuilt through each element type's CREATOR.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.sharing.LocalContent;
import com.google.android.gms.nearby.sharing.SharedContent;
import com.google.android.gms.nearby.sharing.ViewableItem;

public class SharedContentCreator
    implements Parcelable.Creator
{

    public SharedContentCreator()
    {
    }

    public static void writeToParcel(SharedContent sharedcontent, Parcel parcel, int flags)
    {
        int j = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, sharedcontent.ˏ());
        ParcelWriter.writeString(parcel, 3, sharedcontent.ॱ(), false);
        // The caller's flags are passed on, so each array element is written with the same flags
        // as the outer object.
        ParcelWriter.writeTypedArray(parcel, 8, sharedcontent.ˎ(), flags, false);
        ParcelWriter.writeTypedArray(parcel, 9, sharedcontent.ˋ(), flags, false);
        ParcelWriter.finishObjectHeader(parcel, j);
    }

    @Override
    public Object createFromParcel(Parcel parcel)
    {
        return readFromParcel(parcel);
    }

    public SharedContent readFromParcel(Parcel parcel)
    {
        LocalContent alocalcontent[] = null;
        int j = ParcelReader.readObjectHeader(parcel);
        int k = 0;
        String s = null;
        ViewableItem aviewableitem[] = null;
        // Each case consumes exactly its field's bytes; for example, an id-8 field becomes a
        // ViewableItem array through ViewableItem.CREATOR.
        while(parcel.dataPosition() < j) 
        {
            int l = ParcelReader.readHeader(parcel);
            switch(ParcelReader.getFieldId(l))
            {
            case 1: // '\001'
                k = ParcelReader.readInt(parcel, l);
                break;

            case 3: // '\003'
                s = ParcelReader.readString(parcel, l);
                break;

            case 8: // '\b'
                aviewableitem = ParcelReader.createTypedArray(parcel, l, ViewableItem.CREATOR);
                break;

            case 9: // '\t'
                alocalcontent = ParcelReader.createTypedArray(parcel, l, LocalContent.CREATOR);
                break;

            // Unknown ids are skipped by length, and missing ids leave their values at 0 or null.
            default:
                ParcelReader.skipUnknownField(parcel, l);
                break;
            }
        }
        // A read ending past j fails with ParcelOverreadException; otherwise the constructor
        // receives the values for ids 1, 3, 8 and 9 in that order.
        if(parcel.dataPosition() != j)
            throw new ParcelReader.ParcelOverreadException((new StringBuilder()).append("Overread allowed size end=").append(j).toString(), parcel);
        else
            return new SharedContent(k, s, aviewableitem, alocalcontent);
    }

    public SharedContent[] createArray(int i)
    {
        return new SharedContent[i];
    }

    @Override
    public Object[] newArray(int i)
    {
        return createArray(i);
    }
}
