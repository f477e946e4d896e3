package unnamed;

import android.os.RemoteException;

/**
 * The fields are set before execution and passed unchanged to loadContentByIds.
 */
class StatusCallbackFactory2
extends StatusCallbackFactory.StatusResultHandler {
    String id;
    boolean flag;
    String[] ids;
    int kind;

    @Override
    protected void doExecute(ApiResults.ApiResult apiResult) throws RemoteException {
        this.runWith((IPlayersService)apiResult);
    }

    protected void runWith(IPlayersService service) throws RemoteException {
        service.loadContentByIds(this, this.kind, this.id, this.ids, this.flag);
    }
}
