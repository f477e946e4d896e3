/*
 * Connects a fitness client to the sensors remote service. The action and descriptor strings name
 * the service, and createServiceInterface wraps the bound binder as a SensorsApiService proxy.
 * SensorsFactory builds clients through ClientBuilder. The nested result bases tie pending calls
 * to this client by key, implement ResultCallbackBase.Callback, and return a failed Status as the
 * result.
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

public class SensorsClient extends FitnessClient {
    public SensorsClient(Context context, Looper looper, ClientSettings clientSettings, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
        // 55 is handed to FitnessClient as clientVersion, and the settings are shifted to the last
        // argument.
        super(context, looper, 55, connectionCallbacks, onConnectionFailedListener, clientSettings);
    }

    @Override
    protected String getStartServiceAction() {
        return "com.google.android.gms.fitness.SensorsApi";
    }

    @Override
    protected String getServiceDescriptor() {
        return "com.google.android.gms.fitness.internal.IGoogleFitSensorsApi";
    }

    protected SensorsApiService asSensorsInterface(IBinder service) {
        // The stub's asInterface turns the binder into the SensorsApiService used for remote
        // calls.
        return SensorsApiService.Stub.asInterface(service);
    }

    @Override
    protected IInterface createServiceInterface(IBinder service) {
        // Delegates to asSensorsInterface, which keeps the binder conversion in one overridable
        // place.
        return this.asSensorsInterface(service);
    }

    public static class SensorsFactory implements ClientBuilder<SensorsClient, ClientOptions> {
        public SensorsFactory() {
        }

        @Override
        public SensorsClient create(Context context, Looper mainLooper, ClientSettings clientSettings, ClientOptions clientOptions, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
            // clientOptions is ignored, and the client gets only the context, looper, settings and
            // listeners.
            return new SensorsClient(context, mainLooper, clientSettings, connectionCallbacks, onConnectionFailedListener);
        }

        @Override
        public int getMinApkVersion() {
            // Gives back Integer.MAX_VALUE, the largest int.
            return 2147483647;
        }
    }

    /**
     * Unlike the other clients' result bases, this one also implements ResultCallbackBase.Callback
     * for the same result type R.
     */
    abstract static class SensorsBaseResult<R extends Result> extends ResultCallbackImpl<R, SensorsClient> implements ResultCallbackBase.Callback<R> {
        public SensorsBaseResult(ApiClient apiClient) {
            // SENSORS_CLIENT_KEY attaches these callbacks to SensorsClient, the client type in the
            // signature.
            super(ApiConstants.SENSORS_CLIENT_KEY, apiClient);
        }
    }

    abstract static class SensorsResult extends SensorsBaseResult {
        SensorsResult(ApiClient apiClient) {
            super(apiClient);
        }

        @Override
        protected Result createFailedResult(Status status) {
            // A Status is a Result, so the verified failure status is itself the failed result.
            return checkStatus(status);
        }

        protected Status checkStatus(Status status) {
            // Requires a non-success Status, and a success value fails Checks.checkArgument.
            Checks.checkArgument(!status.isSuccess());
            return status;
        }
    }
}
