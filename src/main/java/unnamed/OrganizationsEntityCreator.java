/*
 * Converts organization entities to and from a Parcel using ten numbered fields: ints at 1 and 10,
 * a boolean at 7 and strings at the rest. writeOrganizationsEntity emits a field only when its
 * number is in the entity's integer set. readOrganizationsEntity reads fields in whatever order
 * they arrive until the object's end offset, collecting the numbers it sees. The rebuilt set goes
 * to the constructor with the values, so an entity keeps the same fields present after a round
 * trip, and absent ones stay null, false or 0.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.plus.internal.model.people.PersonEntity;

import java.util.HashSet;
import java.util.Set;

public class OrganizationsEntityCreator
        implements Parcelable.Creator<PersonEntity.OrganizationsEntity>
{
    /**
     * Fields 7 and 10 use writeBoolean and writeInt, and the reader pairs those same numbers with
     * readBoolean and readInt; a new field needs a matching write call here and read case below.
     */
    public static void writeOrganizationsEntity(PersonEntity.OrganizationsEntity organizationsEntity, Parcel parcel, int flags) {
        int tmp = ParcelWriter.beginObjectHeader(parcel);
        Set<Integer> set = organizationsEntity.ˊ;
        if (set.contains(1)) {
            ParcelWriter.writeInt(parcel, 1, organizationsEntity.ˎ);
        }
        if (set.contains(2)) {
            ParcelWriter.writeString(parcel, 2, organizationsEntity.ॱ, true);
        }
        if (set.contains(3)) {
            ParcelWriter.writeString(parcel, 3, organizationsEntity.ˏ, true);
        }
        if (set.contains(4)) {
            ParcelWriter.writeString(parcel, 4, organizationsEntity.ˋ, true);
        }
        if (set.contains(5)) {
            ParcelWriter.writeString(parcel, 5, organizationsEntity.ʼ, true);
        }
        if (set.contains(6)) {
            ParcelWriter.writeString(parcel, 6, organizationsEntity.ᐝ, true);
        }
        if (set.contains(7)) {
            ParcelWriter.writeBoolean(parcel, 7, organizationsEntity.ʽ);
        }
        if (set.contains(8)) {
            ParcelWriter.writeString(parcel, 8, organizationsEntity.ʻ, true);
        }
        if (set.contains(9)) {
            ParcelWriter.writeString(parcel, 9, organizationsEntity.ˊॱ, true);
        }
        if (set.contains(10)) {
            ParcelWriter.writeInt(parcel, 10, organizationsEntity.ॱˋ);
        }
        ParcelWriter.finishObjectHeader(parcel, tmp);
    }

    @Override
    public PersonEntity.OrganizationsEntity createFromParcel(Parcel parcel) {
        return readOrganizationsEntity(parcel);
    }

    @Override
    public PersonEntity.OrganizationsEntity[] newArray(int count) {
        return newOrganizationsEntityArray(count);
    }

    public PersonEntity.OrganizationsEntity[] newOrganizationsEntityArray(int count) {
        return new PersonEntity.OrganizationsEntity[count];
    }

    public PersonEntity.OrganizationsEntity readOrganizationsEntity(Parcel in) {

        // i is the end offset taken from the object header, and reading stops once the position
        // reaches it.
        int i = ParcelReader.validateObjectHeader(in);
        Set<Integer> integers = new HashSet<>();
        String value = null;
        String city = null, start = null, name = null, contry = null, postalCode = null;
        // These are the values a field keeps when it never appears: null for strings, false for
        // field 7 and 0 for fields 1 and 10.
        boolean primary = false;
        String streetAddress = null;
        int type = 0, rank = 0;
        while (in.dataPosition() < i) {
            int fieldId = ParcelReader.readHeader(in);
            switch (ParcelReader.getFieldId(fieldId)) {
                default:
                    // Skipping unknown numbers lets a parcel with extra fields still be read;
                    // their numbers are not added to the set, so they are not written back.
                    ParcelReader.skipUnknownField(in, fieldId);
                    break;

                case 1:
                    type = ParcelReader.readInt(in, fieldId);
                    integers.add(Integer.valueOf(1));
                    break;

                case 2:
                    value = ParcelReader.readString(in, fieldId);
                    integers.add(Integer.valueOf(2));
                    break;

                case 3:
                    city = ParcelReader.readString(in, fieldId);
                    integers.add(Integer.valueOf(3));
                    break;

                case 4:
                    start = ParcelReader.readString(in, fieldId);
                    integers.add(Integer.valueOf(4));
                    break;

                case 5:
                    name = ParcelReader.readString(in, fieldId);
                    integers.add(Integer.valueOf(5));
                    break;

                case 6:
                    contry = ParcelReader.readString(in, fieldId);
                    integers.add(Integer.valueOf(6));
                    break;

                case 7:
                    primary = ParcelReader.readBoolean(in, fieldId);
                    integers.add(Integer.valueOf(7));
                    break;

                case 8:
                    postalCode = ParcelReader.readString(in, fieldId);
                    integers.add(Integer.valueOf(8));
                    break;

                case 9:
                    streetAddress = ParcelReader.readString(in, fieldId);
                    integers.add(Integer.valueOf(9));
                    break;

                case 10:
                    rank = ParcelReader.readInt(in, fieldId);
                    integers.add(Integer.valueOf(10));
                    break;
            }
        }
        // Landing past i raises ParcelOverreadException; with i at 300, for example, a position of
        // 308 after the last field fails rather than returning an entity.
        if (in.dataPosition() != i) {
            throw new ParcelReader.ParcelOverreadException((new StringBuilder()).append("Overread allowed size end=").append(i).toString(), in);
        } else {
            // Arguments follow field numbers 1 to 10 after the set; only this order, not the local
            // variable names, decides which slot a value fills.
            PersonEntity.OrganizationsEntity organizationsEntity=new PersonEntity.OrganizationsEntity(integers, type, value, city,start,
                    name, contry,primary,postalCode,streetAddress,rank);
            return organizationsEntity;
        }

    }
}
