// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public class GoogleApiClient extends ApiClient {
    /**
     * Returns the call unrun, whereas Play services submits it to the connected service.
     */
    public <T> T enqueue(T call) {
        return call;
    }

    public <T> T execute(T call) {
        return call;
    }

    public <T> T executeRaw(T call) {
        return call;
    }

    public <L> ListenerRef<L> registerListener(L listener) {
        return new ListenerRef<L>(listener);
    }

    public interface ConnectionCallbacks extends ApiClient.ConnectionCallbacks, u996.u2cb {
        void onConnected(Bundle bundle);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener extends ApiClient.OnConnectionFailedListener, ApiClient.ConnectionFailedListener, u996.If {
        void onConnectionFailed(ConnectionResult result);
    }
}
