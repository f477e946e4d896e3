/*
 * Converts a cover-info entity to and from a parcel while keeping track of which of its three int
 * fields are set. The writer emits a field only when its id (1, 2 or 3) is in the entity's id set.
 * The reader adds each id it meets to a fresh set and hands that set to the constructor with the
 * values, so which fields were present survives the round trip.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.plus.internal.model.people.PersonEntity;

import java.util.HashSet;
import java.util.Set;

public class CoverInfoEntityCreator implements Parcelable.Creator {
	
	public static void writeToParcel(PersonEntity.CoverEntity.CoverInfoEntity obj, Parcel dest, int flags) {
		int iCachedSize = ParcelWriter.beginObjectHeader(dest);
		Set set = obj.ˎ;
		if (set.contains(Integer.valueOf(1))) {
			ParcelWriter.writeInt(dest, 1, obj.ˏ);
		}
		if (set.contains(Integer.valueOf(2))) {
			ParcelWriter.writeInt(dest, 2, obj.ॱ);
		}
		if (set.contains(Integer.valueOf(3))) {
			ParcelWriter.writeInt(dest, 3, obj.ˋ);
		}
		ParcelWriter.finishObjectHeader(dest, iCachedSize);
	}
	
	@Override
	public Object createFromParcel(Parcel source) {
		return readFromParcel(source);
	}
	
	@Override
	public Object[] newArray(int size) {
		return createArray(size);
	}
	
	public PersonEntity.CoverEntity.CoverInfoEntity readFromParcel(Parcel parcel) {
		int i = 0;
		int y = 0;
		int offsetLeft = 0;
		int enclosingSize = ParcelReader.validateObjectHeader(parcel);
		// For example, a writer set of {1, 3} puts only fields 1 and 3 in the parcel. Reading that
		// parcel rebuilds the set {1, 3} and leaves the field-2 value at 0.
		Set set = new HashSet();
		while (parcel.dataPosition() < enclosingSize) {
			int nextInt = ParcelReader.readHeader(parcel);
			switch (ParcelReader.getFieldId(nextInt)) {
				case 1:
					offsetLeft = ParcelReader.readInt(parcel, nextInt);
					set.add(Integer.valueOf(1));
					break;
				case 2:
					y = ParcelReader.readInt(parcel, nextInt);
					set.add(Integer.valueOf(2));
					break;
				case 3:
					i = ParcelReader.readInt(parcel, nextInt);
					set.add(Integer.valueOf(3));
					break;
				default:
					ParcelReader.skipUnknownField(parcel, nextInt);
			}
		}
		if (parcel.dataPosition() != enclosingSize) {
			throw new ParcelReader.ParcelReadException(
			new StringBuilder().append("Overread allowed size end=").append(enclosingSize).toString(),
					parcel);
		}
		// The argument order is the set, then field 1, field 2 and field 3. The locals don't
		// follow the ids: offsetLeft holds field 1, y holds field 2 and i holds field 3.
		return new PersonEntity.CoverEntity.CoverInfoEntity(set, offsetLeft, y, i);
	}
	
	public PersonEntity.CoverEntity.CoverInfoEntity[] createArray(int size) {
		return new PersonEntity.CoverEntity.CoverInfoEntity[size];
	}
}
