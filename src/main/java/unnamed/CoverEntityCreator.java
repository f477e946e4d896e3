/*
 * Writes CoverEntity objects to a parcel and reads them back in a header-bounded layout where each
 * field is tagged with an id. writeCoverEntity opens a header, writes each of ids 1 to 4 only when
 * that id is in the entity's set, and then closes the header. readCoverEntity reads tagged fields
 * until it reaches the header's end position and records which ids it saw. The Parcelable.Creator
 * methods delegate to readCoverEntity and newCoverEntityArray, so the ids and types written here
 * must match the ones read.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.plus.internal.model.people.PersonEntity.CoverEntity;
import com.google.android.gms.plus.internal.model.people.PersonEntity.CoverEntity.CoverInfoEntity;
import com.google.android.gms.plus.internal.model.people.PersonEntity.CoverEntity.CoverPhotoEntity;

import java.util.HashSet;
import java.util.Set;

public class CoverEntityCreator implements Parcelable.Creator {
    public static void writeCoverEntity(CoverEntity coverEntity, Parcel dest, int flags) {
        // Keeps the start position, which finishHeader needs to close the header after all fields
        // are written.
        int headerStart = ParcelWriter.beginHeader(dest);
        Set<Integer> set = coverEntity.ˊ;
        // Ids 1 and 4 carry ints and ids 2 and 3 carry nested parcelables; these numbers must
        // agree with the switch in readCoverEntity.
        if (set.contains(Integer.valueOf(1))) {
            ParcelWriter.writeInt(dest, 1, coverEntity.ˋ);
        }
        if (set.contains(Integer.valueOf(2))) {
            ParcelWriter.writeParcelable(dest, 2, coverEntity.ˏ, flags, true);
        }
        if (set.contains(Integer.valueOf(3))) {
            ParcelWriter.writeParcelable(dest, 3, coverEntity.ˎ, flags, true);
        }
        if (set.contains(Integer.valueOf(4))) {
            ParcelWriter.writeInt(dest, 4, coverEntity.ॱ);
        }
        // Must run last, after every field has been written.
        ParcelWriter.finishHeader(dest, headerStart);
    }

    @Override // android.os.Parcelable.Creator
    public Object createFromParcel(Parcel parcel) {
        return readCoverEntity(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public Object[] newArray(int i) {
        return newCoverEntityArray(i);
    }

    public CoverEntity[] newCoverEntityArray(int i) {
        return new CoverEntity[i];
    }

    public CoverEntity readCoverEntity(Parcel in) {
        // end is the position where this object's data stops; the loop reads field headers until
        // the parcel position reaches it.
        int end = ParcelReader.readHeader(in);
        // Collects the ids actually found, so the built entity knows which fields were present;
        // absent fields keep their defaults of 0 or null.
        Set<Integer> fields = new HashSet<>();
        int versionCode = 0;
        CoverInfoEntity coverInfoEntity = null;
        CoverPhotoEntity coverPhotoEntity = null;
        int layout = 0;
        while (in.dataPosition() < end) {
            int header = ParcelReader.readFieldHeader(in);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    versionCode = ParcelReader.readInt(in, header);
                    fields.add(1);
                    break;
                case 2:
                    coverInfoEntity = ParcelReader.readParcelable(in, header, CoverInfoEntity.CREATOR);
                    fields.add(2);
                    break;
                case 3:
                    coverPhotoEntity = ParcelReader.readParcelable(in, header, CoverPhotoEntity.CREATOR);
                    fields.add(3);
                    break;
                case 4:
                    layout = ParcelReader.readInt(in, header);
                    fields.add(4);
                    break;
                // Unknown ids are skipped using their header, so a parcel that carries extra field
                // ids still parses.
                default:
                    ParcelReader.skipField(in, header);
                    break;
            }
        }
        // Ending exactly on end shows the last field stayed inside the header's bounds; any other
        // position throws ParcelReadException.
        if (in.dataPosition() == end) {
            return new CoverEntity(fields, versionCode, coverInfoEntity, coverPhotoEntity, layout);
        }
        throw new ParcelReader.ParcelReadException("Overread allowed size end=" + end, in);
    }
}
