// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public abstract class GmsClient implements ApiResults.ApiResult {
    private final ClientSettings clientSettings;

    /**
     * Keeps only the settings; the real client connects using the other arguments.
     */
    public GmsClient(Context context, Looper looper, int clientVersion, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener, ClientSettings clientSettings) {
        this.clientSettings = clientSettings;
    }

    public GmsClient(Context context, Looper looper, int clientVersion, ApiClient.ConnectionCallbacks callbacks, ApiClient.OnConnectionFailedListener listener, ClientSettings clientSettings) {
        this.clientSettings = clientSettings;
    }

    public GmsClient(Context context, Looper looper, int clientVersion, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener) {
        this(context, looper, clientVersion, callbacks, listener, null);
    }

    protected IInterface createServiceInterface(IBinder binder) {
        return null;
    }

    protected IInterface createInterface(IBinder binder) {
        return null;
    }

    protected abstract String getServiceDescriptor();

    protected String getStartServiceAction() {
        return null;
    }

    protected String getServiceAction() {
        return null;
    }

    protected Bundle getExtraArgs() {
        return null;
    }

    public boolean requiresSignIn() {
        return false;
    }

    public boolean usesClientTelemetry() {
        return false;
    }

    public ClientSettings getClientSettings() {
        return clientSettings;
    }

    /**
     * Always null here, as nothing binds; the real client returns its connected service.
     */
    public IInterface getServiceInterface() {
        return null;
    }
}
