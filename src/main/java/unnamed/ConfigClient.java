/*
 * Connects a fitness client to the config remote service. The action and descriptor strings select
 * the service to bind, and createServiceInterface turns the returned binder into a
 * ConfigApiService proxy. ConfigFactory creates clients through the ClientBuilder contract.
 * ConfigBaseResult and ConfigResult link pending calls to this client and map a failure Status to
 * the call's result.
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

public class ConfigClient extends FitnessClient {
    public ConfigClient(Context context, Looper looper, ClientSettings clientSettings, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
        // Passes 60 as FitnessClient's clientVersion and moves clientSettings to the last position
        // expected by the super constructor.
        super(context, looper, 60, connectionCallbacks, onConnectionFailedListener, clientSettings);
    }

    @Override
    protected String getStartServiceAction() {
        return "com.google.android.gms.fitness.ConfigApi";
    }

    @Override
    protected String getServiceDescriptor() {
        return "com.google.android.gms.fitness.internal.IGoogleFitConfigApi";
    }

    protected ConfigApiService asConfigInterface(IBinder service) {
        // The stub's asInterface wraps the binder in the typed ConfigApiService used for remote
        // calls.
        return ConfigApiService.Stub.asInterface(service);
    }

    @Override
    protected IInterface createServiceInterface(IBinder service) {
        // This forwards to asConfigInterface, which keeps the binder-to-interface conversion in
        // one overridable place.
        return this.asConfigInterface(service);
    }

    public static class ConfigFactory implements ClientBuilder<ConfigClient, ClientOptions> {
        public ConfigFactory() {
        }

        @Override
        public ConfigClient create(Context context, Looper mainLooper, ClientSettings clientSettings, ClientOptions clientOptions, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
            // The clientOptions parameter is ignored; only the context, looper, settings and
            // listeners reach the constructor.
            return new ConfigClient(context, mainLooper, clientSettings, connectionCallbacks, onConnectionFailedListener);
        }

        @Override
        public int getMinApkVersion() {
            // Reports Integer.MAX_VALUE, the largest possible int.
            return 2147483647;
        }
    }

    abstract static class ConfigBaseResult<R extends Result> extends ResultCallbackImpl<R, ConfigClient> {
        public ConfigBaseResult(ApiClient apiClient) {
            // CONFIG_CLIENT_KEY attaches these callbacks to ConfigClient, the client type given as
            // the second type argument.
            super(ApiConstants.CONFIG_CLIENT_KEY, apiClient);
        }
    }

    abstract static class ConfigResult extends ConfigBaseResult {
        ConfigResult(ApiClient apiClient) {
            super(apiClient);
        }

        @Override
        protected Result createFailedResult(Status status) {
            // Because Status implements Result, the verified failure status itself becomes the
            // failed result.
            return checkStatus(status);
        }

        protected Status checkStatus(Status status) {
            // Requires a non-success Status, and a successful one trips Checks.checkArgument
            // before anything is returned.
            Checks.checkArgument(!status.isSuccess());
            return status;
        }
    }
}
