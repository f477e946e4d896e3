package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public class AccountStatusApiClient extends GmsClient {

    /**
     * Creates a client to perform API calls.
     *
     * @param context                        The context to connect with.
     * @param looper                         The looper which messages will be received on.
     * @param clientSettings                 All other settings for this client.
     * @param connectionCallbacks            Callbacks on connection/disconnection.
     * @param onConnectionFailedListener     Failure notifications for this client.
     */
    public AccountStatusApiClient(Context context, Looper looper, ClientSettings clientSettings, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        // The value 74 is passed to GmsClient unchanged and is kept as given.
        super(context, looper, 74, connectionCallbacks, onConnectionFailedListener, clientSettings);
    }

    @Override
    protected IInterface createServiceInterface(IBinder iBinder) {
        return toAccountStatusService(iBinder);
    }

    @Override
    protected String getServiceDescriptor() {
        // This descriptor must match the remote binder interface, or the stub cannot bind to it.
        return "com.google.android.gms.auth.api.accountstatus.internal.IAccountStatusService";
    }

    @Override
    protected String getStartServiceAction() {
        // The action used to start the service; it must match the action the service declares.
        return "com.google.android.gms.auth.api.accountstatus.START";
    }

    /**
     * Wraps the binder in the stub's interface so createServiceInterface can return a typed
     * service.
     */
    protected AccountStatusService toAccountStatusService(IBinder binder) {
        return AccountStatusService.AccountStatusServiceStub.asInterface(binder);
    }
}
