// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import com.google.android.gms.common.data.DataHolder;

public abstract class EntityBuffer {
    protected final DataHolder dataHolder;

    protected EntityBuffer(DataHolder dataHolder) {
        this.dataHolder = dataHolder;
    }

    public void release() {
        if (dataHolder != null) {
            dataHolder.close();
        }
    }

    protected abstract String getPrimaryIdColumn();

    protected abstract Object getEntry(int position, int childCount);

    protected abstract String getChildIdColumn();
}
