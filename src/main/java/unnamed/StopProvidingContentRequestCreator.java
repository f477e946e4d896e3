/*
 * Converts StopProvidingContentRequest to and from the tagged Parcel layout. The layout holds the
 * int ˊ under id 1, the long ˏ under id 2, and the binder from ˎ() under id 3, which is read back
 * with readStrongBinder. The reader loops over headers up to the object's end offset. Missing ids
 * keep 0, 0L and null, and unknown ids are skipped.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.sharing.internal.StopProvidingContentRequest;

public class StopProvidingContentRequestCreator
    implements Parcelable.Creator
{

    public StopProvidingContentRequestCreator()
    {
    }

    public static void writeToParcel(StopProvidingContentRequest stopprovidingcontentrequest, Parcel parcel, int flags)
    {
        int j = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, stopprovidingcontentrequest.ˊ);
        // A long field must be read back with readLong; reading it as an int would misalign every
        // later field.
        ParcelWriter.writeLong(parcel, 2, stopprovidingcontentrequest.ˏ);
        ParcelWriter.writeIBinder(parcel, 3, stopprovidingcontentrequest.ˎ(), false);
        ParcelWriter.finishObjectHeader(parcel, j);
    }

    @Override
    public Object createFromParcel(Parcel parcel)
    {
        return readFromParcel(parcel);
    }

    public StopProvidingContentRequest readFromParcel(Parcel parcel)
    {
        IBinder ibinder = null;
        int j = ParcelReader.readObjectHeader(parcel);
        int k = 0;
        long l = 0L;
        while(parcel.dataPosition() < j) 
        {
            int i1 = ParcelReader.readHeader(parcel);
            switch(ParcelReader.getFieldId(i1))
            {
            case 1: // '\001'
                k = ParcelReader.readInt(parcel, i1);
                break;

            case 2: // '\002'
                // The type of each id must match on both sides; here id 2 is the only long.
                l = ParcelReader.readLong(parcel, i1);
                break;

            case 3: // '\003'
                ibinder = ParcelReader.readStrongBinder(parcel, i1);
                break;

            default:
                ParcelReader.skipUnknownField(parcel, i1);
                break;
            }
        }
        // If the position is not exactly j, reading fails with ParcelOverreadException; otherwise
        // the constructor receives the values for ids 1, 2 and 3 in that order.
        if(parcel.dataPosition() != j)
            throw new ParcelReader.ParcelOverreadException((new StringBuilder()).append("Overread allowed size end=").append(j).toString(), parcel);
        else
            return new StopProvidingContentRequest(k, l, ibinder);
    }

    public StopProvidingContentRequest[] createArray(int i)
    {
        return new StopProvidingContentRequest[i];
    }

    @Override
    public Object[] newArray(int i)
    {
        return createArray(i);
    }
}
