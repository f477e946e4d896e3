/*
 * Converts CountrySpecification to and from a parcel laid out as a bounded object of numbered
 * fields. writeToParcel writes field 1 (an int) and field 2 (a string) between beginObject and
 * finishObject. fromParcel reads the object header to learn where the object ends. It then reads
 * field headers until it reaches that position, dispatches on each field id and skips ids it does
 * not handle. Field ids must match on both sides for a value to survive the round trip.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.identity.intents.model.CountrySpecification;

public class CountrySpecificationCreator
  implements Parcelable.Creator<CountrySpecification>
{
  public static void writeToParcel(CountrySpecification specification, Parcel parcel, int flags)
  {
    int start = ParcelWriter.beginObject(parcel);
    ParcelWriter.writeInt(parcel, 1, specification.ˏ());
    ParcelWriter.writeString(parcel, 2, specification.ˋ, false);
    ParcelWriter.finishObject(parcel, start);
  }

  @Override
  public CountrySpecification createFromParcel(Parcel parcel)
  {
    return fromParcel(parcel);
  }

  @Override
  public CountrySpecification[] newArray(int size)
  {
    return createArray(size);
  }

  public CountrySpecification fromParcel(Parcel parcel)
  {
    // end is the parcel position just past this object, and the loop below stops there.
    int end = ParcelReader.readObjectHeader(parcel);
    // A field missing from the parcel keeps these defaults, 0 and null.
    int versionCode = 0;
    String countryCode = null;
    while (parcel.dataPosition() < end)
    {
      int header = ParcelReader.readFieldHeader(parcel);
      switch (ParcelReader.getFieldId(header))
      {
      case 1:
        versionCode = ParcelReader.readInt(parcel, header);
        break;
      case 2:
        countryCode = ParcelReader.readString(parcel, header);
        break;
      default:
        // fields with an id not handled here are skipped
        ParcelReader.skipField(parcel, header);
        break;
      }
    }
    // The loop must land exactly on end; a field that reads past it throws instead of returning a
    // partial object.
    if (parcel.dataPosition() != end)
    {
      throw new ParcelReader.ReadException("Overread allowed size end=" + end, parcel);
    }
    return new CountrySpecification(versionCode, countryCode);
  }

  public CountrySpecification[] createArray(int size)
  {
    return new CountrySpecification[size];
  }
}
