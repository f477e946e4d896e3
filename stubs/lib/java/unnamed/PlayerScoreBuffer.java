// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import com.google.android.gms.common.data.DataHolder;

public class PlayerScoreBuffer {
    private final DataHolder dataHolder;

    public PlayerScoreBuffer(DataHolder dataHolder) {
        this.dataHolder = dataHolder;
    }
}
