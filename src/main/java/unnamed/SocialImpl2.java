package unnamed;

import android.os.RemoteException;

/**
 * requestId must be set before execution; it is passed to loadRequest unchanged.
 */
class SocialImpl2
extends SocialImpl.StatusOnlyResultHandler {
    String requestId;

    protected void runWith(IPlayersService service) throws RemoteException {
        service.loadRequest(this, this.requestId);
    }

    @Override
    protected void doExecute(ApiResults.ApiResult apiResult) throws RemoteException {
        this.runWith((IPlayersService)apiResult);
    }

    protected SocialImpl2(GoogleApiClient client) {
        super(client);
    }
}
