// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import com.google.android.gms.common.api.Status;

public interface SearchInterface {
    PendingResult<Status> queueFirstOperation(GoogleApiClient client, String first);

    PendingResult<Status> queueSecondOperation(GoogleApiClient client, String second);
}
