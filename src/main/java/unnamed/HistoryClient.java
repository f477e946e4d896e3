/*
 * Ties a fitness client to the history remote service. Its action and descriptor strings name the
 * service to bind, and createServiceInterface wraps the delivered binder as a HistoryApiService
 * proxy. HistoryFactory produces clients through ClientBuilder. The two nested result classes bind
 * pending calls to this client by key and return a failed Status as the call's result.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import unnamed.ApiClient.ConnectionCallbacks;
import unnamed.ApiClient.OnConnectionFailedListener;
import unnamed.ApiDefinition.ApiOptions.ClientOptions;
import unnamed.ApiDefinition.ClientBuilder;
import unnamed.ApiMethods.ResultCallbackImpl;

public class HistoryClient extends FitnessClient {
    public HistoryClient(Context context, Looper looper, ClientSettings clientSettings, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
        // The value 57 becomes FitnessClient's clientVersion. The settings argument is reordered
        // to the final position.
        super(context, looper, 57, connectionCallbacks, onConnectionFailedListener, clientSettings);
    }

    @Override
    protected String getStartServiceAction() {
        return "com.google.android.gms.fitness.HistoryApi";
    }

    @Override
    protected String getServiceDescriptor() {
        return "com.google.android.gms.fitness.internal.IGoogleFitHistoryApi";
    }

    protected HistoryApiService asHistoryInterface(IBinder service) {
        // Stub.asInterface converts the binder into the HistoryApiService interface through which
        // calls are made.
        return HistoryApiService.Stub.asInterface(service);
    }

    @Override
    protected IInterface createServiceInterface(IBinder service) {
        // This delegates to asHistoryInterface, so the typed wrapping lives in a single
        // overridable method.
        return this.asHistoryInterface(service);
    }

    public static class HistoryFactory implements ClientBuilder<HistoryClient, ClientOptions> {
        public HistoryFactory() {
        }

        @Override
        public HistoryClient create(Context context, Looper mainLooper, ClientSettings clientSettings, ClientOptions clientOptions, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
            // clientOptions is accepted but not passed on; the client is built from the remaining
            // arguments only.
            return new HistoryClient(context, mainLooper, clientSettings, connectionCallbacks, onConnectionFailedListener);
        }

        @Override
        public int getMinApkVersion() {
            // Yields Integer.MAX_VALUE, the largest int.
            return 2147483647;
        }
    }

    abstract static class HistoryBaseResult<R extends Result> extends ResultCallbackImpl<R, HistoryClient> {
        public HistoryBaseResult(ApiClient apiClient) {
            // HISTORY_CLIENT_KEY connects each callback to HistoryClient, the client type in the
            // generic signature.
            super(ApiConstants.HISTORY_CLIENT_KEY, apiClient);
        }
    }

    abstract static class HistoryResult extends HistoryBaseResult {
        HistoryResult(ApiClient apiClient) {
            super(apiClient);
        }

        protected Status checkStatus(Status status) {
            // Enforces that the status is a failure; a success status fails Checks.checkArgument
            // instead of being returned.
            Checks.checkArgument(!status.isSuccess());
            return status;
        }

        @Override
        protected Result createFailedResult(Status status) {
            // Status already implements Result, so the checked failure status is returned as the
            // failed result unchanged.
            return checkStatus(status);
        }
    }
}
