/*
 * Converts URL entities to and from a Parcel with five numbered fields: ints at 1, 3 and 6 and
 * strings at 4 and 5; number 2 is not used. A field is written only when its number is in the
 * entity's integer set, and the reader rebuilds that set from the numbers it meets. Absent fields
 * therefore come back as 0 or null and stay absent when written again.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.plus.internal.model.people.PersonEntity;

import java.util.HashSet;
import java.util.Set;

public class UrlsEntityCreator
        implements Parcelable.Creator<PersonEntity.UrlsEntity>
{
    public static void writeUrlsEntity(PersonEntity.UrlsEntity urlsEntity, Parcel parcel, int flags) {
        int tmp = ParcelWriter.beginObjectHeader(parcel);
        Set<Integer> set = urlsEntity.ˎ;
        if (set.contains(1)) {
            ParcelWriter.writeInt(parcel, 1, urlsEntity.ॱ);
        }
        if (set.contains(3)) {
            // Field 3 comes from the accessor ᐝ() instead of a field read directly, unlike the
            // other four.
            ParcelWriter.writeInt(parcel, 3, urlsEntity.ᐝ());
        }
        if (set.contains(4)) {
            ParcelWriter.writeString(parcel, 4, urlsEntity.ˊ, true);
        }
        if (set.contains(5)) {
            ParcelWriter.writeString(parcel, 5, urlsEntity.ˋ, true);
        }
        if (set.contains(6)) {
            ParcelWriter.writeInt(parcel, 6, urlsEntity.ˏ);
        }
        ParcelWriter.finishObjectHeader(parcel, tmp);
    }

    @Override
    public PersonEntity.UrlsEntity createFromParcel(Parcel parcel) {
        return readUrlsEntity(parcel);
    }

    @Override
    public PersonEntity.UrlsEntity[] newArray(int size) {
        return newUrlsEntityArray(size);
    }

    public PersonEntity.UrlsEntity[] newUrlsEntityArray(int size) {
        return new PersonEntity.UrlsEntity[size];
    }

    public PersonEntity.UrlsEntity readUrlsEntity(Parcel in) {

        // i is this object's end offset, and the loop reads fields until the position reaches it.
        int i = ParcelReader.validateObjectHeader(in);
        Set<Integer> integers = new HashSet<>();
        String value = null;
        String label = null;
        int type = 0, rank = 0;
        int primary = 0;
        while (in.dataPosition() < i) {
            int fieldId = ParcelReader.readHeader(in);
            switch (ParcelReader.getFieldId(fieldId)) {
                default:
                    // A field numbered 2, or any number other than 1, 3, 4, 5 and 6, is skipped
                    // here without entering the set.
                    ParcelReader.skipUnknownField(in, fieldId);
                    break;

                case 1:
                    primary = ParcelReader.readInt(in, fieldId);
                    integers.add(Integer.valueOf(1));
                    break;

                case 3:
                    type = ParcelReader.readInt(in, fieldId);
                    integers.add(Integer.valueOf(3));
                    break;

                case 4:
                    value = ParcelReader.readString(in, fieldId);
                    integers.add(Integer.valueOf(4));
                    break;

                case 5:
                    label = ParcelReader.readString(in, fieldId);
                    integers.add(Integer.valueOf(5));
                    break;

                case 6:
                    rank = ParcelReader.readInt(in, fieldId);
                    integers.add(Integer.valueOf(6));
                    break;
            }
        }
        // Passing i, say a last field leaving the position at 164 when i is 160, raises
        // ParcelOverreadException.
        if (in.dataPosition() != i) {
            throw new ParcelReader.ParcelOverreadException((new StringBuilder()).append("Overread allowed size end=").append(i).toString(), in);
        } else {
            // Constructor order is the set, then field 1, field 5, field 6, field 4 and field 3,
            // not field-number order, so each value must be placed by matching this order.
            return new PersonEntity.UrlsEntity(integers, primary, label, rank, value, type);
        }
    }
}
