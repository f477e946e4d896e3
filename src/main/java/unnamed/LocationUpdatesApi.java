/*
 * Declares starting interval-based location updates delivered to a PendingIntent, and stopping
 * them with that same intent, for a GoogleApiClient.
 */
package unnamed;

import android.app.PendingIntent;

import com.google.android.gms.common.api.Status;

public interface LocationUpdatesApi {

     PendingResult<Status> requestLocationUpdates(GoogleApiClient client, long intervalMillis, PendingIntent callbackIntent);

     PendingResult<Status> removeLocationUpdates(GoogleApiClient client, PendingIntent callbackIntent);
}
