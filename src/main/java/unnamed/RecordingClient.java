/*
 * Connects to the fitness recording service and provides result callbacks for its calls.
 * RecordingClientBuilder builds the client when buildClient is invoked: it casts the options
 * object and passes the remaining arguments to the constructor. The client gives the FitnessClient
 * base the constant 56 with its callbacks and settings, returns the start action and descriptor,
 * and turns a bound IBinder into a RecordingApi proxy. BaseResultCallback ties callbacks to
 * ApiConstants.API, and StatusCheckingCallback returns a non-success Status as its failure result.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public class RecordingClient extends FitnessClient {
    public RecordingClient(Context context, Looper looper, ClientSettings clientSettings, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        // The argument order differs between the two constructors: clientSettings is third here
        // but last in the super call, so keep the two in step when editing.
        super(context, looper, 56, connectionCallbacks, onConnectionFailedListener, clientSettings);
    }

    @Override
    protected IInterface createServiceInterface(IBinder iBinder) {
        return asRecordingApi(iBinder);
    }

    @Override
    protected String getServiceDescriptor() {
        return "com.google.android.gms.fitness.internal.IGoogleFitRecordingApi";
    }

    @Override
    protected String getStartServiceAction() {
        return "com.google.android.gms.fitness.RecordingApi";
    }

    protected RecordingApi asRecordingApi(IBinder iBinder) {
        return RecordingApi.Stub.asInterface(iBinder);
    }

    /**
     * Each subclass is bound to ApiConstants.API and the given client, with RecordingClient as the
     * client type.
     */
    abstract static class BaseResultCallback<R extends Result> extends ResultCallbackBase.ResultCallbackImpl<R, RecordingClient> {
        public BaseResultCallback(GoogleApiClient googleApiClient) {
            super(ApiConstants.API, googleApiClient);
        }
    }

    public static class RecordingClientBuilder implements ApiResults.ClientBuilder {
        /**
         * clientOptions is ignored, and only the context, looper, settings and both callbacks
         * reach the constructor.
         */
        public RecordingClient createClient(Context context, Looper looper, ClientSettings clientSettings, ApiResults.Options.ClientOptions clientOptions, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
            return new RecordingClient(context, looper, clientSettings, connectionCallbacks, onConnectionFailedListener);
        }

        @Override
        public int getPriority() {
            return Integer.MAX_VALUE;
        }

        @Override
        public ApiResults.ApiResult buildClient(Context context, Looper looper, ClientSettings clientSettings, Object obj, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
            // A non-null obj of another type makes this cast throw ClassCastException.
            return createClient(context, looper, clientSettings, (ApiResults.Options.ClientOptions) obj, connectionCallbacks, onConnectionFailedListener);
        }
    }

    /**
     * This extends the raw BaseResultCallback, so its result type falls back to Result and is
     * unchecked.
     */
    abstract static class StatusCheckingCallback extends BaseResultCallback {
        StatusCheckingCallback(GoogleApiClient googleApiClient) {
            super(googleApiClient);
        }

        @Override
        protected Result onFailure(Status status) {
            // The failure result is the incoming Status itself, returned once checkStatus has
            // accepted it.
            return checkStatus(status);
        }

        protected Status checkStatus(Status status) {
            // Rejects any status for which isSuccess() returns true, so only statuses that pass this check
            // are returned as failure results.
            Preconditions.checkArgument(!status.isSuccess());
            return status;
        }
    }
}
