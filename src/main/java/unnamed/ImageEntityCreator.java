/*
 * Converts image entities to and from a Parcel in a numbered-field layout. Field 1 is an int and
 * field 2 a string. writeImageEntity emits only the fields whose numbers are in the entity's
 * integer set, and readImageEntity rebuilds that set from the numbers it actually finds. An entity
 * read back and written again therefore emits the same fields it arrived with.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.plus.internal.model.people.PersonEntity;

import java.util.HashSet;
import java.util.Set;

public class ImageEntityCreator
        implements Parcelable.Creator<PersonEntity.ImageEntity>
{
    /**
     * Every field must be written between beginObjectHeader and finishObjectHeader, and the value
     * the first call returns is handed to the second.
     */
    public static void writeImageEntity(PersonEntity.ImageEntity imageEntity, Parcel parcel, int flags) {
        int tmp = ParcelWriter.beginObjectHeader(parcel);
        Set<Integer> set = imageEntity.ˎ;
        if (set.contains(1)) {
            ParcelWriter.writeInt(parcel, 1, imageEntity.ˏ);
        }
        if (set.contains(2)) {
            ParcelWriter.writeString(parcel, 2, imageEntity.ˋ, true);
        }
        ParcelWriter.finishObjectHeader(parcel, tmp);
    }

    @Override
    public PersonEntity.ImageEntity createFromParcel(Parcel parcel) {
        return readImageEntity(parcel);
    }

    @Override
    public PersonEntity.ImageEntity[] newArray(int size) {
        return newImageEntityArray(size);
    }

    public PersonEntity.ImageEntity[] newImageEntityArray(int size) {
        return new PersonEntity.ImageEntity[size];
    }

    public PersonEntity.ImageEntity readImageEntity(Parcel in) {

        // i is the end offset of this object, and fields are read until the position reaches it;
        // numbers other than 1 and 2 are skipped so extra fields don't stop the read.
        int i = ParcelReader.validateObjectHeader(in);
        Set<Integer> integers = new HashSet<>();
        int url = 0;
        String value = null;
        while (in.dataPosition() < i) {
            int fieldId = ParcelReader.readHeader(in);
            switch (ParcelReader.getFieldId(fieldId)) {
                default:
                    ParcelReader.skipUnknownField(in, fieldId);
                    break;

                case 1:
                    url = ParcelReader.readInt(in, fieldId);
                    integers.add(Integer.valueOf(1));
                    break;

                case 2:
                    value = ParcelReader.readString(in, fieldId);
                    integers.add(Integer.valueOf(2));
                    break;
            }
        }
        // The loop only exits at or past i, so ending past it raises ParcelOverreadException
        // instead of returning an entity; for example, a last field leaving the position at 124
        // when i is 120.
        if (in.dataPosition() != i) {
            throw new ParcelReader.ParcelOverreadException((new StringBuilder()).append("Overread allowed size end=").append(i).toString(), in);
        } else {
            return new PersonEntity.ImageEntity(integers, url, value);
        }
    }
}
