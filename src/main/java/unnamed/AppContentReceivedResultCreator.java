/*
 * Converts AppContentReceivedResult objects to and from the field-tagged Parcel layout written by
 * ParcelWriter and read by ParcelReader. writeToParcel wraps three fields in an object header:
 * ints under ids 1 and 3 and a Uri under id 2. It patches the header's length in at the end.
 * readFromParcel walks the same ids up to the recorded end and rebuilds the object, so both sides
 * must agree on each id and its type.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.sharing.AppContentReceivedResult;

public class AppContentReceivedResultCreator implements Parcelable.Creator
{

    public AppContentReceivedResultCreator()
    {
    }

    public static void writeToParcel(AppContentReceivedResult appContentReceivedResult, Parcel parcel, int i)
    {
        // The returned position goes to finishObjectHeader, so the header can record the final
        // size once all fields are written.
        int j = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, appContentReceivedResult.ˎ());
        ParcelWriter.writeParcelable(parcel, 2, appContentReceivedResult.ˏ(), i, false);
        ParcelWriter.writeInt(parcel, 3, appContentReceivedResult.ॱ());
        ParcelWriter.finishObjectHeader(parcel, j);
    }

    public AppContentReceivedResult readFromParcel(Parcel parcel)
    {
        int i = 0;
        int j = ParcelReader.readObjectHeader(parcel);
        Uri uri = null;
        int k = 0;
        // Fields may arrive in any order, and any field that is absent keeps its default of 0 or
        // null.
        while(parcel.dataPosition() < j) 
        {
            int l = ParcelReader.readHeader(parcel);
            switch(ParcelReader.getFieldId(l))
            {
            case 1: // '\001'
                k = ParcelReader.readInt(parcel, l);
                break;

            case 2: // '\002'
                uri = ParcelReader.readParcelable(parcel, l, Uri.CREATOR);
                break;

            case 3: // '\003'
                i = ParcelReader.readInt(parcel, l);
                break;

            default:
                ParcelReader.skipUnknownField(parcel, l);
                break;
            }
        }
        // A read that runs past the recorded end leaves the position beyond j, so the mismatch
        // raises ParcelOverreadException instead of returning a half-read object.
        if(parcel.dataPosition() != j)
            throw new ParcelReader.ParcelOverreadException((new StringBuilder()).append("Overread allowed size end=").append(j).toString(), parcel);
        else
            return new AppContentReceivedResult(k, uri, i);
    }

    public AppContentReceivedResult[] createArray(int i)
    {
        return new AppContentReceivedResult[i];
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
