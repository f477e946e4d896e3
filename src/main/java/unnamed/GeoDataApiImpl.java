/*
 * Implements GeoDataApi by wrapping each request in a call object bound to the geo-data client key
 * and passing it to the GoogleApiClient. addPlace uses execute, while the autocomplete and id
 * lookups use enqueue. In every case the call's doExecute gets the connected client and forwards
 * the request along with a PlaceCallbacks built from the call itself.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.location.places.AddPlaceRequest;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.GeoDataApi;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.Arrays;
import java.util.List;

public class GeoDataApiImpl implements GeoDataApi {
	@Override
	public PendingResult<PlaceBuffer> addPlace(GoogleApiClient googleApiClient, final AddPlaceRequest request) {
		return googleApiClient.execute(new PlaceCallbacks.PlaceBufferCall<GeoDataServiceClient>(Places.GEO_DATA_CLIENT_KEY, googleApiClient) {
			@Override
			protected void doExecute(GeoDataServiceClient client) throws RemoteException {
				// Besides the call, PlaceCallbacks receives the client's context here; the
				// autocomplete path passes only the call.
				client.addPlace(new PlaceCallbacks(this, client.getContext()), request);
			}
		});
	}

	@Override
	public PendingResult<AutocompletePredictionBuffer> getAutocompletePredictions(GoogleApiClient googleApiClient, final String query, final LatLngBounds bounds, final AutocompleteFilter filter) {
		return googleApiClient.enqueue(new PlaceCallbacks.AutocompleteCall(Places.GEO_DATA_CLIENT_KEY, googleApiClient) {
			protected void executeWith(GeoDataServiceClient client) throws RemoteException {
				client.getAutocompletePredictions(new PlaceCallbacks(this), query, bounds, filter);
			}

			@Override
			protected void doExecute(Api.Client apiClient) throws RemoteException {
				executeWith((GeoDataServiceClient) apiClient);
			}
		});
	}

	@Override
	public PendingResult<PlaceBuffer> getPlaceById(GoogleApiClient googleApiClient, final String... placeIds) {
		// Runs before anything is queued and covers both a null id array and an empty one; a
		// single id is enough to pass.
		Preconditions.checkArgument(placeIds != null && placeIds.length >= 1);
		return googleApiClient.enqueue(new PlaceCallbacks.PlaceBufferCall<GeoDataServiceClient>(Places.GEO_DATA_CLIENT_KEY, googleApiClient) {
			@Override
			protected void doExecute(GeoDataServiceClient client) throws RemoteException {
				// Arrays.asList gives a fixed-size list backed by the captured id array.
				List list = Arrays.asList(placeIds);
				client.getPlacesById(new PlaceCallbacks(this, client.getContext()), list);
			}
		});
	}
}
