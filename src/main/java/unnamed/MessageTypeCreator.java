/*
 * Converts a MessageType to and from a tagged-field parcel object with two strings (ids 1 and 2)
 * and an int under id 1000. The writer emits ids 1, 1000 and 2 in that order, but the reader
 * matches by id, so order doesn't matter. Missing fields stay null or 0.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.messages.internal.MessageType;

public class MessageTypeCreator implements Parcelable.Creator {
	public static void writeToParcel(MessageType obj, Parcel dest, int flags) {
		int iCachedSize = ParcelWriter.beginObjectHeader(dest);
		ParcelWriter.writeString(dest, 1, obj.ॱ, false);
		ParcelWriter.writeInt(dest, 1000, obj.ˋ);
		ParcelWriter.writeString(dest, 2, obj.ˎ, false);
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
	
	public MessageType[] createArray(int size) {
		return new MessageType[size];
	}
	
	public MessageType readFromParcel(Parcel parcel) {
		int i = 0;
		int enclosingSize = ParcelReader.validateObjectHeader(parcel);
		String str1 = null;
		String str2 = null;
		while (parcel.dataPosition() < enclosingSize) {
			int nextInt = ParcelReader.readHeader(parcel);
			switch (ParcelReader.getFieldId(nextInt)) {
				case 1:
					str1 = ParcelReader.createString(parcel, nextInt);
					break;
				case 2:
					str2 = ParcelReader.createString(parcel, nextInt);
					break;
				case 1000:
					i = ParcelReader.readInt(parcel, nextInt);
					break;
				default:
					// An unknown id goes to skipUnknownField rather than failing the read, so
					// parcels carrying extra ids still parse as long as reading ends exactly at
					// the recorded end.
					ParcelReader.skipUnknownField(parcel, nextInt);
				
			}
		}
		if (parcel.dataPosition() != enclosingSize) {
			throw new ParcelReader.ParcelReadException(
			new StringBuilder().append("Overread allowed size end=").append(enclosingSize).toString(),
					parcel);
		}
		// The constructor takes the id-1000 int first, then the id-1 string, then the id-2 string.
		return new MessageType(i, str1, str2);
	}
}
