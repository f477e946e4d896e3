package unnamed;

import android.os.RemoteException;

class LeaderboardsImpl15
extends LeaderboardsImpl.ScoreBufferResultHandler {
    String leaderboardId;
    boolean forceReload;
    String playerId;

    @Override
    protected void doExecute(IPlayersService service) throws RemoteException {
        service.loadLeaderboards(this, this.playerId, this.leaderboardId, this.forceReload);
    }

    protected LeaderboardsImpl15(GoogleApiClient client) {
        super(client);
    }
}
