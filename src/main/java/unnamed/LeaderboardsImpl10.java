package unnamed;

import android.os.RemoteException;

/**
 * Both fields must be set before execution. On failure the inherited handler yields an empty
 * buffer.
 */
class LeaderboardsImpl10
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

    protected LeaderboardsImpl10(GoogleApiClient client) {
        super(client);
    }
}
