/*
 * Connects to the Panorama service through BaseServiceClient. It supplies the base class with the
 * start action and the interface descriptor. The binder it receives is turned into a typed
 * PanoramaService by the Stub's asInterface.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public class PanoramaClient extends BaseServiceClient {
    public PanoramaClient(Context context, Looper looper, ApiClient.ConnectionCallbacks connectionCallbacks, ApiClient.ConnectionFailedListener connectionFailedListener) {
        super(context, looper, 3, connectionCallbacks, connectionFailedListener);
    }

    @Override
    protected String getStartServiceAction() {
        return "com.google.android.gms.panorama.service.START";
    }

    @Override
    protected String getServiceDescriptor() {
        return "com.google.android.gms.panorama.internal.IPanoramaService";
    }

    @Override
    public IInterface createServiceInterface(IBinder binder) {
        // Delegates to asPanoramaService, so the untyped hook and the typed public accessor share
        // one conversion.
        return asPanoramaService(binder);
    }

    public PanoramaService asPanoramaService(IBinder binder) {
        return PanoramaService.Stub.asInterface(binder);
    }
}
