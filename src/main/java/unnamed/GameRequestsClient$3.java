package unnamed;

import android.os.RemoteException;

/**
 * A second send callback with the same fields and the same service call.
 */
class GameRequestsClient$3 extends GameRequestsClient.StatusOnlyResult{

	byte[] val$payload;
	String[] val$recipientIds;
	int val$type;
	String val$requestText;
	int val$lifetime;
	@Override
	protected void doExecute(IPlayersService service) throws RemoteException {
		service.sendRequest(this, val$requestText, val$recipientIds, val$type, val$payload, val$lifetime);
	}

}
