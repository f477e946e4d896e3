/*
 * Per-slot counters that are stored in the session manager's slot map and read back as a bundle
 * when a request is built. setCounts replaces both counts and registers this object again under
 * its slot id, and toBundle copies the counts under the same private lock. The public constructor
 * binds to the global session manager from AdsGlobals.
 */
package unnamed;

import android.os.Bundle;

@Marker
public class SlotStats {
    private final AdSessionManager sessionManager;
    private final String slotId;
    private int interstitialCount;
    private int loadCount;
    private final Object lock = new Object();

    public SlotStats(String slotId) {
        this(AdsGlobals.getSessionManager(), slotId);
    }

    SlotStats(AdSessionManager sessionManager, String slotId) {
        this.interstitialCount = 0;
        this.loadCount = 0;
        this.sessionManager = sessionManager;
        this.slotId = slotId;
    }

    public Bundle toBundle() {
        synchronized (this.lock) {
            Bundle res = new Bundle();
            res.putInt("pmnli", this.interstitialCount);
            res.putInt("pmnll", this.loadCount);
            return res;
        }
    }

    public void setCounts(int interstitialCount, int loadCount) {
        synchronized (this.lock) {
            this.interstitialCount = interstitialCount;
            this.loadCount = loadCount;
            this.sessionManager.putSlot(this.slotId, this);
        }
    }
}
