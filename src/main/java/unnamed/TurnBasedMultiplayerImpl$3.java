package unnamed;

import android.os.RemoteException;

/**
 * Loads matches filtered by label as well as sort order and statuses; all three fields are read
 * when the call runs.
 */
class TurnBasedMultiplayerImpl$3 extends TurnBasedMultiplayerImpl.BundleResultBase {
   String val$label;
   int val$sortOrder;
   int[] val$statuses;

   @Override
   protected void doExecute(IPlayersService service) throws RemoteException {
      service.loadMatches(this, this.val$label, this.val$sortOrder, this.val$statuses);
   }

   protected TurnBasedMultiplayerImpl$3(GoogleApiClient client) { super(client); }
}
