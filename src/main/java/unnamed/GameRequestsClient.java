/*
 * Carries out game request operations through a GoogleApiClient. Calls that return results wrap an
 * IPlayersService call in a callback object and pass it to the client's doRead or doWrite. The
 * callback's doExecute casts the ApiResult it gets to IPlayersService and makes the call, passing
 * itself as the first argument. Each callback base class also builds a failure result that carries
 * only the Status. Limits and intents come straight from Games.getClient. Listener registration
 * and notification clearing use Games.getService and do nothing when it returns null. Two helpers
 * pull GameRequest lists out of an Intent or a Bundle.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.request.GameRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class GameRequestsClient implements GameRequests {
	@Override
	public PendingResult<LoadRequestsResult> loadRequests(
			GoogleApiClient client, final int direction, final int types,
			final int sortOrder) {
		// The parameters are final so the anonymous callback can capture them for use when
		// doExecute runs.
		return client.doWrite(new RequestDataResult(client) {

			@Override
			protected void doExecute(Api.ApiResult result) throws RemoteException {
				// The ApiResult is cast to IPlayersService here; any other type would throw
				// ClassCastException.
				invoke((IPlayersService) result);
			}

			protected void invoke(IPlayersService service) throws RemoteException {
				service.loadRequests(this, direction, types, sortOrder);
			}
		});
	}
	@Override
	public PendingResult<UpdateRequestsResult> acceptRequest(
			GoogleApiClient client, String requestId) {
		// Puts the single id in a one-element list so the batch path does the work; for example,
		// acceptRequest(c, "r1") sends the array ["r1"].
		ArrayList<String> requestIds = new ArrayList<String>();
		requestIds.add(requestId);
		return acceptRequests(client, requestIds);
	}

	@Override
	public void registerListener(GoogleApiClient client,
			OnRequestReceivedListener listener) {
		// When getService returns null, the listener is never registered and no error is reported.
		IPlayersService service = Games.getService(client, false);
		if (service != null)
			service.registerListener(client.registerListener(listener));
	}

	@Override
	public Intent getInboxIntent(final GoogleApiClient client) {
		return Games.getClient(client).getRequestInboxIntent();
	}

	@Override
	public PendingResult<UpdateRequestsResult> acceptRequests(
			GoogleApiClient client, List<String> requestIds) {
		// Copies the list into an array before the callback is built, so later changes to
		// requestIds do not reach the call; a null list is passed on as a null array.
		final String[] ids = 
				requestIds == null ? null : requestIds.toArray(new String[requestIds.size()]);
			return client.doRead(new RequestIdsResult(client) {
				protected void invoke(IPlayersService service) throws RemoteException {
					service.acceptRequests(this, ids);
				}

				@Override
				protected void doExecute(Api.ApiResult result) throws RemoteException {
					invoke((IPlayersService) result);
				}
			});
	}
	/**
	 * This and the next two methods read limits and the send intent straight from the games
	 * client, without any pending result.
	 */
	@Override
	public int getMaxRequestLifetimeDays(GoogleApiClient client) {
		return Games.getClient(client).getMaxRequestLifetimeDays();
	}
	@Override
	public int getMaxPendingRequests(GoogleApiClient client) {
		return Games.getClient(client).getMaxPendingRequests();
	}
	@Override
	public Intent getSendIntent(GoogleApiClient client, int type, byte[] payload,
			int lifetime, Bitmap icon, String description) {
		return Games.getClient(client).getSendIntent(type, payload, lifetime, icon, description);
	}
	@Override
	public PendingResult<UpdateRequestsResult> dismissRequest(
			GoogleApiClient client, String requestId) {
		// Same one-element wrapping as acceptRequest, so the batch dismiss path does the work.
		ArrayList<String> requestIds = new ArrayList<String>();
		requestIds.add(requestId);
		return dismissRequests(client, requestIds);
	}
	@Override
	public PendingResult<UpdateRequestsResult> dismissRequests(
			GoogleApiClient client, List<String> requestIds) {
		final String[] ids = 
				requestIds == null ? null : requestIds.toArray(new String[requestIds.size()]);
		return client.doRead(new RequestIdsResult(client) {
			@Override
			protected void doExecute(Api.ApiResult result) throws RemoteException {
				invoke((IPlayersService)result);
			}

			protected void invoke(IPlayersService service) throws RemoteException {
				service.dismissRequests(this, ids);
			}
		});
	}
	@Override
	public void clearNotifications(GoogleApiClient client) {
		// Clearing is skipped without notice when getService returns null.
		IPlayersService service = Games.getService(client, false);
		if (service != null)
			service.clearNotifications();
	}
	@Override
	public ArrayList<GameRequest> getGameRequestsFromIntent(Intent intent) {
		// A null intent gives an empty list, not null, so callers can iterate the result without
		// checking.
		if (intent == null)
			return new ArrayList<GameRequest>();
		return getGameRequestsFromBundle(intent.getExtras());
	}
	@Override
	public ArrayList<GameRequest> getGameRequestsFromBundle(Bundle bundle) {
		// A missing bundle or key also gives an empty list; a value under "requests" that is not
		// an ArrayList would fail at the cast below.
		if (bundle == null || !bundle.containsKey("requests")) {
			return new ArrayList<GameRequest>();
		}
		ArrayList list = (ArrayList) bundle.get("requests");
		ArrayList<GameRequest> outList = new ArrayList<GameRequest>();
		// Copies each element into a new list, casting each to GameRequest, so the result is
		// separate from the list stored in the bundle.
		for(int i = 0, size = list.size(); i < size; i++) {
			outList.add((GameRequest) list.get(i));
		}
		return outList;
	}

	/**
	 * Base for load callbacks; on failure it produces a LoadRequestsResult built from the Status
	 * alone.
	 */
	abstract static class RequestDataResult extends Games.GamesCallbackBase {

		protected RequestDataResult(GoogleApiClient client) {
			super(client);
		}

		public LoadRequestsResult createRequestDataResult(final Status status) {
			return new LoadRequestsResult() {
				@Override
				public Status getStatus() {
					return status;
				}

				@Override
				public GameRequestBuffer get(int type) {
					// The type argument is ignored: each call builds a new buffer from the status
					// code, so every type gets a buffer made the same way.
					int statusCode = status.getStatusCode();
					return new GameRequestBuffer(DataHolder.zzbI(statusCode));
				}

				@Override
				public void release() {

				}
			};
		}

		@Override
		public Result createFailedResult(Status status) {
			return createRequestDataResult(status);
		}
	}

	/**
	 * Base for the accept and dismiss callbacks; on failure it produces an UpdateRequestsResult
	 * that knows no request ids.
	 */
	abstract static class RequestIdsResult extends Games.GamesCallbackBase {

		protected RequestIdsResult(GoogleApiClient client) {
			super(client);
		}

		public UpdateRequestsResult createRequestIdsResult(final Status status) {
			return new UpdateRequestsResult() {
				@Override
				public Status getStatus() {
					return status;
				}

				@Override
				public Set<String> getRequestIds() {
					// A failed update returns null here, so callers must check before iterating.
					return null;
				}

				@Override
				public int getRequestIndex(String requestId) {
					// Every lookup on a failed result throws, since it holds no ids to match
					// against.
					throw new IllegalArgumentException(
							"Unknown request ID " + requestId);
				}

				@Override
				public void release() {

				}
			};
		}

		@Override
		public Result createFailedResult(Status status) {
			return createRequestIdsResult(status);
		}
	}

	/**
	 * Base for send callbacks, built with a null client; its failure result exposes only the
	 * Status.
	 */
	abstract static class StatusOnlyResult extends Games.GamesCallbackBase {

		protected StatusOnlyResult() {
			super(null);
		}

		@Override
		public Result createFailedResult(Status status) {
			return createStatusOnlyResult(status);
		}

		public SendRequestResult createStatusOnlyResult(final Status status) {
			return new SendRequestResult() {

				@Override
				public Status getStatus() {
					return status;
				}
			};
		}
	}

	/**
	 * Base for decline callbacks, built with a null client; its failure result is a releasable
	 * DeclineRequestResult with just the Status.
	 */
	abstract static class StatusResult extends Games.GamesCallbackBase {

		protected StatusResult() {
			super(null);
		}

		public DeclineRequestResult createStatusResult(
				final Status status) {
			return new DeclineRequestResult() {

				@Override
				public void release() {

				}

				@Override
				public Status getStatus() {
					return status;
				}
			};
		}

		@Override
		public Result createFailedResult(Status status) {
			return createStatusResult(status);
		}
	}

	/**
	 * doExecute passes these fields to sendRequest in the service's order: text, recipients, type,
	 * payload, lifetime.
	 */
	static class SendRequestCallback extends GameRequestsClient.StatusOnlyResult{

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

	/**
	 * Declares its fields in another order than SendRequestCallback, yet passes them to
	 * sendRequest in the same argument order.
	 */
	static class SecondSendRequestCallback extends GameRequestsClient.StatusOnlyResult{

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

	/**
	 * Sends the account and package names with the paging and sort values to
	 * loadRequestsForPlayer.
	 */
	static class LoadRequestsForPlayerCallback extends GameRequestsClient.RequestDataResult {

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

		/**
		 * Passes a null client to the RequestDataResult base.
		 */
		protected LoadRequestsForPlayerCallback() {
			super(null);
		}

	}

	/**
	 * Sends a player id, a single request id and an id array together in one dismiss call.
	 */
	static class DismissRequestsByPlayerCallback extends GameRequestsClient.RequestIdsResult {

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

		protected DismissRequestsByPlayerCallback() {
			super(null);
		}

	}

	/**
	 * Sends one request id and a decline type; its failure result comes from StatusResult.
	 */
	static class DeclineRequestCallback extends GameRequestsClient.StatusResult {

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

}
