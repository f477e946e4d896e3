// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import android.content.Intent;

import com.google.android.gms.common.api.Releasable;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.games.Player;

public interface Players {
    String getCurrentPlayerId(GoogleApiClient api);
    PendingResult<Players.PlayersResult> loadConnectedPlayers(GoogleApiClient api, int count);
    PendingResult<Players.PlayersResult> loadPlayer(GoogleApiClient api, String playerId, boolean forceReload);
    PendingResult<Players.PlayersResult> loadRecentlyPlayedWith(GoogleApiClient api, int count);
    Intent getPlayerSearchIntent(GoogleApiClient api);
    Intent getPlayerIntent(GoogleApiClient api, Player player);
    PendingResult<Players.PlayersResult> loadPlayerList(GoogleApiClient api, int count, boolean forceReload);
    PendingResult<Players.PlayersResult> setVisibility(GoogleApiClient api, boolean visible);
    Player getCurrentPlayer(GoogleApiClient api);
    PendingResult<PlayersResult> loadPlayerByQuery(GoogleApiClient api, String query);
    PendingResult<Players.PlayersResult> loadPlayedWithPlayers(GoogleApiClient api, int count, boolean forceReload);

    interface PlayersResult extends Result, Releasable {
        PlayerBuffer getPlayers();
    }

    interface StatusHolderValue extends Result {
    }

    interface StatusResultValue extends Result {
    }
}
