/*
 * Converts AutocompletePredictionEntity.SubstringEntity to and from a Parcel as a tagged object
 * with three ints: ids 1 and 2 plus the version at 1000. parseSubstringEntity reads the fields in
 * any order, skips unknown ids and checks it ended exactly at the header's end before building the
 * entity.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.places.internal.AutocompletePredictionEntity;

public class SubstringEntityCreator
    implements Parcelable.Creator<AutocompletePredictionEntity.SubstringEntity>
{
    public static void writeToParcel(AutocompletePredictionEntity.SubstringEntity entity, Parcel parcel, int flags)
    {
        int start = ParcelWriter.beginObjectHeader(parcel);
        // Id 1 is written from ˋ and id 2 from ˎ, and the reader takes them back as the start and
        // end index.
        ParcelWriter.writeInt(parcel, 1, entity.ˋ);
        ParcelWriter.writeInt(parcel, 1000, entity.ˏ);
        ParcelWriter.writeInt(parcel, 2, entity.ˎ);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
    
    @Override
    public AutocompletePredictionEntity.SubstringEntity createFromParcel(Parcel parcel)
    {
        return parseSubstringEntity(parcel);
    }
    
    @Override
    public AutocompletePredictionEntity.SubstringEntity[] newArray(int size)
    {
        return newSubstringEntityArray(size);
    }
    
    public AutocompletePredictionEntity.SubstringEntity[] newSubstringEntityArray(int size)
    {
        return new AutocompletePredictionEntity.SubstringEntity[size];
    }
    
    public AutocompletePredictionEntity.SubstringEntity parseSubstringEntity(Parcel parcel)
    {
        int end = ParcelReader.readHeader(parcel);
        // Both indexes default to 0, so a parcel with neither field gives an entity spanning 0 to
        // 0.
        int endIndex = 0;
        int startIndex = 0;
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
                startIndex = ParcelReader.readInt(parcel, header);
                break;
            case 2: 
                endIndex = ParcelReader.readInt(parcel, header);
                break;
            case 1000: 
                versionCode = ParcelReader.readInt(parcel, header);
            }
        }
        // A position past end means a field read overran this object, so it throws instead of
        // returning an entity.
        if (parcel.dataPosition() != end) {
            throw new ParcelReader.ParcelReadException("Overread allowed size end=" + end, parcel);
        }
        // Arguments go in the order version, start index (id 1), end index (id 2).
        return new AutocompletePredictionEntity.SubstringEntity(versionCode, startIndex, endIndex);
    }
}
