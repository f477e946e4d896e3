// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import android.content.Context;
import android.os.RemoteException;
import com.google.android.gms.common.api.Status;

public class PlaceCallbacks {
    private final PendingResult<?> call;
    private final Context context;
    public PlaceCallbacks(PendingResult<?> call) {
        this(call, null);
    }
    public PlaceCallbacks(PendingResult<?> call, Context context) {
        this.call = call;
        this.context = context;
    }
    public abstract static class AutocompleteCall extends PendingResult<AutocompletePredictionBuffer> {
        public AutocompleteCall(Api.ClientKey<GeoDataServiceClient> key, GoogleApiClient client) {
        }
        protected abstract void doExecute(Api.Client apiClient) throws RemoteException;
    }
    public abstract static class PlaceBufferCall<C extends Api.Client> extends PendingResult<PlaceBuffer> {
        public PlaceBufferCall(Api.ClientKey<C> key, GoogleApiClient client) {
        }
        protected abstract void doExecute(C client) throws RemoteException;
    }
    public abstract static class PlaceLikelihoodCall extends PendingResult<PlaceLikelihoodBuffer> {
        public PlaceLikelihoodCall(Api.ClientKey<PlaceDetectionClient> key, GoogleApiClient client) {
        }
        protected abstract void doExecute(Api.Client apiClient) throws RemoteException;
    }
    public abstract static class StatusCall extends PendingResult<Status> {
        public StatusCall(Api.ClientKey<PlaceDetectionClient> key, GoogleApiClient client) {
        }
        protected abstract void doExecute(Api.Client apiClient) throws RemoteException;
    }
}
