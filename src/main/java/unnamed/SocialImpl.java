/*
 * Implements SnapshotsApi by routing each call to IPlayersService inbox and request operations.
 * load and loadAll queue a loadInbox call. registerListener and unregisterListener attach or
 * remove an update listener, and getSelectSnapshotIntent returns the inbox intent. The
 * asynchronous calls run through subclasses of the nested StatusOnlyResultHandler. Their doExecute
 * casts the ApiResult to IPlayersService and passes the handler itself to the service. A failed
 * result carries the Status together with a SnapshotBuffer.
 */
package unnamed;

import android.content.Intent;
import android.os.RemoteException;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;

public final class SocialImpl
implements SnapshotsApi {

    @Override
    public PendingResult<SnapshotsApi.SnapshotsResult> load(GoogleApiClient client, int sortOrder) {
        return client.enqueue(new StatusOnlyResultHandler(client) {
            protected void runWith(IPlayersService service) throws RemoteException {
                // sortOrder is forwarded unchanged. loadAll supplies 0.
                service.loadInbox(this, sortOrder);
            }

            @Override
            protected void doExecute(ApiResults.ApiResult apiResult) throws RemoteException {
                this.runWith((IPlayersService)apiResult);
            }
        });
    }

    @Override
    public void unregisterListener(GoogleApiClient client) {
        // When getService(client, false) returns null the call does nothing, so unregistering
        // without a service has no effect.
        IPlayersService service = Games.getService(client, false);
        if (service != null) {
            service.unregisterUpdateListener();
        }
    }

    @Override
    public void registerListener(GoogleApiClient client, SnapshotsListener listener) {
        IPlayersService service = Games.getService(client, false);
        if (service != null) {
            // The service receives the value returned by client.registerListener. With no service,
            // client.registerListener is never called.
            service.registerUpdateListener(client.registerListener(listener));
        }
    }

    @Override
    public PendingResult<SnapshotsApi.SnapshotsResult> loadAll(GoogleApiClient client) {
        return load(client, 0);
    }

    @Override
    public Intent getSelectSnapshotIntent(GoogleApiClient client) {
        // Requires an available games service, because the returned service is used with no null
        // check.
        return Games.getService(client).getInboxIntent();
    }

    static abstract class StatusOnlyResultHandler
    extends Games.GamesCallbackBase {
        StatusOnlyResultHandler(GoogleApiClient client) {
            super(client);
        }

        @Override
        public Result createFailedResult(Status status) {
            return this.createRequestBufferResult(status);
        }

        /**
         * release does nothing. getSnapshot builds a new SnapshotBuffer over DataHolder.zzbI(14)
         * on each call.
         */
        public SnapshotsApi.SnapshotsResult createRequestBufferResult(Status status) {
            return new SnapshotsApi.SnapshotsResult(){

                @Override
                public void release() {
                }

                @Override
                public SnapshotBuffer getSnapshot() {
                    return new SnapshotBuffer(DataHolder.zzbI(14));
                }

                @Override
                public Status getStatus() {
                    return status;
                }
            };
        }
    }

    static class LoadRequestHandler
    extends SocialImpl.StatusOnlyResultHandler {
        String requestId;

        /**
         * requestId is read here at execution time, so it must be set after construction and
         * before the handler runs.
         */
        protected void runWith(IPlayersService service) throws RemoteException {
            service.loadRequest(this, this.requestId);
        }

        @Override
        protected void doExecute(ApiResults.ApiResult apiResult) throws RemoteException {
            this.runWith((IPlayersService)apiResult);
        }

        protected LoadRequestHandler(GoogleApiClient client) {
            super(client);
        }
    }

    static class LoadRequestsHandler
    extends SocialImpl.StatusOnlyResultHandler {
        String requestId;
        int count;

        /**
         * requestId and count go to loadRequests as they are. count is not range-checked.
         */
        protected void runWith(IPlayersService service) throws RemoteException {
            service.loadRequests(this, this.requestId, this.count);
        }

        @Override
        protected void doExecute(ApiResults.ApiResult apiResult) throws RemoteException {
            this.runWith((IPlayersService)apiResult);
        }

        protected LoadRequestsHandler(GoogleApiClient client) {
            super(client);
        }
    }
}
