// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SafeParcels {
    public static <E> E fromByteArray(byte[] bytes, Parcelable.Creator<E> creator) {
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(bytes, 0, bytes.length);
        parcel.setDataPosition(0);
        E value = creator.createFromParcel(parcel);
        parcel.recycle();
        return value;
    }
}
