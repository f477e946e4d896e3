// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import android.os.Parcelable;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public class ParcelableBuffer<T extends SafeParcelable> extends com.google.android.gms.common.data.zzd<T> {
    public ParcelableBuffer(DataHolder dataHolder, Parcelable.Creator<T> creator) {
        super(dataHolder, creator);
    }
}
