// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;

public interface LocationSettingsApi {
    PendingResult<LocationSettingsResult> checkSettings(GoogleApiClient googleApiClient, LocationSettingsRequest locationSettingsRequest);
}
