package unnamed;

import android.os.RemoteException;

/**
 * Leaves a match during the caller's turn, passing the turn to participantId; it reports a
 * MatchOutcome.
 */
class TurnBasedMultiplayerImpl$5 extends TurnBasedMultiplayerImpl.MatchOutcomeBase {
   String val$matchId;
   String val$participantId;

   @Override
   protected void doExecute(IPlayersService service) throws RemoteException {
      service.leaveMatchDuringTurn(this, this.val$matchId, this.val$participantId);
   }

   protected TurnBasedMultiplayerImpl$5(GoogleApiClient client) { super(client); }
}
