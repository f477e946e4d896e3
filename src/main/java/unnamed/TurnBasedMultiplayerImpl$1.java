package unnamed;

import android.os.RemoteException;

/**
 * Accepts an invitation for a given participant; the fields must be set before doExecute runs.
 */
class TurnBasedMultiplayerImpl$1 extends TurnBasedMultiplayerImpl.MatchOutcomeBase {
   String val$matchId;
   String val$participantId;

   @Override
   protected void doExecute(IPlayersService service) throws RemoteException {
      service.acceptInvitation(this, this.val$matchId, this.val$participantId);
   }

   protected TurnBasedMultiplayerImpl$1(GoogleApiClient client) { super(client); }
}
