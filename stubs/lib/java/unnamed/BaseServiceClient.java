// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

public abstract class BaseServiceClient<T extends IInterface> implements ServiceApi.Client {
    private final Context context;
    private final Looper looper;
    private final int clientVersion;
    private final ClientSettings clientSettings;
    private T service;

    public BaseServiceClient(Context context, Looper looper, int clientVersion, ApiClient.ConnectionCallbacks connectionCallbacks, ApiClient.OnConnectionFailedListener onConnectionFailedListener, ClientSettings clientSettings) {
        this.context = context;
        this.looper = looper;
        this.clientVersion = clientVersion;
        this.clientSettings = clientSettings;
    }

    public BaseServiceClient(Context context, Looper looper, int clientVersion, ApiClient.ConnectionCallbacks connectionCallbacks, ApiClient.ConnectionFailedListener connectionFailedListener) {
        this(context, looper, clientVersion, connectionCallbacks, (ApiClient.OnConnectionFailedListener) null, null);
    }

    protected abstract String getStartServiceAction();

    protected abstract String getServiceDescriptor();

    protected abstract IInterface createServiceInterface(IBinder service);

    public boolean usesTelemetry() {
        return false;
    }

    protected Set<Scope> augmentScopes(Set<Scope> scopes) {
        return scopes;
    }

    public boolean needsAuthorization() {
        return false;
    }

    public Context getContext() {
        return context;
    }

    public Context ˈ() {
        return context;
    }

    public T getService() {
        return service;
    }

    public T getConnectedService() {
        return service;
    }

    public T ˊᐝ() {
        return service;
    }
}
