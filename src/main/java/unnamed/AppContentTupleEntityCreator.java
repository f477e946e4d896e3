/*
 * Writes and reads AppContentTupleEntity through a Parcel as tagged fields: ids 1 and 2 hold two
 * strings and id 1000 holds the version code. Reading loops up to the object header's end
 * position, skips unknown ids and throws if a read runs past that end.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.games.appcontent.AppContentTupleEntity;

/**
 * Creator for AppContentTupleEntity.
 */
public class AppContentTupleEntityCreator implements Parcelable.Creator {
    /**
     * Ids written here must match the reader's cases: whatever is written under id 1 becomes the
     * name and id 2 becomes the value.
     */
    public static void writeToParcel(AppContentTupleEntity entity, Parcel outParcel, int flags) {
        int dataPos = ParcelWriter.beginObjectHeader(outParcel);
        ParcelWriter.writeString(outParcel, 1, entity.ˋ(), false);
        ParcelWriter.writeInt(outParcel, 1000, entity.ˎ());
        ParcelWriter.writeString(outParcel, 2, entity.ˏ(), false);
        ParcelWriter.finishObjectHeader(outParcel, dataPos);
    }

    @Override
    public Object createFromParcel(Parcel in) {
        return readFromParcel(in);
    }

    @Override
    public Object[] newArray(int size) {
        return newTypedArray(size);
    }

    public AppContentTupleEntity[] newTypedArray(int size) {
        return new AppContentTupleEntity[size];
    }

    public AppContentTupleEntity readFromParcel(Parcel inParcel) {
        int spec = ParcelReader.readObjectHeader(inParcel);
        String name = null;
        int versionCode = 0;
        String value = null;
        // Fields may arrive in any order; any that are absent keep their defaults, so an empty
        // object yields version 0 with a null name and value.
        while (inParcel.dataPosition() < spec) {
            int pos = ParcelReader.readFieldHeader(inParcel);
            switch(ParcelReader.getFieldId(pos)) {
                case 1:
                    name = ParcelReader.readString(inParcel, pos);
                    break;
                case 2:
                    value = ParcelReader.readString(inParcel, pos);
                    break;
                case 1000:
                    versionCode = ParcelReader.readInt(inParcel, pos);
                    break;
                default:
                    ParcelReader.skipUnknownField(inParcel, pos);
                    break;
            }
        }
        // Stopping anywhere but exactly on spec means the last field read past the object's end.
        if (inParcel.dataPosition() != spec) {
            throw new ParcelReader.ParcelOverreadException("Overread allowed size end=" + spec,
                    inParcel);
        }
        return new AppContentTupleEntity(versionCode, name, value);
    }
}
