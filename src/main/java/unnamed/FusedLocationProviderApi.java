/*
 * Declares the operations a fused location provider offers against a GoogleApiClient: reading the
 * last location and availability, starting and stopping updates, and switching mock mode. Updates
 * can be delivered to a LocationListener2, a LocationCallback or a PendingIntent. Each of these
 * three receiver kinds has a matching removeLocationUpdates overload. Operations that change state
 * return a PendingResult<Status> rather than a plain value.
 */
package unnamed;

import android.app.PendingIntent;
import android.location.Location;
import android.os.Looper;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;

public interface FusedLocationProviderApi {

    /**
     * Intent action string, kept as a constant so every user of it shares one value.
     */
    String LOCATION_ACTION = "com.google.android.location.LOCATION";

    /**
     * Key under which a mock-location marker is stored as an extra.
     */
    String MOCK_LOCATION_EXTRA = "mockLocation";

    LocationAvailability getLocationAvailability(GoogleApiClient client);

    PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener2 listener);

    PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener2 listener, Looper looper);

    PendingResult<Status> removeLocationUpdates(GoogleApiClient client, PendingIntent callbackIntent);

    PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request, PendingIntent callbackIntent);

    /**
     * Unlike the listener overloads, the callback form always takes an explicit Looper.
     */
    PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationCallback callback, Looper looper);

    PendingResult<Status> removeLocationUpdates(GoogleApiClient client, LocationListener2 listener);

    PendingResult<Status> removeLocationUpdates(GoogleApiClient client, LocationCallback callback);

    PendingResult<Status> setMockMode(GoogleApiClient client, boolean mockMode);

    Location getLastLocation(GoogleApiClient client);

    PendingResult<Status> setMockLocation(GoogleApiClient client, Location mockLocation);
}
