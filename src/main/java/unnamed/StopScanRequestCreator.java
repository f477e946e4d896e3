/*
 * Converts a StopScanRequest to and from a tagged-field parcel object holding an IBinder under
 * field id 1 and an int under id 1000. The binder is written and read through the dedicated
 * IBinder calls, and the int and binder are passed to the constructor in that order.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.bootstrap.request.StopScanRequest;

public class StopScanRequestCreator implements Parcelable.Creator {
	public static void writeToParcel(StopScanRequest obj, Parcel dest, int flags) {
		int iCachedSize = ParcelWriter.beginObjectHeader(dest);
		ParcelWriter.writeIBinder(dest, 1, obj.ˊ(), false);
		ParcelWriter.writeInt(dest, 1000, obj.ˋ);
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
	
	public StopScanRequest readFromParcel(Parcel parcel) {
		int i = 0;
		int enclosingSize = ParcelReader.validateObjectHeader(parcel);
		// Stays null when field 1 is absent, in which case the request is built with a null
		// binder.
		IBinder binder = null;
		while (parcel.dataPosition() < enclosingSize) {
			int nextInt = ParcelReader.readHeader(parcel);
			switch (ParcelReader.getFieldId(nextInt)) {
				case 1:
					binder = ParcelReader.readIBinder(parcel, nextInt);
					break;
				case 1000:
					i = ParcelReader.readInt(parcel, nextInt);
					break;
				default:
					ParcelReader.skipUnknownField(parcel, nextInt);
					break;
			}
		}
		// Reaching this point with the position past the end means a field claimed more bytes than
		// the object holds, so the read fails instead of continuing.
		if (parcel.dataPosition() != enclosingSize) {
			throw new ParcelReader.ParcelReadException(
			new StringBuilder().append("Overread allowed size end=").append(enclosingSize).toString(),
					parcel);
		}
		return new StopScanRequest(i, binder);
	}
	
	public StopScanRequest[] createArray(int size) {
		return new StopScanRequest[size];
	}
}
