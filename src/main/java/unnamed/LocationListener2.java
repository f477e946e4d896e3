/*
 * Single-method callback for each new Location; it can be implemented with a lambda.
 */
package unnamed;

import android.location.Location;

public interface LocationListener2 {
    void onLocationChanged(Location location);
}
