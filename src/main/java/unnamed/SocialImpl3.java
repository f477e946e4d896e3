package unnamed;

import android.os.RemoteException;

/**
 * requestId and count must be set before execution; both go to loadRequests unchanged.
 */
class SocialImpl3
extends SocialImpl.StatusOnlyResultHandler {
    String requestId;
    int count;

    protected void runWith(IPlayersService service) throws RemoteException {
        service.loadRequests(this, this.requestId, this.count);
    }

    @Override
    protected void doExecute(ApiResults.ApiResult apiResult) throws RemoteException {
        this.runWith((IPlayersService)apiResult);
    }

    protected SocialImpl3(GoogleApiClient client) {
        super(client);
    }
}
