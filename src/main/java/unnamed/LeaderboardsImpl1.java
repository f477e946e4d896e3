package unnamed;

import android.os.RemoteException;

/**
 * All six fields must be set before execution; they go unchanged to loadLeaderboardScores.
 */
class LeaderboardsImpl1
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

    protected LeaderboardsImpl1(GoogleApiClient client) {
        super(client);
    }
}
