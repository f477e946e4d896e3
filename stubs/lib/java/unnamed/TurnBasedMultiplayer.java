// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import android.content.Intent;

import com.google.android.gms.common.api.Releasable;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.games.multiplayer.ParticipantResult;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatch;

import java.util.List;

public interface TurnBasedMultiplayer {
    PendingResult<TurnBasedMultiplayer.MatchOutcome> acceptInvitation(GoogleApiClient client, String invitationId);
    PendingResult<TurnBasedMultiplayer.StringResult> cancelMatch(GoogleApiClient client, String matchId);
    void declineInvitation(GoogleApiClient client, String invitationId);
    void dismissInvitation(GoogleApiClient client, String invitationId);
    void dismissMatch(GoogleApiClient client, String matchId);
    PendingResult<TurnBasedMultiplayer.MatchOutcome> createMatch(GoogleApiClient client, TurnBasedMatchConfig config);
    PendingResult<TurnBasedMultiplayer.MatchesLoadResult> finishMatch(GoogleApiClient client, String matchId);
    PendingResult<TurnBasedMultiplayer.MatchesLoadResult> finishMatch(GoogleApiClient client, String matchId, byte[] matchData, List<ParticipantResult> results);
    PendingResult<TurnBasedMultiplayer.MatchesLoadResult> finishMatch(GoogleApiClient client, String matchId, byte[] matchData, ParticipantResult... results);
    Intent getInboxIntent(GoogleApiClient client);
    int getMaxMatchDataSize(GoogleApiClient client);
    Intent getSelectOpponentsIntent(GoogleApiClient client, int minPlayers, int maxPlayers);
    Intent getSelectOpponentsIntent(GoogleApiClient client, int minPlayers, int maxPlayers, boolean allowAutomatch);
    PendingResult<TurnBasedMultiplayer.MatchErrorResult> loadMatch(GoogleApiClient client, String matchId);
    PendingResult<TurnBasedMultiplayer.BundleResult> loadMatchesByStatus(GoogleApiClient client, int sortOrder, int[] statuses);
    PendingResult<TurnBasedMultiplayer.BundleResult> loadMatchesByStatus(GoogleApiClient client, int[] statuses);
    PendingResult<TurnBasedMultiplayer.MatchOutcome> rematch(GoogleApiClient client, String matchId);
    PendingResult<TurnBasedMultiplayer.TurnBasedMatchResult> leaveMatch(GoogleApiClient client, String matchId);
    PendingResult<TurnBasedMultiplayer.TurnBasedMatchResult> leaveMatch(GoogleApiClient client, String matchId, String pendingParticipantId);
    void registerMatchUpdateListener(GoogleApiClient client, OnTurnBasedMatchUpdateListener listener);
    void unregisterMatchUpdateListener(GoogleApiClient client);
    PendingResult<TurnBasedMultiplayer.MatchesLoadResult> takeTurn(GoogleApiClient client, String matchId, byte[] matchData, String pendingParticipantId);
    PendingResult<TurnBasedMultiplayer.MatchesLoadResult> takeTurn(GoogleApiClient client, String matchId, byte[] matchData, String pendingParticipantId, List<ParticipantResult> results);
    PendingResult<TurnBasedMultiplayer.MatchesLoadResult> takeTurn(GoogleApiClient client, String matchId, byte[] matchData, String pendingParticipantId, ParticipantResult... results);

    interface BundleResult extends Result, Releasable {
        BundleWrapper getBundle();
    }

    interface MatchErrorResult extends Result {
        TurnBasedMatch getMatch();
    }

    interface MatchOutcome extends Result {
        TurnBasedMatch getMatch();
    }

    interface MatchesLoadResult extends Result {
        TurnBasedMatch getMatch();
    }

    interface StringResult extends Result {
        String getMatchId();
    }

    interface TurnBasedMatchResult extends Result {
        TurnBasedMatch getMatch();
    }
}
