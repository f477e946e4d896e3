// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import com.google.android.gms.common.data.DataHolder;

public class LeaderboardBuffer {
    private final DataHolder dataHolder;

    public LeaderboardBuffer(DataHolder dataHolder) {
        this.dataHolder = dataHolder;
    }
}
