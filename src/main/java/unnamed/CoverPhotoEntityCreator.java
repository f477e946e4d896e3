/*
 * Converts a cover-photo entity to and from a parcel using the same presence-set scheme, with ints
 * under ids 1, 2 and 4 and a string under id 3. writeToParcel writes only the ids listed in the
 * entity's set. readFromParcel rebuilds that set from the ids it actually finds, so an absent
 * field comes back with its default value and without its id.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.plus.internal.model.people.PersonEntity;

import java.util.HashSet;
import java.util.Set;

public class CoverPhotoEntityCreator implements Parcelable.Creator {
	
	public static void writeToParcel(PersonEntity.CoverEntity.CoverPhotoEntity obj, Parcel dest, int flags) {
		int iCachedSize = ParcelWriter.beginObjectHeader(dest);
		Set set = obj.ॱ;
		if (set.contains(Integer.valueOf(1))) {
			ParcelWriter.writeInt(dest, 1, obj.ˎ);
		}
		if (set.contains(Integer.valueOf(2))) {
			ParcelWriter.writeInt(dest, 2, obj.ˋ);
		}
		// This is the only non-int field. It is written only when id 3 is in the set, so an entity
		// that doesn't list 3 is read back with a null string.
		if (set.contains(Integer.valueOf(3))) {
			ParcelWriter.writeString(dest, 3, obj.ˏ, true);
		}
		if (set.contains(Integer.valueOf(4))) {
			ParcelWriter.writeInt(dest, 4, obj.ˊ);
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
	
	public PersonEntity.CoverEntity.CoverPhotoEntity readFromParcel(Parcel parcel) {
		int y = 0;
		String url = null;
		
		int i = 0;
		
		int offsetLeft = 0;
		int enclosingSize = ParcelReader.validateObjectHeader(parcel);
		// If a field appears twice, it is read twice. The later value wins, and the set still
		// holds its id once.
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
					url = ParcelReader.createString(parcel, nextInt);
					set.add(Integer.valueOf(3));
					break;
				case 4:
					i = ParcelReader.readInt(parcel, nextInt);
					set.add(Integer.valueOf(4));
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
		// The arguments follow field id order: set, field 1, field 2, the field-3 string, then
		// field 4.
		return new PersonEntity.CoverEntity.CoverPhotoEntity(set, offsetLeft, y, url, i);
	}
	
	public PersonEntity.CoverEntity.CoverPhotoEntity[] createArray(int size) {
		return new PersonEntity.CoverEntity.CoverPhotoEntity[size];
	}
}
