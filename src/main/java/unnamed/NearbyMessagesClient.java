/*
 * Configures a GmsClient connection to the nearby-messages service by supplying the service
 * descriptor, the start action and the conversion from a raw IBinder to INearbyMessagesService.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

class NearbyMessagesClient extends GmsClient {
    private String accountName;
    private String hostName;

    NearbyMessagesClient(Context context, Looper looper, ApiClient.ConnectionCallbacks connectionCallbacks, ApiClient.OnConnectionFailedListener onConnectionFailedListener, ClientSettings clientSettings, NearbyMessagesOptions options) {
        // The account name is always read from clientSettings; hostName is copied only when
        // options is given and stays null otherwise.
        super(context, looper, 62, connectionCallbacks, onConnectionFailedListener, clientSettings);
        this.accountName = clientSettings.getAccountName();
        if (options != null) {
            this.hostName = options.hostName;
        }
    }

    protected INearbyMessagesService asInterface(IBinder iBinder) {
        return INearbyMessagesService.Stub.asInterface(iBinder);
    }

    @Override
    protected IInterface createServiceInterface(IBinder iBinder) {
        // Fills the generic hook by calling the typed asInterface, so the base class receives an
        // INearbyMessagesService.
        return asInterface(iBinder);
    }

    @Override
    protected String getServiceDescriptor() {
        return "com.google.android.gms.nearby.messages.internal.INearbyMessagesService";
    }

    @Override
    protected String getStartServiceAction() {
        return "com.google.android.gms.nearby.messages.service.NearbyMessagesService.START";
    }

    @Override
    public boolean usesClientTelemetry() {
        return true;
    }
}
