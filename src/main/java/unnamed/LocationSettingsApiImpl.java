/*
 * Checks location settings by enqueuing a call on the GoogleApiClient. The call forwards the
 * request and an optional tag to the connected location services client. checkSettings is the form
 * without a tag and passes null. If the call fails, the failure status is wrapped in a
 * LocationSettingsResult, so callers still get the result type they expect.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;

public class LocationSettingsApiImpl
		implements LocationSettingsApi {
	@Override
	public PendingResult<LocationSettingsResult> checkSettings(GoogleApiClient googleApiClient,
		   															  LocationSettingsRequest locationSettingsRequest) {
		return checkLocationSettings(googleApiClient, locationSettingsRequest, null);
	}

	public PendingResult<LocationSettingsResult> checkLocationSettings(GoogleApiClient googleApiClient,
		   															  	   LocationSettingsRequest locationSettingsRequest,
		   															  	   String tag) {
		// The anonymous call captures the request and tag, which works because both parameters are
		// never reassigned.
		return googleApiClient.enqueue(new LocationApiCalls.BaseCall(googleApiClient) {
			protected void executeWith(LocationServicesClient client) throws RemoteException {
				// The call object itself is passed as the callback for the client's reply.
				client.checkLocationSettings(locationSettingsRequest, this, tag);
			}

			public LocationSettingsResult createSettingsResult(Status status) {
				return new LocationSettingsResult(status);
			}

			@Override
			protected void doExecute(Api.Client apiClient) throws RemoteException {
				executeWith((LocationServicesClient) apiClient);
			}

			@Override
			public Result createFailedResult(Status status) {
				return createSettingsResult(status);
			}
		});
	}
}
