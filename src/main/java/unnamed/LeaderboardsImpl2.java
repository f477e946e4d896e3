package unnamed;

import android.os.RemoteException;

/**
 * Same fields as the scores loader but routed to loadScoresByRange; set all before execution.
 */
class LeaderboardsImpl2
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

    protected LeaderboardsImpl2(GoogleApiClient client) {
        super(client);
    }
}
