/*
 * Callback that receives the pending-ad set drained by buildBundle.
 */
package unnamed;

import java.util.HashSet;

public interface AdSetListener {
    void onAdsReady(HashSet<PendingAd> pendingAds);
}
