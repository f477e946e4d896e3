/*
 * Writes and reads autocomplete prediction entities in Parcels, using a format where each field
 * carries a numeric id inside an object header. writeEntity opens the header, writes fields 1 to 5
 * plus field 1000, then closes the header. readEntity checks the header to get the end position,
 * reads tagged fields in any order until it reaches that position, and builds the entity from
 * whatever it found.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.places.internal.AutocompletePredictionEntity;

import java.util.ArrayList;

public class AutocompletePredictionEntityCreator implements Parcelable.Creator {
	public static void writeEntity(AutocompletePredictionEntity autocompletePredictionEntity, Parcel parcel, int i) {
		// The returned position must be passed to finishObjectHeader after the last field, so
		// every field write has to happen between those two calls.
		int headerPosition = ParcelWriter.beginObjectHeader(parcel);
		ParcelWriter.writeString(parcel, 1, autocompletePredictionEntity.ॱ, false);
		// Id 1000 holds the value that readEntity reads back into versionCode.
		ParcelWriter.writeInt(parcel, 1000, autocompletePredictionEntity.ˊ);
		ParcelWriter.writeString(parcel, 2, autocompletePredictionEntity.ˋ, false);
		ParcelWriter.writeIntegerList(parcel, 3, autocompletePredictionEntity.ˎ, false);
		ParcelWriter.writeTypedList(parcel, 4, autocompletePredictionEntity.ˏ, false);
		ParcelWriter.writeInt(parcel, 5, autocompletePredictionEntity.ʻ);
		ParcelWriter.finishObjectHeader(parcel, headerPosition);
	}

	@Override
	public Object[] newArray(int i) {
		return newEntityArray(i);
	}

	public AutocompletePredictionEntity[] newEntityArray(int size) {
		return new AutocompletePredictionEntity[size];
	}

	@Override
	public Object createFromParcel(Parcel parcel) {
		return readEntity(parcel);
	}

	public AutocompletePredictionEntity readEntity(Parcel parcel) {
		// end marks where this object's data stops; the loop below reads tagged fields until the
		// parcel position reaches it.
		int end = ParcelReader.validateObjectHeader(parcel);
		// A field missing from the parcel keeps its default here: null for strings and lists, 0
		// for ints.
		int versionCode = 0;
		String firstText = null;
		String secondText = null;
		ArrayList<Integer> integerList = null;
		ArrayList substrings = null;
		int trailingInt = 0;
		while (parcel.dataPosition() < end) {
			int header = ParcelReader.readHeader(parcel);
			switch (ParcelReader.getFieldId(header)) {
				case 1:
					firstText = ParcelReader.createString(parcel, header);
					continue;
				case 2:
					secondText = ParcelReader.createString(parcel, header);
					continue;
				case 3:
					integerList = ParcelReader.createIntegerList(parcel, header);
					continue;
				case 4:
					substrings = ParcelReader.createTypedList(parcel, header, AutocompletePredictionEntity.SubstringEntity.CREATOR);
					continue;
				case 5:
					trailingInt = ParcelReader.readInt(parcel, header);
					continue;
				case 1000:
					versionCode = ParcelReader.readInt(parcel, header);
					continue;
				default:
					// Fields this reader does not know are skipped
					ParcelReader.skipUnknownField(parcel, header);
					continue;
			}
		}
		// The loop exits once the position is at or past end, so a mismatch here means a field
		// read went past the object's declared end; the parcel is rejected instead of building an
		// entity from it.
		if (parcel.dataPosition() != end) {
			throw new ParcelReader.ParcelReadException("Overread allowed size end=" + end,
																			parcel);
		} else {
			return new AutocompletePredictionEntity(versionCode, firstText, secondText, integerList, substrings, trailingInt);
		}
	}
}
