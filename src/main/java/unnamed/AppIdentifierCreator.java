/*
 * Converts an AppIdentifier to and from a tagged-field parcel object. writeToParcel opens an
 * object header, writes a string under field id 1 and an int under id 1000, then closes the header
 * so the object's size is recorded. readFromParcel walks the fields up to that recorded end and
 * passes them to the constructor. createFromParcel and newArray only delegate to the typed
 * methods.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.connection.AppIdentifier;

public class AppIdentifierCreator implements Parcelable.Creator {
	public static void writeToParcel(AppIdentifier obj, Parcel dest, int flags) {
		int iCachedSize = ParcelWriter.beginObjectHeader(dest);
		ParcelWriter.writeString(dest, 1, obj.ˏ(), false);
		ParcelWriter.writeInt(dest, 1000, obj.ˋ());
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
	
	public AppIdentifier[] createArray(int size) {
		return new AppIdentifier[size];
	}
	
	public AppIdentifier readFromParcel(Parcel parcel) {
		// Fields missing from the parcel keep these defaults, so a parcel holding only field 1
		// yields an int of 0.
		int i = 0;
		int enclosingSize = ParcelReader.validateObjectHeader(parcel);
		String str = null;
		while (parcel.dataPosition() < enclosingSize) {
			int nextInt = ParcelReader.readHeader(parcel);
			// Each header names its own field, so fields may arrive in any order.
			switch (ParcelReader.getFieldId(nextInt)) {
				case 1:
					str = ParcelReader.createString(parcel, nextInt);
					break;
				case 1000:
					i = ParcelReader.readInt(parcel, nextInt);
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
		return new AppIdentifier(i, str);
	}
}
