/*
 * Converts ParticipantResult to and from a parcel of numbered fields. The writer emits a string as
 * field 1, ints as fields 2 and 3, and another int as field 1000. The reader loops over field
 * headers up to the object's end, stores each value by id and skips unknown ids. It then requires
 * the position to equal end exactly before building the result with the version value first.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.games.multiplayer.ParticipantResult;

public class ParticipantResultCreator
  implements Parcelable.Creator<ParticipantResult>
{
  public static void writeToParcel(ParticipantResult result, Parcel parcel, int flags)
  {
    int start = ParcelWriter.beginObject(parcel);
    ParcelWriter.writeString(parcel, 1, result.ॱ(), false);
    // Write order does not matter to the reader, because fromParcel dispatches on field id and not
    // on position.
    ParcelWriter.writeInt(parcel, 1000, result.ˊ());
    ParcelWriter.writeInt(parcel, 2, result.ˋ());
    ParcelWriter.writeInt(parcel, 3, result.ˎ());
    ParcelWriter.finishObject(parcel, start);
  }

  @Override
  public ParticipantResult createFromParcel(Parcel parcel)
  {
    return fromParcel(parcel);
  }

  @Override
  public ParticipantResult[] newArray(int size)
  {
    return createArray(size);
  }

  public ParticipantResult fromParcel(Parcel parcel)
  {
    int end = ParcelReader.readObjectHeader(parcel);
    // Absent fields stay 0 or null; for example, a parcel holding only field 1 yields a result
    // with zeros for the version and both ints.
    int versionCode = 0;
    String string1 = null;
    int int2 = 0;
    int int3 = 0;
    while (parcel.dataPosition() < end)
    {
      int header = ParcelReader.readFieldHeader(parcel);
      switch (ParcelReader.getFieldId(header))
      {
      case 1:
        string1 = ParcelReader.readString(parcel, header);
        break;
      case 2:
        int2 = ParcelReader.readInt(parcel, header);
        break;
      case 3:
        int3 = ParcelReader.readInt(parcel, header);
        break;
      case 1000:
        versionCode = ParcelReader.readInt(parcel, header);
        break;
      default:
        // fields with an id not handled here are skipped
        ParcelReader.skipField(parcel, header);
        break;
      }
    }
    // Overreading past the declared end throws rather than returning a result built from another
    // object's bytes.
    if (parcel.dataPosition() != end)
    {
      throw new ParcelReader.ReadException("Overread allowed size end=" + end, parcel);
    }
    return new ParticipantResult(versionCode, string1, int2, int3);
  }

  public ParticipantResult[] createArray(int size)
  {
    return new ParticipantResult[size];
  }
}
