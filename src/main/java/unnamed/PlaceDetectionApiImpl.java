/*
 * Implements PlaceDetectionApi by wrapping each request in a call bound to the place-detection
 * client key and giving it to the GoogleApiClient. Reporting a device at a place uses execute and
 * yields a Status. Finding the current place uses enqueue and yields a likelihood buffer. Each
 * call's doExecute casts the connected client and forwards the request with a PlaceCallbacks built
 * from the call.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.PlaceDetectionApi;
import com.google.android.gms.location.places.PlaceFilter;
import com.google.android.gms.location.places.PlaceReport;

public class PlaceDetectionApiImpl
		implements PlaceDetectionApi {
	@Override
	public PendingResult<Status> reportDeviceAtPlace(GoogleApiClient googleApiClient, final PlaceReport placeReport) {
		return googleApiClient.execute(new PlaceCallbacks.StatusCall(Places.PLACE_DETECTION_CLIENT_KEY, googleApiClient) {
			protected void executeWith(PlaceDetectionClient placeDetectionClient) throws RemoteException {
				placeDetectionClient.reportPlace(new PlaceCallbacks(this), placeReport);
			}

			@Override
			protected void doExecute(Api.Client apiClient) throws RemoteException {
				// The cast holds only if the client registered under PLACE_DETECTION_CLIENT_KEY is
				// a PlaceDetectionClient.
				executeWith((PlaceDetectionClient) apiClient);
			}
		});
	}

	@Override
		public PendingResult<PlaceLikelihoodBuffer> getCurrentPlace(GoogleApiClient googleApiClient, final PlaceFilter placeFilter) {
		return googleApiClient.enqueue(new PlaceCallbacks.PlaceLikelihoodCall(Places.PLACE_DETECTION_CLIENT_KEY, googleApiClient) {
			protected void executeWith(final PlaceDetectionClient placeDetectionClient) throws RemoteException {
				// Only this lookup passes the client's context to PlaceCallbacks; the report path
				// passes the call alone.
				placeDetectionClient.findPlaces(new PlaceCallbacks(this, placeDetectionClient.getContext()), placeFilter);
			}

			@Override
			protected void doExecute(Api.Client apiClient) throws RemoteException {
				executeWith((PlaceDetectionClient) apiClient);
			}
		});
	}
}
