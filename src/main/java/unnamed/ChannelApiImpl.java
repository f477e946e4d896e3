/*
 * Queues listener registration, listener removal and message sending as operations on a
 * GoogleApiClient, each of which returns a PendingResult. All three operations work the same way.
 * Their execute casts the ApiResult it is given to WearableClient and makes the matching client
 * call, passing the operation itself as the first argument. When a result has to be built from a
 * Status, createResult returns that Status unchanged, except for sendMessage, which wraps it in a
 * StatusResult.
 */
package unnamed;

import android.content.IntentFilter;
import android.os.RemoteException;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public final class ChannelApiImpl implements WearableApi {

    /**
     * Keeps the listener and the filters only until they are handed to the client or a result is
     * built. Both of those paths set the two fields to null, so the operation stops referencing
     * them afterwards.
     */
    private static final class IntentFilterOperation extends PendingOperation {
        private IntentFilterOperation(GoogleApiClient client, IntentFilterListener listener, IntentFilter[] entries) {
            super(client);
            this.listener = listener;
            this.filters = entries;
        }

        private IntentFilterListener listener;
        private IntentFilter[] filters;

        @Override
        public Result createResult(Status status) {
            return finish(status);
        }

        @Override
        protected void execute(ClientApi.ApiResult apiResult) throws RemoteException {
            executeOnClient((WearableClient) apiResult);
        }

        protected void executeOnClient(WearableClient client) throws RemoteException {
            client.registerListener(this, this.listener, this.filters);
            // The client call has already received both references, so clearing them here only
            // drops this operation's copies.
            this.listener = null;
            this.filters = null;
        }

        /**
         * Clears the same fields as executeOnClient, so they are dropped whichever of the two
         * methods runs. The status is returned unchanged.
         */
        public Status finish(Status status) {
            this.listener = null;
            this.filters = null;
            return status;
        }
    }

    private PendingResult<Status> registerListener(GoogleApiClient client, final IntentFilterListener listener, final IntentFilter[] filters) {
        return client.enqueue(new IntentFilterOperation(client, listener, filters));
    }

    @Override
    public PendingResult<Status> addListener(GoogleApiClient client, IntentFilterListener listener) {
        // No filters are given, so the filters argument reaches the client's registerListener as
        // null.
        return registerListener(client, listener, null);
    }

    @Override
    public PendingResult<Status> removeListener(GoogleApiClient client, final IntentFilterListener listener) {
        // This anonymous operation keeps no fields of its own, only the captured listener, so its
        // finish has nothing to clear.
        return client.enqueue(new PendingOperation(client) {
            protected void executeOnClient(WearableClient client) throws RemoteException {
                client.removeListener(this, listener);
            }

            public Status finish(Status status) {
                return status;
            }

            @Override
            protected void execute(ClientApi.ApiResult apiResult) throws RemoteException {
                executeOnClient((WearableClient) apiResult);
            }

            @Override
            public Result createResult(Status status) {
                return finish(status);
            }
        });
    }

    /**
     * Pairs a Status with an int code and serves as the ChannelResult that sendMessage returns.
     * Both values are final and set in the constructor.
     */
    public static class StatusResult implements ChannelResult {
        private final int code;
        private final Status status;

        public StatusResult(Status status, int code) {
            this.status = status;
            this.code = code;
        }

        @Override
        public int getCode() {
            return this.code;
        }

        @Override
        public Status getStatus() {
            return this.status;
        }
    }

    @Override
    public PendingResult<ChannelResult> sendMessage(GoogleApiClient googleApiClient, String nodeId, String path, byte[] payload) {
        return googleApiClient.enqueue(new PendingOperation(googleApiClient) {
            protected void executeOnClient(WearableClient wearableClient) throws RemoteException {
                wearableClient.sendMessage(this, nodeId, path, payload);
            }

            @Override
            protected void execute(ClientApi.ApiResult apiResult) throws RemoteException {
                executeOnClient((WearableClient) apiResult);
            }

            @Override
            protected Result createResult(Status status) {
                return createChannelResult(status);
            }

            protected ChannelResult createChannelResult(Status status) {
                // Every result built on this path carries code -1, whatever the status is.
                return new StatusResult(status, -1);
            }
        });
    }
}
