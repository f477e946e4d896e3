/*
 * Declares one callback receiving a status, an object, an integer and a long.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public interface ResultCallback {
    void onResult(Status status, Object obj, Integer num, long j);
}
