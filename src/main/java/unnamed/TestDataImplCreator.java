/*
 * Serializes TestDataImpl as a tagged Parcel object with one string at id 1 and the version at id
 * 1000. The reader skips other ids and requires ending exactly at the header's end.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.places.personalized.internal.TestDataImpl;

public class TestDataImplCreator implements Parcelable.Creator<TestDataImpl>
{
    public static void writeToParcel(TestDataImpl testData, Parcel parcel, int flags)
    {
        // The start position must be passed to finishObjectHeader after both fields are written.
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeString(parcel, 1, testData.ˎ(), false);
        ParcelWriter.writeInt(parcel, 1000, testData.ॱ);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
    
    @Override
    public TestDataImpl createFromParcel(Parcel parcel)
    {
        return parseTestDataImpl(parcel);
    }
    
    @Override
    public TestDataImpl[] newArray(int size)
    {
        return newTestDataImplArray(size);
    }
    
    public TestDataImpl parseTestDataImpl(Parcel parcel)
    {
        int end = ParcelReader.readHeader(parcel);
        String value = null;
        // An absent field 1 leaves the value null, and an absent field 1000 leaves the version 0.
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
                value = ParcelReader.readString(parcel, header);
                break;
            case 1000: 
                versionCode = ParcelReader.readInt(parcel, header);
            }
        }
        // Going past end means a read crossed this object's bounds, so the parse fails.
        if (parcel.dataPosition() != end) {
            throw new ParcelReader.ParcelReadException("Overread allowed size end=" + end, parcel);
        }
        return new TestDataImpl(versionCode, value);
    }
    
    /**
     * Backs newArray and returns an all-null array of the requested size.
     */
    public TestDataImpl[] newTestDataImplArray(int size)
    {
        return new TestDataImpl[size];
    }
}
