/*
 * Converts name entities to and from a Parcel: field 1 is an int and fields 2 through 7 are
 * strings, each written only when its number is in the entity's integer set. The reader walks the
 * object's fields in any order up to the end offset and records each number it sees in a fresh
 * set. It passes that set with the seven values to the NameEntity constructor. Fields absent from
 * the parcel stay null or 0 and are left out again on the next write.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.plus.internal.model.people.PersonEntity;

import java.util.HashSet;
import java.util.Set;

public class NameEntityCreator
        implements Parcelable.Creator<PersonEntity.NameEntity>
{
    /**
     * Fields go out in ascending number between beginObjectHeader and finishObjectHeader, but the
     * reader switches on the number and does not depend on that order.
     */
    public static void writeNameEntity(PersonEntity.NameEntity nameEntity, Parcel parcel, int flags) {
        int tmp = ParcelWriter.beginObjectHeader(parcel);
        Set<Integer> set = nameEntity.ॱ;
        if (set.contains(1)) {
            ParcelWriter.writeInt(parcel, 1, nameEntity.ˊ);
        }
        if (set.contains(2)) {
            ParcelWriter.writeString(parcel, 2, nameEntity.ˎ, true);
        }
        if (set.contains(3)) {
            ParcelWriter.writeString(parcel, 3, nameEntity.ˏ, true);
        }
        if (set.contains(4)) {
            ParcelWriter.writeString(parcel, 4, nameEntity.ˋ, true);
        }
        if (set.contains(5)) {
            ParcelWriter.writeString(parcel, 5, nameEntity.ʻ, true);
        }
        if (set.contains(6)) {
            ParcelWriter.writeString(parcel, 6, nameEntity.ʼ, true);
        }
        if (set.contains(7)) {
            ParcelWriter.writeString(parcel, 7, nameEntity.ʽ, true);
        }
        ParcelWriter.finishObjectHeader(parcel, tmp);
    }

    @Override
    public PersonEntity.NameEntity createFromParcel(Parcel parcel) {
        return readNameEntity(parcel);
    }

    @Override
    public PersonEntity.NameEntity[] newArray(int size) {
        return newNameEntityArray(size);
    }

    public PersonEntity.NameEntity readNameEntity(Parcel in) {

        // i marks where this object ends; the loop stops once the position reaches or passes it.
        int i = ParcelReader.validateObjectHeader(in);
        Set<Integer> integers = new HashSet<>();
        String women = null;
        String men = null, madam = null, value = null, sir = null, name = null;
        int url = 0;
        while (in.dataPosition() < i) {
            int fieldId = ParcelReader.readHeader(in);
            switch (ParcelReader.getFieldId(fieldId)) {
                default:
                    // Unknown field numbers are skipped, so a parcel carrying extra fields still
                    // reads and those fields are dropped.
                    ParcelReader.skipUnknownField(in, fieldId);
                    break;

                case 1:
                    url = ParcelReader.readInt(in, fieldId);
                    integers.add(Integer.valueOf(1));
                    break;

                case 2:
                    women = ParcelReader.readString(in, fieldId);
                    integers.add(Integer.valueOf(2));
                    break;

                case 3:
                    men = ParcelReader.readString(in, fieldId);
                    integers.add(Integer.valueOf(3));
                    break;

                case 4:
                    madam = ParcelReader.readString(in, fieldId);
                    integers.add(Integer.valueOf(4));
                    break;

                case 5:
                    value = ParcelReader.readString(in, fieldId);
                    integers.add(Integer.valueOf(5));
                    break;

                case 6:
                    sir = ParcelReader.readString(in, fieldId);
                    integers.add(Integer.valueOf(6));
                    break;

                case 7:
                    name = ParcelReader.readString(in, fieldId);
                    integers.add(Integer.valueOf(7));
                    break;
            }
        }
        // A position past i, for instance 210 when i is 200, means the fields did not line up with
        // the declared end, and this raises ParcelOverreadException.
        if (in.dataPosition() != i) {
            throw new ParcelReader.ParcelOverreadException((new StringBuilder()).append("Overread allowed size end=").append(i).toString(), in);
        } else {
            // Constructor arguments follow field numbers 1 to 7, led by the set of numbers
            // actually read, which is what the next write consults.
            PersonEntity.NameEntity nameEntity = new PersonEntity.NameEntity(integers, url, women, men, madam, value, sir, name);
            return nameEntity;
        }
    }

    public PersonEntity.NameEntity[] newNameEntityArray(int size) {
        return new PersonEntity.NameEntity[size];
    }
}
