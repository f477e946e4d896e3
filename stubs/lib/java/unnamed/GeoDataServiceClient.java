// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.location.places.AddPlaceRequest;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;

/** No places service runs here: requests reach nothing. */
public class GeoDataServiceClient implements Api.Client {
    private final Context context;
    public GeoDataServiceClient(Context context) {
        this.context = context;
    }
    public Context getContext() {
        return context;
    }
    public void addPlace(PlaceCallbacks callbacks, AddPlaceRequest request) throws RemoteException {
    }
    public void getAutocompletePredictions(PlaceCallbacks callbacks, String query, LatLngBounds bounds, AutocompleteFilter filter) throws RemoteException {
    }
    public void getPlacesById(PlaceCallbacks callbacks, List<String> placeIds) throws RemoteException {
    }
    public static class GeoDataClientFactory implements Api.ClientBuilder {
        private final String accountName;
        private final String clientPackageName;
        public GeoDataClientFactory(String accountName, String clientPackageName) {
            this.accountName = accountName;
            this.clientPackageName = clientPackageName;
        }
        public int getPriority() {
            return Integer.MAX_VALUE;
        }
        /**
         * Only the context reaches the client; the looper, settings, options and both listeners
         * are dropped, while the real builder passes them on so the client can connect.
         */
        public Api.Client createClient(Context context, Looper looper, ClientSettings clientSettings, Object options, ApiClient.ConnectionCallbacks connectionCallbacks, ApiClient.ConnectionFailedListener connectionFailedListener) {
            return new GeoDataServiceClient(context);
        }
    }
}
