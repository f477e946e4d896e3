package unnamed;

import android.os.RemoteException;

/**
 * Load callback that queries requests for a given account and package, with a limit and sort
 * order.
 */
class GameRequestsClient$6 extends GameRequestsClient.RequestDataResult {

	int val$maxResults;
	String val$packageName;
	int val$sortOrder;
	String val$accountName;
	int val$requestType;

	protected void invoke(IPlayersService service) throws RemoteException {
		service.loadRequestsForPlayer(this, val$accountName, val$packageName, val$maxResults, val$requestType, val$sortOrder);
	}
	@Override
	protected void doExecute(Api.ApiResult result) throws RemoteException {
		invoke((IPlayersService)result);
	}

	protected GameRequestsClient$6() {
		super(null);
	}

}
