// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import com.google.android.gms.common.data.DataHolder;

public abstract class DataHolderBuffer extends DataBuffer {
    public DataHolderBuffer(DataHolder dataHolder) {
        super(dataHolder);
    }
}
