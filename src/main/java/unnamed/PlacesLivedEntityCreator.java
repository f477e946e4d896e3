/*
 * Converts a places-lived entity to and from a parcel, carrying an int under id 1, a boolean under
 * id 2 and a string under id 3. Each field is written only when its id is in the entity's presence
 * set. On reading, a new set is filled with the ids actually found, so the rebuilt entity reports
 * the same fields as set.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.plus.internal.model.people.PersonEntity;

import java.util.HashSet;
import java.util.Set;

public class PlacesLivedEntityCreator implements Parcelable.Creator {
	
	public static void writeToParcel(PersonEntity.PlacesLivedEntity obj, Parcel dest, int flags) {
		int iCachedSize = ParcelWriter.beginObjectHeader(dest);
		Set set = obj.ˊ;
		if (set.contains(Integer.valueOf(1))) {
			ParcelWriter.writeInt(dest, 1, obj.ˋ);
		}
		if (set.contains(Integer.valueOf(2))) {
			ParcelWriter.writeBoolean(dest, 2, obj.ॱ);
		}
		if (set.contains(Integer.valueOf(3))) {
			ParcelWriter.writeString(dest, 3, obj.ˎ, true);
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
	
	public PersonEntity.PlacesLivedEntity[] createArray(int size) {
		return new PersonEntity.PlacesLivedEntity[size];
	}
	
	public PersonEntity.PlacesLivedEntity readFromParcel(Parcel parcel) {
		// These defaults apply to any field the parcel lacks: false, 0 and null.
		boolean bool = false;
		int i = 0;
		String str = null;
		int enclosingSize = ParcelReader.validateObjectHeader(parcel);
		// For example, an entity with an empty set writes only the object header. Reading it back
		// gives an empty set, 0, false and null.
		Set set = new HashSet();
		while (parcel.dataPosition() < enclosingSize) {
			int nextInt = ParcelReader.readHeader(parcel);
			switch (ParcelReader.getFieldId(nextInt)) {
				case 1:
					i = ParcelReader.readInt(parcel, nextInt);
					set.add(Integer.valueOf(1));
					break;
				case 2:
					bool = ParcelReader.readBoolean(parcel, nextInt);
					set.add(Integer.valueOf(2));
					break;
				case 3:
					str = ParcelReader.createString(parcel, nextInt);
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
		// The arguments are the set, then the field-1 int, the field-2 boolean and the field-3
		// string. This differs from the order of the locals above.
		return new PersonEntity.PlacesLivedEntity(set, i, bool, str);
	}
}
