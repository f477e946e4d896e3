package unnamed;

import android.content.Context;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

/**
 * Client for lightweight app data search.
 *
 */
public class LightweightAppDataSearchClient extends GmsClient {
    /**
     * Creates an LightweightAppDataSearchClient.
     *
     * @param context   Context to use for the client.
     * @param looper    the looper the client runs on.
     * @param callbacks the callbacks to be called when connected or disconnected.
     * @param listener  the listener for connection failures.
     */
    public LightweightAppDataSearchClient(final Context context, Looper looper,
                                          final GoogleApiClient.ConnectionCallbacks callbacks,
                                          final GoogleApiClient.OnConnectionFailedListener listener) {
        // 19 is passed to GmsClient unchanged; the looper decides where connection callbacks run.
        super(context, looper, 19, callbacks, listener);
    }

    @Override
    protected IInterface createInterface(IBinder binder) {
        // Delegates to asInterface so a subclass can supply a different binding by overriding that
        // method alone.
        return asInterface(binder);
    }

    @Override
    protected String getServiceDescriptor() {
        // Must match the interface descriptor the remote binder reports.
        return "com.google.android.gms.appdatasearch.internal.ILightweightAppDataSearch";
    }

    @Override
    protected String getServiceAction() {
        // Intent action used to bind the service, and it must match what the service exports.
        return "com.google.android.gms.icing.LIGHTWEIGHT_INDEX_SERVICE";
    }

    protected LightweightAppDataSearch asInterface(IBinder binder) {
        return LightweightAppDataSearch.Stub.asInterface(binder);
    }

    /**
     * Returns the LightweightAppDataSearch Service for making API calls.
     *
     * @return the LightweightAppDataSearch Service for making API calls
     */
    public LightweightAppDataSearch getService() throws DeadObjectException {
        // Throws DeadObjectException when the connection is gone; the cast holds only while
        // createInterface returns a LightweightAppDataSearch.
        return (LightweightAppDataSearch) getServiceInterface();
    }
}
