/*
 * Converts AppMetadata to and from a tagged-field parcel object holding a typed list under id 1
 * and an int under id 1000. Each list element is decoded through AppIdentifier.CREATOR, so the
 * list's layout depends on AppIdentifierCreator. The int read back becomes the constructor's first
 * argument.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.connection.AppIdentifier;
import com.google.android.gms.nearby.connection.AppMetadata;

import java.util.ArrayList;

public class AppMetadataCreator implements Parcelable.Creator {
	public static void writeToParcel(AppMetadata obj, Parcel dest, int flags) {
		int iCachedSize = ParcelWriter.beginObjectHeader(dest);
		ParcelWriter.writeTypedList(dest, 1, obj.ˏ(), false);
		ParcelWriter.writeInt(dest, 1000, obj.ˎ());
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
	
	public AppMetadata readFromParcel(Parcel parcel) {
		int i = 0;
		int enclosingSize = ParcelReader.validateObjectHeader(parcel);
		// Stays null when field 1 is absent, so the AppMetadata is then built with a null list
		// rather than an empty one.
		ArrayList list = null;
		while (parcel.dataPosition() < enclosingSize) {
			int nextInt = ParcelReader.readHeader(parcel);
			switch (ParcelReader.getFieldId(nextInt)) {
				case 1:
					list = ParcelReader.createTypedList(parcel, nextInt, AppIdentifier.CREATOR);
					break;
				case 1000:
					i = ParcelReader.readInt(parcel, nextInt);
					break;
				default:
					ParcelReader.skipUnknownField(parcel, nextInt);
			}
		}
		// The loop stops once the position reaches or passes the end. Only passing it means a
		// field ran past the object's end, which is the case that throws.
		if (parcel.dataPosition() != enclosingSize) {
			throw new ParcelReader.ParcelReadException(
			new StringBuilder().append("Overread allowed size end=").append(enclosingSize).toString(),
					parcel);
		}
		return new AppMetadata(i, list);
	}
	
	public AppMetadata[] createArray(int size) {
		return new AppMetadata[size];
	}
}
