// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.drive.metadata.internal.MetadataBundle;

public class MetadataField<T> {
    public T fetch(DataHolder holder, int row, int window) {
        return null;
    }

    public void populate(DataHolder holder, MetadataBundle bundle, int row, int window) {
    }
}
