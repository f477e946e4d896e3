/*
 * Links a fitness client to the internal remote service. The action and descriptor strings pick
 * the service, and createServiceInterface wraps the resulting binder in an InternalApiService
 * proxy. InternalFactory creates instances through the ClientBuilder contract. No result-callback
 * classes are declared here, unlike the other fitness clients.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import unnamed.ApiClient.ConnectionCallbacks;
import unnamed.ApiClient.OnConnectionFailedListener;
import unnamed.ApiDefinition.ApiOptions.ClientOptions;
import unnamed.ApiDefinition.ClientBuilder;

public class InternalClient extends FitnessClient {
    public InternalClient(Context context, Looper looper, ClientSettings clientSettings, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
        // 61 is forwarded as FitnessClient's clientVersion, with clientSettings moved to the last
        // super argument.
        super(context, looper, 61, connectionCallbacks, onConnectionFailedListener, clientSettings);
    }

    @Override
    protected String getStartServiceAction() {
        return "com.google.android.gms.fitness.InternalApi";
    }

    @Override
    protected String getServiceDescriptor() {
        return "com.google.android.gms.fitness.internal.IGoogleFitInternalApi";
    }

    protected InternalApiService asInternalInterface(IBinder service) {
        // asInterface on the stub produces the typed InternalApiService from the raw binder.
        return InternalApiService.Stub.asInterface(service);
    }

    @Override
    protected IInterface createServiceInterface(IBinder service) {
        // The generic hook forwards to asInternalInterface, so changing the wrapper touches only
        // that method.
        return this.asInternalInterface(service);
    }

    public static class InternalFactory implements ClientBuilder<InternalClient, ClientOptions> {
        public InternalFactory() {
        }

        @Override
        public InternalClient create(Context context, Looper mainLooper, ClientSettings clientSettings, ClientOptions clientOptions, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
            // The clientOptions value is not used in building the client.
            return new InternalClient(context, mainLooper, clientSettings, connectionCallbacks, onConnectionFailedListener);
        }

        @Override
        public int getMinApkVersion() {
            // Returns Integer.MAX_VALUE, the maximum int value.
            return 2147483647;
        }
    }
}
