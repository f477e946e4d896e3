/*
 * Implements Leaderboards against IPlayersService: loading and submitting scores, loading
 * leaderboard lists, and building the leaderboard UI intents. The shorter overloads fill in
 * defaults (forceReload false, timeSpan -1, scoreTag null) and delegate to the full overload. Each
 * asynchronous call builds a subclass of one of the nested handler bases and passes it to
 * client.enqueue or client.execute. In doExecute the handler passes itself to an IPlayersService
 * method along with the captured arguments. The handler bases differ only in the result type that
 * createFailedResult builds around a Status.
 */
package unnamed;

import android.content.Intent;
import android.os.RemoteException;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;

public final class LeaderboardsImpl
implements Leaderboards {

    @Override
    public Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
        // -1 is supplied as the timeSpan and forwarded unchanged to the three-argument
        // getLeaderboardIntent.
        return getLeaderboardIntent(client, leaderboardId, -1);
    }

    @Override
    public PendingResult<Leaderboards.LeaderboardScoresResult> loadPlayerCenteredScores(GoogleApiClient client, String leaderboardId, int span, int leaderboardCollection, int maxResults) {
        // This form always sends forceReload as false.
        return loadPlayerCenteredScores(client, leaderboardId, span, leaderboardCollection, maxResults, false);
    }

    @Override
    public PendingResult<Leaderboards.LeaderboardScoresResult> loadTopScores(GoogleApiClient client, String leaderboardId, int span, int leaderboardCollection, int maxResults, boolean forceReload) {
        return client.enqueue(new LeaderboardBufferHandler(client) {
            // This handler overrides the doExecute form that takes an IPlayersService directly,
            // instead of casting an ApiResult as the other anonymous handlers do.
            @Override
            protected void doExecute(IPlayersService service) throws RemoteException {
                service.loadTopScores(this, leaderboardId, span, leaderboardCollection, maxResults, forceReload);
            }
        });
    }

    @Override
    public PendingResult<Leaderboards.ScoreResult> submitScoreImmediate(GoogleApiClient client, String leaderboardId, long score) {
        // A null scoreTag goes to the four-argument form.
        return submitScoreImmediate(client, leaderboardId, score, null);
    }

    @Override
    public PendingResult<Leaderboards.ScoreResult> submitScoreImmediate(GoogleApiClient client, String leaderboardId, long score, String scoreTag) {
        // Submission goes through client.execute rather than client.enqueue. The
        // ScoreResultHandler passed to submitScore fixes the outcome type as ScoreResult.
        return client.execute(new ScoreResultHandler(client) {
            @Override
            protected void doExecute(ApiResults.ApiResult apiResult) throws RemoteException {
                this.runWith((IPlayersService)apiResult);
            }

            protected void runWith(IPlayersService service) throws RemoteException {
                service.submitScore(this, leaderboardId, score, scoreTag);
            }
        });
    }

    @Override
    public PendingResult<Leaderboards.LeaderboardMetadataResult> loadCurrentPlayerLeaderboardScore(GoogleApiClient client, String leaderboardId, int span, int leaderboardCollection) {
        return client.enqueue(new MetadataResultHandler(client) {
            @Override
            protected void doExecute(IPlayersService service) throws RemoteException {
                // null is passed as the second argument, ahead of the leaderboard id, span and
                // collection.
                service.loadPlayerScore(this, null, leaderboardId, span, leaderboardCollection);
            }
        });
    }

    @Override
    public PendingResult<Leaderboards.ScoreBufferResult> loadLeaderboardMetadata(GoogleApiClient client, String leaderboardId, boolean forceReload) {
        // The result type is ScoreBufferResult, whose failed form holds a LeaderboardBuffer. The
        // request is loadLeaderboardMetadata for the single id.
        return client.enqueue(new ScoreBufferResultHandler(client) {
            @Override
            protected void doExecute(ApiResults.ApiResult apiResult) throws RemoteException {
                this.runWith((IPlayersService)apiResult);
            }

            protected void runWith(IPlayersService service) throws RemoteException {
                service.loadLeaderboardMetadata(this, leaderboardId, forceReload);
            }
        });
    }

    @Override
    public void submitScore(GoogleApiClient client, String leaderboardId, long score, String scoreTag) {
        // The service may be null here, because getService is called with false; in that case
        // nothing is sent. null stands where the other calls pass a handler. A RemoteException is
        // only logged under the tag LeaderboardsImpl and does not reach the caller.
        IPlayersService service = Games.getService(client, false);
        if (service != null) {
            try {
                service.submitScore(null, leaderboardId, score, scoreTag);
            } catch (RemoteException e) {
                GamesLog.w("LeaderboardsImpl", "service died");
            }
        }
    }

    @Override
    public PendingResult<Leaderboards.ScoreBufferResult> loadLeaderboardMetadata(GoogleApiClient client, boolean forceReload) {
        // Loads every leaderboard through the loadLeaderboards overload that takes only the
        // handler and forceReload, with no id.
        return client.enqueue(new ScoreBufferResultHandler(client) {
            protected void runWith(IPlayersService service) throws RemoteException {
                service.loadLeaderboards(this, forceReload);
            }

            @Override
            protected void doExecute(ApiResults.ApiResult apiResult) throws RemoteException {
                this.runWith((IPlayersService)apiResult);
            }
        });
    }

    @Override
    public void submitScore(GoogleApiClient client, String leaderboardId, long score) {
        // A null scoreTag goes to the four-argument form.
        submitScore(client, leaderboardId, score, null);
    }

    @Override
    public PendingResult<Leaderboards.LeaderboardScoresResult> loadMoreScores(GoogleApiClient client, LeaderboardScoreBuffer buffer, int maxResults, int pageDirection) {
        return client.enqueue(new LeaderboardBufferHandler(client) {
            @Override
            protected void doExecute(ApiResults.ApiResult apiResult) throws RemoteException {
                this.runWith((IPlayersService)apiResult);
            }

            protected void runWith(IPlayersService service) throws RemoteException {
                // The buffer from an earlier load is passed through as is. maxResults and
                // pageDirection are not range-checked here.
                service.loadMoreScores(this, buffer, maxResults, pageDirection);
            }
        });
    }

    @Override
    public PendingResult<Leaderboards.LeaderboardScoresResult> loadTopScores(GoogleApiClient client, String leaderboardId, int span, int leaderboardCollection, int maxResults) {
        // This form always sends forceReload as false.
        return loadTopScores(client, leaderboardId, span, leaderboardCollection, maxResults, false);
    }

    @Override
    public Intent getAllLeaderboardsIntent(GoogleApiClient client) {
        // Requires an available games service, because the returned service is used directly with
        // no null check.
        return Games.getService(client).getAllLeaderboardsIntent();
    }

    @Override
    public Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId, int timeSpan) {
        // Both leaderboardId and timeSpan reach the service unchanged.
        return Games.getService(client).getLeaderboardIntent(leaderboardId, timeSpan);
    }

    @Override
    public PendingResult<Leaderboards.LeaderboardScoresResult> loadPlayerCenteredScores(GoogleApiClient client, String leaderboardId, int span, int leaderboardCollection, int maxResults, boolean forceReload) {
        return client.enqueue(new LeaderboardBufferHandler(client) {
            @Override
            protected void doExecute(ApiResults.ApiResult apiResult) throws RemoteException {
                this.runWith((IPlayersService)apiResult);
            }

            protected void runWith(IPlayersService service) throws RemoteException {
                service.loadPlayerCenteredScores(this, leaderboardId, span, leaderboardCollection, maxResults, forceReload);
            }
        });
    }

    protected abstract static class ScoreResultHandler
    extends Games.GamesCallbackBase {
        protected ScoreResultHandler(GoogleApiClient client) {
            super(client);
        }

        @Override
        public Result createFailedResult(Status status) {
            return this.createScoreResult(status);
        }

        /**
         * release does nothing. getScore wraps a new PlayerScoreBuffer over DataHolder.zzbI(14) on
         * each call.
         */
        public Leaderboards.ScoreResult createScoreResult(Status status) {
            return new Leaderboards.ScoreResult(){

                @Override
                public void release() {
                }

                @Override
                public PlayerScoreBuffer getScore() {
                    return new PlayerScoreBuffer(DataHolder.zzbI(14));
                }

                @Override
                public Status getStatus() {
                    return status;
                }
            };
        }
    }

    private abstract static class MetadataResultHandler
    extends Games.GamesCallbackBase {
        private MetadataResultHandler(GoogleApiClient client) {
            super(client);
        }

        @Override
        public Result createFailedResult(Status status) {
            return this.createMetadataResult(status);
        }

        /**
         * getMetadata returns null, so code reading a LeaderboardMetadataResult built here must
         * check for null before using the buffer.
         */
        public Leaderboards.LeaderboardMetadataResult createMetadataResult(Status status) {
            return new Leaderboards.LeaderboardMetadataResult(){

                @Override
                public LeaderboardMetadataBuffer getMetadata() {
                    return null;
                }

                @Override
                public Status getStatus() {
                    return status;
                }
            };
        }
    }

    abstract static class LeaderboardBufferHandler
    extends Games.GamesCallbackBase {
        LeaderboardBufferHandler(GoogleApiClient client) {
            super(client);
        }

        @Override
        public Result createFailedResult(Status status) {
            return this.createLeaderboardBufferResult(status);
        }

        /**
         * getEntries returns null. Only getScores yields an object, a new LeaderboardScoreBuffer
         * over DataHolder.zzbI(14) on each call.
         */
        public Leaderboards.LeaderboardScoresResult createLeaderboardBufferResult(Status status) {
            return new Leaderboards.LeaderboardScoresResult(){

                @Override
                public void release() {
                }

                @Override
                public LeaderboardScoreEntries getEntries() {
                    return null;
                }

                @Override
                public LeaderboardScoreBuffer getScores() {
                    return new LeaderboardScoreBuffer(DataHolder.zzbI(14));
                }

                @Override
                public Status getStatus() {
                    return status;
                }
            };
        }
    }

    abstract static class ScoreBufferResultHandler
    extends Games.GamesCallbackBase {
        ScoreBufferResultHandler(GoogleApiClient client) {
            super(client);
        }

        @Override
        public Result createFailedResult(Status status) {
            return this.createScoreBufferResult(status);
        }

        /**
         * getBuffer returns a new LeaderboardBuffer over DataHolder.zzbI(14) on each call, and
         * release does nothing.
         */
        public Leaderboards.ScoreBufferResult createScoreBufferResult(Status status) {
            return new Leaderboards.ScoreBufferResult(){

                @Override
                public void release() {
                }

                @Override
                public LeaderboardBuffer getBuffer() {
                    return new LeaderboardBuffer(DataHolder.zzbI(14));
                }

                @Override
                public Status getStatus() {
                    return status;
                }
            };
        }
    }

    /**
     * The constructor sets no fields; runWith reads them only when it runs. Assign them after
     * construction and before execution, or unset ones go out as null, 0 or false. The service
     * gets span, then leaderboardCollection, then timeSpan.
     */
    static class LoadLeaderboardScoresHandler
    extends LeaderboardsImpl.LeaderboardBufferHandler {
        String leaderboardId;
        int span;
        int timeSpan;
        int leaderboardCollection;
        boolean forceReload;
        String playerId;

        @Override
        protected void doExecute(ApiResults.ApiResult apiResult) throws RemoteException {
            this.runWith((IPlayersService)apiResult);
        }

        protected void runWith(IPlayersService service) throws RemoteException {
            service.loadLeaderboardScores(this, this.playerId, this.leaderboardId, this.span, this.leaderboardCollection, this.timeSpan, this.forceReload);
        }

        protected LoadLeaderboardScoresHandler(GoogleApiClient client) {
            super(client);
        }
    }

    /**
     * Same fields and argument order as LoadLeaderboardScoresHandler, but the call goes to
     * loadScoresByRange.
     */
    static class LoadScoresByRangeHandler
    extends LeaderboardsImpl.LeaderboardBufferHandler {
        String leaderboardId;
        int span;
        int timeSpan;
        int leaderboardCollection;
        boolean forceReload;
        String playerId;

        @Override
        protected void doExecute(ApiResults.ApiResult apiResult) throws RemoteException {
            this.runWith((IPlayersService)apiResult);
        }

        protected void runWith(IPlayersService service) throws RemoteException {
            service.loadScoresByRange(this, this.playerId, this.leaderboardId, this.span, this.leaderboardCollection, this.timeSpan, this.forceReload);
        }

        protected LoadScoresByRangeHandler(GoogleApiClient client) {
            super(client);
        }
    }

    /**
     * Calls the loadLeaderboards overload that takes an id. The arguments go as leaderboardId then
     * forceReload, the reverse of the field order.
     */
    static class LoadLeaderboardByIdHandler
    extends LeaderboardsImpl.ScoreBufferResultHandler {
        boolean forceReload;
        String leaderboardId;

        protected void runWith(IPlayersService service) throws RemoteException {
            service.loadLeaderboards(this, this.leaderboardId, this.forceReload);
        }

        @Override
        protected void doExecute(ApiResults.ApiResult apiResult) throws RemoteException {
            this.runWith((IPlayersService)apiResult);
        }

        protected LoadLeaderboardByIdHandler(GoogleApiClient client) {
            super(client);
        }
    }

    /**
     * Calls the three-argument loadLeaderboards with playerId, leaderboardId and forceReload. Any
     * field left unset is sent as null or false.
     */
    static class LoadPlayerLeaderboardHandler
    extends LeaderboardsImpl.ScoreBufferResultHandler {
        String leaderboardId;
        boolean forceReload;
        String playerId;

        @Override
        protected void doExecute(IPlayersService service) throws RemoteException {
            service.loadLeaderboards(this, this.playerId, this.leaderboardId, this.forceReload);
        }

        protected LoadPlayerLeaderboardHandler(GoogleApiClient client) {
            super(client);
        }
    }
}
