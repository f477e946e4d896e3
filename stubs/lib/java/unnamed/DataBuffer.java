// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import com.google.android.gms.common.data.DataHolder;

public abstract class DataBuffer {
    protected final DataHolder dataHolder;
    protected final DataHolder mDataHolder;

    protected DataBuffer() {
        this(null);
    }

    protected DataBuffer(DataHolder dataHolder) {
        this.dataHolder = dataHolder;
        this.mDataHolder = dataHolder;
    }

    public abstract Object get(int position);

    public void close() {
        if (dataHolder != null) {
            dataHolder.close();
        }
    }
}
