/*
 * Binds a fitness client to the BLE remote service. The action and descriptor strings identify the
 * service, and when the binder arrives createServiceInterface wraps it in the typed BleApiService
 * proxy. BleFactory builds instances through the ClientBuilder contract. The nested result bases
 * tie pending calls to this client by key and turn a failed Status into the call's result.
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

public class BleApiClient extends FitnessClient {
    public BleApiClient(Context context, Looper looper, ClientSettings clientSettings, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
        // The literal 59 goes through as FitnessClient's clientVersion. The argument order also
        // changes: the settings move to the end.
        super(context, looper, 59, connectionCallbacks, onConnectionFailedListener, clientSettings);
    }

    @Override
    protected String getStartServiceAction() {
        return "com.google.android.gms.fitness.BleApi";
    }

    @Override
    protected String getServiceDescriptor() {
        return "com.google.android.gms.fitness.internal.IGoogleFitBleApi";
    }

    protected BleApiService asBleInterface(IBinder service) {
        // Stub.asInterface converts the raw binder into the BleApiService interface that remote
        // calls go through.
        return BleApiService.Stub.asInterface(service);
    }

    @Override
    protected IInterface createServiceInterface(IBinder service) {
        // The generic hook only delegates to asBleInterface, so the typed wrapper can be changed
        // in that one method.
        return this.asBleInterface(service);
    }

    public static class BleFactory implements ClientBuilder<BleApiClient, ClientOptions> {
        public BleFactory() {
        }

        @Override
        public BleApiClient create(Context context, Looper mainLooper, ClientSettings clientSettings, ClientOptions clientOptions, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
            // The clientOptions argument is not used; every instance is built from the context,
            // looper, settings and the two listeners.
            return new BleApiClient(context, mainLooper, clientSettings, connectionCallbacks, onConnectionFailedListener);
        }

        @Override
        public int getMinApkVersion() {
            // Returns Integer.MAX_VALUE, the largest int value.
            return 2147483647;
        }
    }

    abstract static class BaseResult<R extends Result> extends ResultCallbackImpl<R, BleApiClient> {
        public BaseResult(ApiClient apiClient) {
            // BLE_CLIENT_KEY binds each result callback to BleApiClient, which is the client type
            // named in the generic parameter.
            super(ApiConstants.BLE_CLIENT_KEY, apiClient);
        }
    }

    abstract static class BleResult extends BaseResult {
        BleResult(ApiClient apiClient) {
            super(apiClient);
        }

        protected Status checkStatus(Status status) {
            // Precondition: only a non-success Status may arrive here, and a success status fails
            // Checks.checkArgument.
            Checks.checkArgument(!status.isSuccess());
            return status;
        }

        @Override
        protected Result createFailedResult(Status status) {
            // A Status is itself a Result, so the checked failure status is returned directly as
            // the failed result.
            return checkStatus(status);
        }
    }
}
