// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import com.google.android.gms.common.data.DataHolder;

public class GameRequestBuffer {
    private final DataHolder dataHolder;

    public GameRequestBuffer(DataHolder dataHolder) {
        this.dataHolder = dataHolder;
    }
}
