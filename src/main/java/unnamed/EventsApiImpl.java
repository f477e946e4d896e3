/*
 * Implements the AppContentClient event calls on top of IPlayersService: it loads all events,
 * loads events by id, and increments an event counter. Each load builds an anonymous
 * EventBufferResultHandler and hands it to client.enqueue. Its doExecute casts the ApiResult to
 * IPlayersService and forwards to runWith, which passes the handler itself as the first argument
 * of the service call. The nested handler bases supply createFailedResult, which wraps a bare
 * Status in a result object of the type the caller expects.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;

public final class EventsApiImpl
implements AppContentClient {

    @Override
    public PendingResult<AppContentClient.EventsResult> loadEvents(GoogleApiClient client, boolean forceReload) {
        return client.enqueue(new EventBufferResultHandler(client) {
            @Override
            public void doExecute(ApiResults.ApiResult apiResult) throws RemoteException {
                this.runWith((IPlayersService)apiResult);
            }

            public void runWith(IPlayersService service) throws RemoteException {
                service.loadEvents(this, forceReload);
            }
        });
    }

    @Override
    public void incrementEvent(GoogleApiClient client, String eventId, int incrementAmount) {
        // findService is called with false. A null service ends the call at once, so the increment
        // is dropped and the caller gets no signal, since the method returns nothing.
        IPlayersService service = Games.findService(client, false);
        if (service == null) {
            return;
        }
        // On a connected service the increment is sent directly, with no handler and no
        // PendingResult.
        if (service.isConnected()) {
            service.incrementEvent(eventId, incrementAmount);
        } else {
            // Not connected yet: run the increment once the client is ready
            client.execute(new StatusOnlyResultHandler(client) {
                public void runWith(IPlayersService connectedService) {
                    connectedService.incrementEvent(eventId, incrementAmount);
                }

                @Override
                public void doExecute(ApiResults.ApiResult apiResult) throws RemoteException {
                    this.runWith((IPlayersService)apiResult);
                }
            });
        }
    }

    @Override
    public PendingResult<AppContentClient.EventsResult> loadEventsById(GoogleApiClient client, boolean forceReload, String... eventIds) {
        return client.enqueue(new EventBufferResultHandler(client) {
            public void runWith(IPlayersService service) throws RemoteException {
                // The varargs eventIds array is forwarded as given. An empty array is not checked
                // for here.
                service.loadEventsByIds(this, forceReload, eventIds);
            }

            @Override
            public void doExecute(ApiResults.ApiResult apiResult) throws RemoteException {
                this.runWith((IPlayersService)apiResult);
            }
        });
    }

    /**
     * Base for calls whose only outcome is a Status. createFailedResult returns an anonymous
     * Result that exposes just that status.
     */
    private abstract static class StatusOnlyResultHandler
    extends Games.GamesCallbackBase<Result> {
        private StatusOnlyResultHandler(GoogleApiClient client) {
            super(client);
        }

        @Override
        public Result createFailedResult(final Status status) {
            return new Result(){

                @Override
                public Status getStatus() {
                    return status;
                }
            };
        }
    }

    private abstract static class EventBufferResultHandler
    extends Games.GamesCallbackBase {
        private EventBufferResultHandler(GoogleApiClient client) {
            super(client);
        }

        @Override
        public Result createFailedResult(Status status) {
            return this.createEventBufferResult(status);
        }

        /**
         * release does nothing. getEvents builds a new EventBuffer over DataHolder.zzbI(14) on
         * every call, so callers get a buffer object rather than null.
         */
        public AppContentClient.EventsResult createEventBufferResult(Status status) {
            return new AppContentClient.EventsResult(){

                @Override
                public void release() {
                }

                @Override
                public EventBuffer getEvents() {
                    return new EventBuffer(DataHolder.zzbI(14));
                }

                @Override
                public Status getStatus() {
                    return status;
                }
            };
        }
    }
}
