package unnamed;

import android.os.RemoteException;

/**
 * Decline callback that passes the request ID and the decline type.
 */
class GameRequestsClient$9 extends GameRequestsClient.StatusResult {

	String val$requestId;
	int val$declineType;

	protected void invoke(IPlayersService service) throws RemoteException {
		service.declineRequest(this, val$requestId, val$declineType);
	}
	@Override
	protected void doExecute(Api.ApiResult result) throws RemoteException {
		invoke((IPlayersService)result);
	}

}
