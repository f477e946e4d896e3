package unnamed;

import android.os.RemoteException;

/**
 * Resolves a conflict for the given snapshot; all three fields are read when the call runs.
 */
class SnapshotsImpl$9 extends SnapshotsImpl.SnapshotMetadataBufferResultBase {
   boolean val$createIfMissing;
   String val$snapshotId;
   String val$conflictId;

   @Override
   protected void doExecute(IPlayersService service) throws RemoteException {
      service.resolveConflict(this, this.val$conflictId, this.val$snapshotId, this.val$createIfMissing);
   }

   protected SnapshotsImpl$9(GoogleApiClient client) { super(client); }
}
