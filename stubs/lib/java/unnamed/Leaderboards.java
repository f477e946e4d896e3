// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import android.content.Intent;

import com.google.android.gms.common.api.Releasable;
import com.google.android.gms.common.api.Result;

public interface Leaderboards {
    Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId);
    PendingResult<Leaderboards.LeaderboardScoresResult> loadPlayerCenteredScores(GoogleApiClient client, String leaderboardId, int span, int leaderboardCollection, int maxResults);
    PendingResult<Leaderboards.LeaderboardScoresResult> loadTopScores(GoogleApiClient client, String leaderboardId, int span, int leaderboardCollection, int maxResults, boolean forceReload);
    PendingResult<Leaderboards.ScoreResult> submitScoreImmediate(GoogleApiClient client, String leaderboardId, long score);
    PendingResult<Leaderboards.ScoreResult> submitScoreImmediate(GoogleApiClient client, String leaderboardId, long score, String scoreTag);
    PendingResult<Leaderboards.LeaderboardMetadataResult> loadCurrentPlayerLeaderboardScore(GoogleApiClient client, String leaderboardId, int span, int leaderboardCollection);
    PendingResult<Leaderboards.ScoreBufferResult> loadLeaderboardMetadata(GoogleApiClient client, String leaderboardId, boolean forceReload);
    void submitScore(GoogleApiClient client, String leaderboardId, long score, String scoreTag);
    PendingResult<Leaderboards.ScoreBufferResult> loadLeaderboardMetadata(GoogleApiClient client, boolean forceReload);
    void submitScore(GoogleApiClient client, String leaderboardId, long score);
    PendingResult<Leaderboards.LeaderboardScoresResult> loadMoreScores(GoogleApiClient client, LeaderboardScoreBuffer buffer, int maxResults, int pageDirection);
    PendingResult<Leaderboards.LeaderboardScoresResult> loadTopScores(GoogleApiClient client, String leaderboardId, int span, int leaderboardCollection, int maxResults);
    Intent getAllLeaderboardsIntent(GoogleApiClient client);
    Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId, int timeSpan);
    PendingResult<Leaderboards.LeaderboardScoresResult> loadPlayerCenteredScores(GoogleApiClient client, String leaderboardId, int span, int leaderboardCollection, int maxResults, boolean forceReload);

    interface LeaderboardMetadataResult extends Result {
        LeaderboardMetadataBuffer getMetadata();
    }

    interface LeaderboardScoresResult extends Result, Releasable {
        LeaderboardScoreEntries getEntries();

        LeaderboardScoreBuffer getScores();
    }

    interface ScoreBufferResult extends Result, Releasable {
        LeaderboardBuffer getBuffer();
    }

    interface ScoreResult extends Result, Releasable {
        PlayerScoreBuffer getScore();
    }
}
