// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import com.google.android.gms.common.api.Status;

public interface WearableApi {
    PendingResult<Status> addListener(GoogleApiClient client, IntentFilterListener listener);
    PendingResult<Status> removeListener(GoogleApiClient client, IntentFilterListener listener);
    PendingResult<ChannelResult> sendMessage(GoogleApiClient client, String nodeId, String path, byte[] payload);
}
