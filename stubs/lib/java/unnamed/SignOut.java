// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import com.google.android.gms.common.api.Status;

public interface SignOut {
    PendingApiResult<Status> signOut(ApiClient client);

    String getSessionId(ApiClient client);

    void clear(ApiClient client);
}
