package unnamed;

import android.os.RemoteException;

/**
 * Send callback that holds the captured request arguments for the service call.
 */
class GameRequestsClient$2 extends GameRequestsClient.StatusOnlyResult{

	int val$type;
	int val$lifetime;
	String[] val$recipientIds;
	byte[] val$payload;
	String val$requestText;
	
	@Override
	protected void doExecute(IPlayersService service) throws RemoteException {
		service.sendRequest(this, val$requestText, val$recipientIds, val$type, val$payload, val$lifetime);
	}
	
}
