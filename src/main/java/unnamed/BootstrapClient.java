/*
 * Describes how to reach the nearby bootstrap service. The GmsClient base is given the constant 69
 * along with the callbacks and settings, and this class returns the start action and descriptor
 * strings. createServiceInterface converts a bound IBinder into a BootstrapService proxy through
 * its Stub.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public class BootstrapClient extends GmsClient {
    public BootstrapClient(Context context, Looper looper, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener, ClientSettings clientSettings) {
        super(context, looper, 69, connectionCallbacks, onConnectionFailedListener, clientSettings);
    }

    @Override
    protected IInterface createServiceInterface(IBinder iBinder) {
        return asBootstrapService(iBinder);
    }

    @Override
    protected String getServiceDescriptor() {
        return "com.google.android.gms.nearby.bootstrap.internal.INearbyBootstrapService";
    }

    @Override
    protected String getStartServiceAction() {
        return "com.google.android.gms.nearby.bootstrap.service.NearbyBootstrapService.START";
    }

    /**
     * Because this is protected, a subclass can override it to change the object that
     * createServiceInterface returns.
     */
    protected BootstrapService asBootstrapService(IBinder iBinder) {
        return BootstrapService.Stub.asInterface(iBinder);
    }
}
