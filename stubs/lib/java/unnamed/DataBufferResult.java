// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import android.os.Parcelable;
import com.google.android.gms.common.data.DataHolder;

public class DataBufferResult<T> {
    protected final DataHolder dataHolder;
    protected final Parcelable.Creator<T> creator;
    public DataBufferResult(DataHolder dataHolder, Parcelable.Creator<T> creator) {
        this.dataHolder = dataHolder;
        this.creator = creator;
    }
}
