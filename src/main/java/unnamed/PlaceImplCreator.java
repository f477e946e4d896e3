/*
 * Converts PlaceImpl objects to and from a Parcel in a tagged-field format, where each value is
 * stored under a numeric field id inside an object header. Reading loops over field headers until
 * the recorded end and dispatches on the id. Fields absent from the parcel keep their Java
 * defaults (null, 0, false), and unknown ids are skipped. createFromParcel and newArray adapt the
 * typed methods to the untyped Parcelable.Creator interface.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.places.internal.PlaceImpl;
import com.google.android.gms.location.places.internal.PlaceLocalization;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;

public class PlaceImplCreator
        implements Parcelable.Creator
{

    public PlaceImplCreator()
    {
    }

    public PlaceImpl readPlaceImpl(Parcel parcel)
    {
        String s = null;
        int k = 0;
        // j is the end position of this object's data; the loop below must stop exactly there.
        int j = ParcelReader.readObjectHeader(parcel);
        String s1 = null;
        long l = 0L;
        String s3 = null;
        boolean flag1 = false;
        boolean flag = false;
        ArrayList<Integer> arraylist1 = null;
        ArrayList<String> arraylist = null;
        LatLngBounds latlngbounds = null;
        String s4 = null;
        String s2 = null;
        float f = 0.0F;
        LatLng latlng = null;
        PlaceLocalization localization = null;
        Uri uri = null;
        Bundle bundle = null;
        String s5 = null;
        float f1 = 0.0F;
        int k1 = 0;
        ArrayList<Integer> arraylist2 = null;
        // Field order in the parcel does not matter because each header carries its id; a repeated
        // id simply overwrites the earlier value.
        while (parcel.dataPosition() < j) 
        {
            int i1 = ParcelReader.readFieldHeader(parcel);
            switch (ParcelReader.getFieldId(i1))
            {
            case 2: // '\002'
                bundle = ParcelReader.readBundle(parcel, i1);
                break;

            case 3: // '\003'
                localization = ParcelReader.readParcelable(parcel, i1, PlaceLocalization.CREATOR);
                break;

            case 4: // '\004'
                latlng = ParcelReader.readParcelable(parcel, i1, LatLng.CREATOR);
                break;

            case 5: // '\005'
                f = ParcelReader.readFloat(parcel, i1);
                break;

            case 6: // '\006'
                latlngbounds = ParcelReader.readParcelable(parcel, i1, LatLngBounds.CREATOR);
                break;

            case 7: // '\007'
                s5 = ParcelReader.readString(parcel, i1);
                break;

            case 8: // '\b'
                uri = ParcelReader.readParcelable(parcel, i1, Uri.CREATOR);
                break;

            case 9: // '\t'
                flag = ParcelReader.readBoolean(parcel, i1);
                break;

            case 10: // '\n'
                f1 = ParcelReader.readFloat(parcel, i1);
                break;

            case 11: // '\013'
                k1 = ParcelReader.readInt(parcel, i1);
                break;

            case 12: // '\f'
                l = ParcelReader.readLong(parcel, i1);
                break;

            case 13: // '\r'
                arraylist1 = ParcelReader.readIntegerList(parcel, i1);
                break;

            case 14: // '\016'
                s3 = ParcelReader.readString(parcel, i1);
                break;

            case 15: // '\017'
                s4 = ParcelReader.readString(parcel, i1);
                break;

            case 16: // '\020'
                s2 = ParcelReader.readString(parcel, i1);
                break;

            case 17: // '\021'
                arraylist = ParcelReader.readStringList(parcel, i1);
                break;

            case 18: // '\022'
                flag1 = ParcelReader.readBoolean(parcel, i1);
                break;

            case 19: // '\023'
                s1 = ParcelReader.readString(parcel, i1);
                break;

            case 20: // '\024'
                arraylist2 = ParcelReader.readIntegerList(parcel, i1);
                break;

            case 1: // '\001'
                s = ParcelReader.readString(parcel, i1);
                break;

            // Field 1000 is read as an int and becomes the first PlaceImpl constructor argument.
            case 1000: 
                k = ParcelReader.readInt(parcel, i1);
                break;

            // Unknown ids are skipped as a whole field, so the cursor lands on the next field
            // header.
            default:
                ParcelReader.skipField(parcel, i1);
                break;
            }
        }
        // The loop only exits at or past j, so a mismatch means a field's payload ran beyond the
        // object's declared end; this is reported as a ParcelReadException instead of returning a
        // partial object.
        if (parcel.dataPosition() != j)
        {
            throw new ParcelReader.ParcelReadException((new StringBuilder()).append("Overread allowed size end=").append(j).toString(), parcel);
        } else
        {
            // Argument order differs from field id order. For example, field 20 (arraylist2) is
            // the third argument and field 13 (arraylist1) the fourth, so keep reader, writer and
            // constructor in step when adding fields.
            return new PlaceImpl(k, s, arraylist2, arraylist1, bundle, s1, s3, s4, s2, arraylist, latlng, f, latlngbounds, s5, uri, flag, f1, k1, l, flag1, localization);
        }
    }

    public PlaceImpl[] newPlaceImplArray(int i)
    {
        return new PlaceImpl[i];
    }

    /**
     * Writes each value under the same id that readPlaceImpl switches on; nested parcelables
     * receive the caller's flags i.
     */
    public static void writeToParcel(PlaceImpl placeimpl, Parcel parcel, int i)
    {
        // The position returned here is handed to finishObjectHeader after the last field, so
        // every field write must sit between these two calls.
        int i1 = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeString(parcel, 1, placeimpl.ˊ(), false);
        ParcelWriter.writeBundle(parcel, 2, placeimpl.ʾ(), false);
        ParcelWriter.writeParcelable(parcel, 3, placeimpl.ˈ(), i, false);
        ParcelWriter.writeParcelable(parcel, 4, placeimpl.ᐝ(), i, false);
        ParcelWriter.writeFloat(parcel, 5, placeimpl.ι());
        ParcelWriter.writeParcelable(parcel, 6, placeimpl.ʽ(), i, false);
        ParcelWriter.writeString(parcel, 7, placeimpl.ʼॱ(), false);
        ParcelWriter.writeParcelable(parcel, 8, placeimpl.ʻ(), i, false);
        ParcelWriter.writeBoolean(parcel, 9, placeimpl.ʿ());
        ParcelWriter.writeFloat(parcel, 10, placeimpl.ˋॱ());
        ParcelWriter.writeInt(parcel, 11, placeimpl.ͺ());
        ParcelWriter.writeLong(parcel, 12, placeimpl.ʽॱ());
        ParcelWriter.writeIntegerList(parcel, 13, placeimpl.ॱˊ(), false);
        ParcelWriter.writeString(parcel, 14, placeimpl.ॱˎ(), false);
        ParcelWriter.writeString(parcel, 15, placeimpl.ʻॱ(), false);
        // Writing id 17 before 16, and 1000 and 18 out of sequence, is fine since the reader
        // matches by id, not by position.
        ParcelWriter.writeStringList(parcel, 17, placeimpl.ᐝॱ(), false);
        ParcelWriter.writeString(parcel, 16, placeimpl.ॱᐝ(), false);
        ParcelWriter.writeInt(parcel, 1000, placeimpl.ʿˋ);
        ParcelWriter.writeString(parcel, 19, placeimpl.ˏॱ(), false);
        ParcelWriter.writeBoolean(parcel, 18, placeimpl.ʾˊ);
        ParcelWriter.writeIntegerList(parcel, 20, placeimpl.ˎ(), false);
        ParcelWriter.finishObjectHeader(parcel, i1);
    }

    /**
     * Untyped entry point for the Parcelable framework; delegates to readPlaceImpl.
     */
    @Override
    public Object createFromParcel(Parcel parcel)
    {
        return readPlaceImpl(parcel);
    }

    @Override
    public Object[] newArray(int i)
    {
        return newPlaceImplArray(i);
    }
}
