package unnamed;

import android.os.RemoteException;

/**
 * Dismiss callback that passes one player ID together with one ID and a list of request IDs.
 */
class GameRequestsClient$7 extends GameRequestsClient.RequestIdsResult {

	String val$requestId;
	String val$playerId;
	String[] val$requestIds;

	protected void invoke(IPlayersService service) throws RemoteException {
		service.dismissRequestsByPlayer(this, val$playerId, val$requestId, val$requestIds);
	}
	@Override
	protected void doExecute(Api.ApiResult result) throws RemoteException {
		invoke((IPlayersService)result);
	}

	protected GameRequestsClient$7() {
		super(null);
	}

}
