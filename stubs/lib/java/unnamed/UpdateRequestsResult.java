// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import com.google.android.gms.common.api.Releasable;
import com.google.android.gms.common.api.Result;

import java.util.Set;

public interface UpdateRequestsResult extends Result, Releasable {
    Set<String> getRequestIds();

    int getRequestIndex(String requestId);
}
