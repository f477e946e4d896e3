/*
 * Converts SnapshotMetadataEntity to and from a parcel of numbered fields. Field 1000 carries an
 * int that the reader passes as the first constructor argument. Fields 1, 2 and 5 are nested
 * parcelables that are read back through GameEntity.CREATOR, PlayerEntity.CREATOR and Uri.CREATOR.
 * The remaining ids carry strings, longs, a float and a boolean. fromParcel keeps a typed local
 * for each id and reads field headers until the declared end, skipping ids it does not handle.
 * After checking that it stopped exactly at end, it passes the locals to the constructor in
 * ascending field order.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.games.GameEntity;
import com.google.android.gms.games.PlayerEntity;
import com.google.android.gms.games.snapshot.SnapshotMetadataEntity;

public class SnapshotMetadataEntityCreator
  implements Parcelable.Creator<SnapshotMetadataEntity>
{
  public static void writeToParcel(SnapshotMetadataEntity entity, Parcel parcel, int flags)
  {
    int start = ParcelWriter.beginObject(parcel);
    // flags is passed on to every nested parcelable write.
    ParcelWriter.writeParcelable(parcel, 1, entity.ˏ(), flags, false);
    ParcelWriter.writeInt(parcel, 1000, entity.ʻॱ());
    ParcelWriter.writeParcelable(parcel, 2, entity.ˊ(), flags, false);
    ParcelWriter.writeString(parcel, 3, entity.ॱ(), false);
    // Field 4 is written by no call here, and the reader has no case for it.
    ParcelWriter.writeParcelable(parcel, 5, entity.ˋ(), flags, false);
    ParcelWriter.writeString(parcel, 6, entity.ˎ(), false);
    ParcelWriter.writeString(parcel, 7, entity.ᐝ(), false);
    ParcelWriter.writeString(parcel, 8, entity.ˏॱ(), false);
    ParcelWriter.writeLong(parcel, 9, entity.ͺ());
    ParcelWriter.writeLong(parcel, 10, entity.ˋॱ());
    ParcelWriter.writeFloat(parcel, 11, entity.ʻ());
    ParcelWriter.writeString(parcel, 12, entity.ʽ(), false);
    ParcelWriter.writeBoolean(parcel, 13, entity.ॱˊ());
    ParcelWriter.writeLong(parcel, 14, entity.ॱˋ());
    ParcelWriter.finishObject(parcel, start);
  }

  @Override
  public SnapshotMetadataEntity createFromParcel(Parcel parcel)
  {
    return fromParcel(parcel);
  }

  @Override
  public SnapshotMetadataEntity[] newArray(int size)
  {
    return createArray(size);
  }

  public SnapshotMetadataEntity fromParcel(Parcel parcel)
  {
    // end bounds the field loop, so nested parcelables and skipped fields must consume exactly
    // their own declared sizes.
    int end = ParcelReader.readObjectHeader(parcel);
    // Each local holds its field's default until that field is read: 0, 0L, 0.0F, false or null; a
    // parcel lacking field 11, for instance, gives 0.0F there.
    int versionCode = 0;
    GameEntity gameEntity = null;
    PlayerEntity playerEntity = null;
    String string3 = null;
    Uri uri = null;
    String string6 = null;
    String string7 = null;
    String string8 = null;
    long long9 = 0L;
    long long10 = 0L;
    float float11 = 0.0F;
    String string12 = null;
    boolean flag13 = false;
    long long14 = 0L;
    while (parcel.dataPosition() < end)
    {
      int header = ParcelReader.readFieldHeader(parcel);
      switch (ParcelReader.getFieldId(header))
      {
      case 1:
        // Each nested object is rebuilt by the CREATOR for its own type, so the reader must name
        // the same type the writer used.
        gameEntity = ParcelReader.readParcelable(parcel, header, GameEntity.CREATOR);
        break;
      case 2:
        playerEntity = ParcelReader.readParcelable(parcel, header, PlayerEntity.CREATOR);
        break;
      case 3:
        string3 = ParcelReader.readString(parcel, header);
        break;
      case 5:
        uri = ParcelReader.readParcelable(parcel, header, Uri.CREATOR);
        break;
      case 6:
        string6 = ParcelReader.readString(parcel, header);
        break;
      case 7:
        string7 = ParcelReader.readString(parcel, header);
        break;
      case 8:
        string8 = ParcelReader.readString(parcel, header);
        break;
      case 9:
        long9 = ParcelReader.readLong(parcel, header);
        break;
      case 10:
        long10 = ParcelReader.readLong(parcel, header);
        break;
      case 11:
        float11 = ParcelReader.readFloat(parcel, header);
        break;
      case 12:
        string12 = ParcelReader.readString(parcel, header);
        break;
      case 13:
        flag13 = ParcelReader.readBoolean(parcel, header);
        break;
      case 14:
        long14 = ParcelReader.readLong(parcel, header);
        break;
      case 1000:
        versionCode = ParcelReader.readInt(parcel, header);
        break;
      // This case also catches field 4 and any id added later, so older readers skip newer fields.
      default:
        // fields with an id not handled here are skipped
        ParcelReader.skipField(parcel, header);
        break;
      }
    }
    // Throws when the last field read ends past end, instead of building an entity from misaligned
    // data.
    if (parcel.dataPosition() != end)
    {
      throw new ParcelReader.ReadException("Overread allowed size end=" + end, parcel);
    }
    // The argument order here must match the constructor's parameter order, since many arguments
    // share a type and a swap would still compile.
    return new SnapshotMetadataEntity(versionCode, gameEntity, playerEntity, string3, uri, string6, string7, string8, long9, long10, float11, string12, flag13, long14);
  }

  public SnapshotMetadataEntity[] createArray(int size)
  {
    return new SnapshotMetadataEntity[size];
  }
}
