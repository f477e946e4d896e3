/*
 * Turn-based match operations map onto IPlayersService calls. Asynchronous ones wrap the call in
 * an anonymous subclass of a result-base class submitted to GoogleApiClient.execute or executeRaw,
 * and each base supplies createFailedResult with the failure Status and null or empty payloads.
 * Fire-and-forget ones (declining, dismissing, listener registration) fetch the service with
 * Games.getService(client, false) and do nothing when it returns null, so these calls can be
 * dropped silently with no error. Intents and size limits come synchronously from the games
 * client. finishMatch and takeTurn each have List and no-results overloads that convert their
 * arguments and forward to the varargs form.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.multiplayer.ParticipantResult;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatch;

import java.util.List;

public final class TurnBasedMultiplayerImpl implements TurnBasedMultiplayer {
   /**
    * Base for the loadMatches requests and LoadMatchesByLabelCallback; package-visible so the
    * named subclass can extend it.
    */
   abstract static class BundleResultBase extends Games.GamesCallbackBase<TurnBasedMultiplayer.BundleResult> {
      BundleResultBase(GoogleApiClient client) {
         super(client);
      }

      @Override
      public TurnBasedMultiplayer.BundleResult createFailedResult(final Status status) {
         return new TurnBasedMultiplayer.BundleResult() {
            @Override
            public BundleWrapper getBundle() {
               // A fresh wrapper over an empty Bundle is built on each call, so a failed result
               // never returns null from getBundle.
               return new BundleWrapper(new Bundle());
            }

            @Override
            public Status getStatus() {
               return status;
            }

            @Override
            public void release() {
            }
         };
      }
   }

   /**
    * Base for loadMatch; a failed result carries a null match.
    */
   private abstract static class MatchErrorResultBase extends Games.GamesCallbackBase<TurnBasedMultiplayer.MatchErrorResult> {
      private MatchErrorResultBase(GoogleApiClient client) {
         super(client);
      }

      @Override
      public TurnBasedMultiplayer.MatchErrorResult createFailedResult(final Status status) {
         return new TurnBasedMultiplayer.MatchErrorResult() {
            @Override
            public TurnBasedMatch getMatch() {
               return null;
            }

            @Override
            public Status getStatus() {
               return status;
            }
         };
      }
   }

   /**
    * Base for createMatch, acceptInvitation, rematch and two named callbacks; a failed result
    * carries a null match.
    */
   abstract static class MatchOutcomeBase extends Games.GamesCallbackBase<TurnBasedMultiplayer.MatchOutcome> {
      MatchOutcomeBase(GoogleApiClient client) {
         super(client);
      }

      @Override
      public TurnBasedMultiplayer.MatchOutcome createFailedResult(final Status status) {
         return new TurnBasedMultiplayer.MatchOutcome() {
            @Override
            public TurnBasedMatch getMatch() {
               return null;
            }

            @Override
            public Status getStatus() {
               return status;
            }
         };
      }
   }

   /**
    * Base for finishMatch and takeTurn; a failed result carries a null match.
    */
   private abstract static class MatchesLoadResultBase extends Games.GamesCallbackBase<TurnBasedMultiplayer.MatchesLoadResult> {
      private MatchesLoadResultBase(GoogleApiClient client) {
         super(client);
      }

      @Override
      public TurnBasedMultiplayer.MatchesLoadResult createFailedResult(final Status status) {
         return new TurnBasedMultiplayer.MatchesLoadResult() {
            @Override
            public TurnBasedMatch getMatch() {
               return null;
            }

            @Override
            public Status getStatus() {
               return status;
            }
         };
      }
   }

   /**
    * Keeps the match id so a failed result can still report which match the request named, e.g. a
    * failed cancelMatch for "m1" yields getMatchId() equal to "m1".
    */
   private abstract static class StringResultBase extends Games.GamesCallbackBase<TurnBasedMultiplayer.StringResult> {
      private final String matchId;

      public StringResultBase(String matchId, GoogleApiClient client) {
         super(client);
         this.matchId = matchId;
      }

      @Override
      public TurnBasedMultiplayer.StringResult createFailedResult(final Status status) {
         return new TurnBasedMultiplayer.StringResult() {
            @Override
            public String getMatchId() {
               return StringResultBase.this.matchId;
            }

            @Override
            public Status getStatus() {
               return status;
            }
         };
      }
   }

   /**
    * Base for both leaveMatch overloads; a failed result carries a null match.
    */
   private abstract static class TurnBasedMatchResultBase extends Games.GamesCallbackBase<TurnBasedMultiplayer.TurnBasedMatchResult> {
      private TurnBasedMatchResultBase(GoogleApiClient client) {
         super(client);
      }

      @Override
      public TurnBasedMultiplayer.TurnBasedMatchResult createFailedResult(final Status status) {
         return new TurnBasedMultiplayer.TurnBasedMatchResult() {
            @Override
            public TurnBasedMatch getMatch() {
               return null;
            }

            @Override
            public Status getStatus() {
               return status;
            }
         };
      }
   }

   @Override
   public PendingResult<TurnBasedMultiplayer.MatchOutcome> acceptInvitation(final GoogleApiClient client, final String invitationId) {
      return client.execute(new TurnBasedMultiplayerImpl.MatchOutcomeBase(client) {
         @Override
         protected void doExecute(IPlayersService service) throws RemoteException {
            service.acceptInvitation(this, invitationId);
         }
      });
   }

   /**
    * matchId goes both to the base, for the failure result, and to the service call.
    */
   @Override
   public PendingResult<TurnBasedMultiplayer.StringResult> cancelMatch(final GoogleApiClient client, final String matchId) {
      return client.execute(new TurnBasedMultiplayerImpl.StringResultBase(matchId, client) {
         @Override
         protected void doExecute(IPlayersService service) throws RemoteException {
            service.cancelMatch(this, matchId);
         }
      });
   }

   /**
    * No result is returned; when no service is available the decline is skipped without any
    * signal. The fixed value 1 is always passed as the second argument.
    */
   @Override
   public void declineInvitation(GoogleApiClient client, String invitationId) {
      IPlayersService service = Games.getService(client, false);
      if(service != null) {
         service.declineInvitation(invitationId, 1);
      }

   }

   /**
    * Same pattern as declineInvitation, including the fixed second argument 1.
    */
   @Override
   public void dismissInvitation(GoogleApiClient client, String invitationId) {
      IPlayersService service = Games.getService(client, false);
      if(service != null) {
         service.dismissInvitation(invitationId, 1);
      }

   }

   /**
    * Skipped silently when Games.getService returns null.
    */
   @Override
   public void dismissMatch(GoogleApiClient client, String matchId) {
      IPlayersService service = Games.getService(client, false);
      if(service != null) {
         service.dismissMatch(matchId);
      }

   }

   @Override
   public PendingResult<TurnBasedMultiplayer.MatchOutcome> createMatch(final GoogleApiClient client, final TurnBasedMatchConfig config) {
      return client.execute(new TurnBasedMultiplayerImpl.MatchOutcomeBase(client) {
         @Override
         protected void doExecute(IPlayersService service) throws RemoteException {
            service.createMatch(this, config);
         }
      });
   }

   @Override
   public PendingResult<TurnBasedMultiplayer.MatchesLoadResult> finishMatch(GoogleApiClient client, String matchId) {
      // The casts pick the varargs overload; a bare null for the last argument would match both
      // the List and the array overloads and fail to compile. Data and results are sent as null,
      // not as empty values.
      return this.finishMatch(client, matchId, (byte[])null, (ParticipantResult[])null);
   }

   @Override
   public PendingResult<TurnBasedMultiplayer.MatchesLoadResult> finishMatch(final GoogleApiClient client, final String matchId, final byte[] matchData, final List<ParticipantResult> results) {
      ParticipantResult[] resultArray;
      // A null list stays null rather than becoming an empty array, so the service can tell "no
      // results" from "empty results".
      if(results == null) {
         resultArray = null;
      } else {
         // Copies in list order; e.g. a list of two results becomes an array of length two with
         // the same order.
         resultArray = results.toArray(new ParticipantResult[results.size()]);
      }

      return this.finishMatch(client, matchId, matchData, resultArray);
   }

   /**
    * Every finishMatch overload ends here; results may be null.
    */
   @Override
   public PendingResult<TurnBasedMultiplayer.MatchesLoadResult> finishMatch(final GoogleApiClient client, final String matchId, final byte[] matchData, final ParticipantResult... results) {
      return client.execute(new TurnBasedMultiplayerImpl.MatchesLoadResultBase(client) {
         @Override
         protected void doExecute(IPlayersService service) throws RemoteException {
            service.finishMatch(this, matchId, matchData, results);
         }
      });
   }

   @Override
   public Intent getInboxIntent(GoogleApiClient client) {
      return Games.getGamesClient(client).getInboxIntent();
   }

   @Override
   public int getMaxMatchDataSize(GoogleApiClient client) {
      return Games.getGamesClient(client).getMaxMatchDataSize();
   }

   @Override
   public Intent getSelectOpponentsIntent(GoogleApiClient client, int minPlayers, int maxPlayers) {
      // This overload always allows automatch by passing true.
      return Games.getGamesClient(client).getSelectOpponentsIntent(minPlayers, maxPlayers, true);
   }

   @Override
   public Intent getSelectOpponentsIntent(GoogleApiClient client, int minPlayers, int maxPlayers, boolean allowAutomatch) {
      return Games.getGamesClient(client).getSelectOpponentsIntent(minPlayers, maxPlayers, allowAutomatch);
   }

   @Override
   public PendingResult<TurnBasedMultiplayer.MatchErrorResult> loadMatch(final GoogleApiClient client, final String matchId) {
      // Submitted through executeRaw, unlike most requests in this class.
      return client.executeRaw(new TurnBasedMultiplayerImpl.MatchErrorResultBase(client) {
         @Override
         protected void doExecute(IPlayersService service) throws RemoteException {
            service.loadMatch(this, matchId);
         }
      });
   }

   @Override
   public PendingResult<TurnBasedMultiplayer.BundleResult> loadMatchesByStatus(GoogleApiClient client, final int sortOrder, final int[] statuses) {
      // The statuses array itself is captured, not copied here, so the service receives whatever
      // it holds when doExecute runs.
      return client.executeRaw(new TurnBasedMultiplayerImpl.BundleResultBase(client) {
         @Override
         protected void doExecute(IPlayersService service) throws RemoteException {
            service.loadMatchesByStatus(this, sortOrder, statuses);
         }
      });
   }

   @Override
   public PendingResult<TurnBasedMultiplayer.BundleResult> loadMatchesByStatus(GoogleApiClient client, int[] statuses) {
      // Uses sort order 0 by default.
      return this.loadMatchesByStatus(client, 0, statuses);
   }

   @Override
   public PendingResult<TurnBasedMultiplayer.MatchOutcome> rematch(final GoogleApiClient client, final String matchId) {
      return client.execute(new TurnBasedMultiplayerImpl.MatchOutcomeBase(client) {
         @Override
         protected void doExecute(IPlayersService service) throws RemoteException {
            service.rematch(this, matchId);
         }
      });
   }

   @Override
   public PendingResult<TurnBasedMultiplayer.TurnBasedMatchResult> leaveMatch(final GoogleApiClient client, final String matchId) {
      return client.execute(new TurnBasedMultiplayerImpl.TurnBasedMatchResultBase(client) {
         @Override
         protected void doExecute(IPlayersService service) throws RemoteException {
            service.leaveMatch(this, matchId);
         }
      });
   }

   @Override
   public PendingResult<TurnBasedMultiplayer.TurnBasedMatchResult> leaveMatch(final GoogleApiClient client, final String matchId, final String pendingParticipantId) {
      // Variant that also names the pending participant for the service call.
      return client.execute(new TurnBasedMultiplayerImpl.TurnBasedMatchResultBase(client) {
         @Override
         protected void doExecute(IPlayersService service) throws RemoteException {
            service.leaveMatch(this, matchId, pendingParticipantId);
         }
      });
   }

   @Override
   public void registerMatchUpdateListener(GoogleApiClient client, OnTurnBasedMatchUpdateListener listener) {
      IPlayersService service = Games.getService(client, false);
      if(service != null) {
         // client.registerListener is only called when a service exists, so with no service the
         // listener is neither registered with the client nor passed on.
         service.registerMatchUpdateListener(client.registerListener(listener));
      }

   }

   @Override
   public void unregisterMatchUpdateListener(GoogleApiClient client) {
      IPlayersService service = Games.getService(client, false);
      if(service != null) {
         // Skipped silently when no service is available.
         service.unregisterMatchUpdateListener();
      }

   }

   @Override
   public PendingResult<TurnBasedMultiplayer.MatchesLoadResult> takeTurn(GoogleApiClient client, String matchId, byte[] matchData, String pendingParticipantId) {
      // The cast selects the varargs overload for the same reason as in finishMatch and sends
      // results as null.
      return this.takeTurn(client, matchId, matchData, pendingParticipantId, (ParticipantResult[])null);
   }

   @Override
   public PendingResult<TurnBasedMultiplayer.MatchesLoadResult> takeTurn(final GoogleApiClient client, final String matchId, final byte[] matchData, final String pendingParticipantId, final List<ParticipantResult> results) {
      ParticipantResult[] resultArray;
      // A null list is forwarded as a null array, not an empty one.
      if(results == null) {
         resultArray = null;
      } else {
         resultArray = results.toArray(new ParticipantResult[results.size()]);
      }

      return this.takeTurn(client, matchId, matchData, pendingParticipantId, resultArray);
   }

   /**
    * Every takeTurn overload ends here; the data, participant id and results are captured and sent
    * as given.
    */
   @Override
   public PendingResult<TurnBasedMultiplayer.MatchesLoadResult> takeTurn(final GoogleApiClient client, final String matchId, final byte[] matchData, final String pendingParticipantId, final ParticipantResult... results) {
      return client.execute(new TurnBasedMultiplayerImpl.MatchesLoadResultBase(client) {
         @Override
         protected void doExecute(IPlayersService service) throws RemoteException {
            service.takeTurn(this, matchId, matchData, pendingParticipantId, results);
         }
      });
   }

   /**
    * Calls the three-argument acceptInvitation with the match and participant id fields, which
    * must be set before the client runs doExecute.
    */
   static class AcceptInvitationCallback extends TurnBasedMultiplayerImpl.MatchOutcomeBase {
      String val$matchId;
      String val$participantId;

      @Override
      protected void doExecute(IPlayersService service) throws RemoteException {
         service.acceptInvitation(this, this.val$matchId, this.val$participantId);
      }

      protected AcceptInvitationCallback(GoogleApiClient client) { super(client); }
   }

   /**
    * Sends the label, sort order and statuses fields to loadMatches; all three must be assigned
    * before submission, as unset ones reach the service as null or 0.
    */
   static class LoadMatchesByLabelCallback extends TurnBasedMultiplayerImpl.BundleResultBase {
      String val$label;
      int val$sortOrder;
      int[] val$statuses;

      @Override
      protected void doExecute(IPlayersService service) throws RemoteException {
         service.loadMatches(this, this.val$label, this.val$sortOrder, this.val$statuses);
      }

      protected LoadMatchesByLabelCallback(GoogleApiClient client) { super(client); }
   }

   /**
    * Reads the match and participant id fields at execution time; a failure result, as for every
    * MatchOutcomeBase, carries a null match.
    */
   static class LeaveMatchDuringTurnCallback extends TurnBasedMultiplayerImpl.MatchOutcomeBase {
      String val$matchId;
      String val$participantId;

      @Override
      protected void doExecute(IPlayersService service) throws RemoteException {
         service.leaveMatchDuringTurn(this, this.val$matchId, this.val$participantId);
      }

      protected LeaveMatchDuringTurnCallback(GoogleApiClient client) { super(client); }
   }
}
