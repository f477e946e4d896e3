/*
 * Reads and writes PlaceLikelihoodEntity in the same tagged-field parcel format: field 1 holds the
 * nested PlaceImpl, field 2 the likelihood float and field 1000 an int. Missing fields leave the
 * place null and the numbers zero, unknown ids are skipped, and reading past the object's end
 * throws ParcelReadException.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.places.internal.PlaceImpl;
import com.google.android.gms.location.places.internal.PlaceLikelihoodEntity;

public class PlaceLikelihoodEntityCreator
        implements Parcelable.Creator
{

    public PlaceLikelihoodEntityCreator()
    {
    }

    public PlaceLikelihoodEntity readEntity(Parcel parcel)
    {
        float f = 0.0F;
        int i = ParcelReader.readObjectHeader(parcel);
        int k = 0;
        PlaceImpl placeimpl = null;
        while (parcel.dataPosition() < i) 
        {
            int j = ParcelReader.readFieldHeader(parcel);
            switch (ParcelReader.getFieldId(j))
            {
            case 2: // '\002'
                f = ParcelReader.readFloat(parcel, j);
                break;

            case 1: // '\001'
                // The nested place is decoded by PlaceImpl.CREATOR, which consumes its own header
                // and fields before the loop continues.
                placeimpl = ParcelReader.readParcelable(parcel, j, PlaceImpl.CREATOR);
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
            // Constructor order is (field 1000, place, likelihood), not field id order.
            return new PlaceLikelihoodEntity(k, placeimpl, f);
        }
    }

    public PlaceLikelihoodEntity[] newEntityArray(int i)
    {
        return new PlaceLikelihoodEntity[i];
    }

    /**
     * Writes ids 1, 1000, then 2; the order is free because the reader dispatches on id.
     */
    public static void writeToParcel(PlaceLikelihoodEntity placelikelihoodentity, Parcel parcel, int i)
    {
        int i1 = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeParcelable(parcel, 1, placelikelihoodentity.ˊ, i, false);
        ParcelWriter.writeInt(parcel, 1000, placelikelihoodentity.ˋ);
        ParcelWriter.writeFloat(parcel, 2, placelikelihoodentity.ˎ);
        ParcelWriter.finishObjectHeader(parcel, i1);
    }

    @Override
    public Object createFromParcel(Parcel parcel)
    {
        return readEntity(parcel);
    }

    @Override
    public Object[] newArray(int i)
    {
        return newEntityArray(i);
    }
}
