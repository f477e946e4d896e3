/*
 * Serializes ViewableItem as a tagged Parcel object with an int under id 1 and a String array
 * under id 2. It rebuilds the item by reading field headers until the end offset recorded in the
 * object header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.sharing.ViewableItem;

public class ViewableItemCreator
    implements Parcelable.Creator
{

    public ViewableItemCreator()
    {
    }

    public static void writeToParcel(ViewableItem viewableitem, Parcel parcel, int i)
    {
        int j = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, viewableitem.ˏ());
        // The array comes from ˋ() and is stored as one field, so its length travels with it.
        ParcelWriter.writeStringArray(parcel, 2, viewableitem.ˋ(), false);
        ParcelWriter.finishObjectHeader(parcel, j);
    }

    public ViewableItem readFromParcel(Parcel parcel)
    {
        int i = ParcelReader.readObjectHeader(parcel);
        int j = 0;
        String as[] = null;
        while(parcel.dataPosition() < i) 
        {
            int k = ParcelReader.readHeader(parcel);
            switch(ParcelReader.getFieldId(k))
            {
            case 1: // '\001'
                j = ParcelReader.readInt(parcel, k);
                break;

            // Without an id-2 field, the item is built with a null array rather than an empty one.
            case 2: // '\002'
                as = ParcelReader.readStringArray(parcel, k);
                break;

            default:
                ParcelReader.skipUnknownField(parcel, k);
                break;
            }
        }
        // The exact-position check turns any read that runs past i into ParcelOverreadException.
        if(parcel.dataPosition() != i)
            throw new ParcelReader.ParcelOverreadException((new StringBuilder()).append("Overread allowed size end=").append(i).toString(), parcel);
        else
            return new ViewableItem(j, as);
    }

    /**
     * Only allocates the array; every slot stays null until the caller fills it.
     */
    public ViewableItem[] createArray(int i)
    {
        return new ViewableItem[i];
    }

    @Override
    public Object createFromParcel(Parcel parcel)
    {
        return readFromParcel(parcel);
    }

    @Override
    public Object[] newArray(int i)
    {
        return createArray(i);
    }
}
