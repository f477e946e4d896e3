/*
 * Each asynchronous snapshot request is turned into one IPlayersService call wrapped in an
 * anonymous subclass of a result-base class, and that object is handed to the GoogleApiClient,
 * which later calls doExecute with a service. The callback object passes itself as the first
 * argument of the service call. Each private base class supplies createFailedResult, which builds
 * a result holding only the failure Status with null or empty payloads. Size limits, the picker
 * intent and discardAndClose go directly to the games client from Games.getGamesClient. Shorter
 * overloads of open and commitAndClose fill in defaults and forward to one full-argument method.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotContents;
import com.google.android.gms.games.snapshot.SnapshotMetadata;

public final class SnapshotsImpl implements Snapshots {
   /**
    * Base for requests whose result is a snapshot id; on failure getSnapshotId returns null, so
    * callers must check the status before using the id.
    */
   private abstract static class SnapshotIdResultBase extends Games.GamesCallbackBase<Snapshots.SnapshotIdResult> {
      private SnapshotIdResultBase(GoogleApiClient client) {
         super(client);
      }

      @Override
      public Snapshots.SnapshotIdResult createFailedResult(final Status status) {
         return new Snapshots.SnapshotIdResult() {
            @Override
            public String getSnapshotId() {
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
    * Base for loadSnapshots and ResolveConflictCallback; it is package-visible rather than private
    * so that the named subclass below can extend it.
    */
   abstract static class SnapshotMetadataBufferResultBase extends Games.GamesCallbackBase<Snapshots.SnapshotMetadataBufferResult> {
      SnapshotMetadataBufferResultBase(GoogleApiClient client) {
         super(client);
      }

      @Override
      public Snapshots.SnapshotMetadataBufferResult createFailedResult(final Status status) {
         return new Snapshots.SnapshotMetadataBufferResult() {
            @Override
            public SnapshotMetadataBuffer getMetadataBuffer() {
               // A new buffer is built on every call, so a failed result never yields a null
               // buffer and callers can iterate it without a null check.
               return new SnapshotMetadataBuffer(DataHolder.zzbI(14));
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
    * Base for commit; a failed result reports a null metadata object.
    */
   private abstract static class SnapshotMetadataResultBase extends Games.GamesCallbackBase<Snapshots.SnapshotMetadataResult> {
      private SnapshotMetadataResultBase(GoogleApiClient client) {
         super(client);
      }

      @Override
      public Snapshots.SnapshotMetadataResult createFailedResult(final Status status) {
         return new Snapshots.SnapshotMetadataResult() {
            @Override
            public SnapshotMetadata getSnapshotMetadata() {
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
    * Base for open and commitAndClose; a failed result returns null for the conflict id, the
    * conflicting snapshot, the snapshot and its contents alike.
    */
   private abstract static class SnapshotResultBase extends Games.GamesCallbackBase<Snapshots.SnapshotResult> {
      private SnapshotResultBase(GoogleApiClient client) {
         super(client);
      }

      @Override
      public Snapshots.SnapshotResult createFailedResult(final Status status) {
         return new Snapshots.SnapshotResult() {
            @Override
            public String getConflictId() {
               return null;
            }

            @Override
            public Snapshot getConflictingSnapshot() {
               return null;
            }

            @Override
            public Snapshot getSnapshot() {
               return null;
            }

            @Override
            public SnapshotContents getSnapshotContents() {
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
    * Full form of commitAndClose; the arguments are captured and sent unchanged when the client
    * runs doExecute.
    */
   @Override
   public PendingResult<Snapshots.SnapshotResult> commitAndClose(final GoogleApiClient client, final String conflictId, final String snapshotId, final SnapshotMetadataChange change, final SnapshotContents contents) {
      return client.execute(new SnapshotsImpl.SnapshotResultBase(client) {
         @Override
         protected void doExecute(IPlayersService service) throws RemoteException {
            service.commitAndClose(this, conflictId, snapshotId, change, contents);
         }
      });
   }

   /**
    * Builds the change from the snapshot's own current metadata via Builder.fromMetadata, so this
    * overload commits the contents while keeping that metadata. A null snapshot throws here in the
    * caller's thread, before anything is queued.
    */
   @Override
   public PendingResult<Snapshots.SnapshotResult> commitAndClose(GoogleApiClient client, String conflictId, Snapshot snapshot) {
      SnapshotMetadata metadata = snapshot.getMetadata();
      SnapshotMetadataChange change = (new SnapshotMetadataChange.Builder()).fromMetadata(metadata).build();
      return this.commitAndClose(client, conflictId, metadata.ॱ(), change, snapshot.getSnapshotContents());
   }

   /**
    * Submitted through execute, like most requests here; the result type carries only metadata,
    * not the contents.
    */
   @Override
   public PendingResult<Snapshots.SnapshotMetadataResult> commit(final GoogleApiClient client, final Snapshot snapshot, final SnapshotMetadataChange change) {
      return client.execute(new SnapshotsImpl.SnapshotMetadataResultBase(client) {
         @Override
         protected void doExecute(IPlayersService service) throws RemoteException {
            service.commit(this, snapshot, change);
         }
      });
   }

   /**
    * Synchronous and returns nothing, so the caller gets no status back.
    */
   @Override
   public void discardAndClose(GoogleApiClient client, Snapshot snapshot) {
      Games.getGamesClient(client).discardAndClose(snapshot);
   }

   /**
    * metadata.ॱ() is read inside doExecute, when the client runs the call, not when delete is
    * invoked.
    */
   @Override
   public PendingResult<Snapshots.SnapshotIdResult> delete(final GoogleApiClient client, final SnapshotMetadata metadata) {
      return client.execute(new SnapshotsImpl.SnapshotIdResultBase(client) {
         @Override
         protected void doExecute(IPlayersService service) throws RemoteException {
            service.delete(this, metadata.ॱ());
         }
      });
   }

   /**
    * Answered synchronously by the games client.
    */
   @Override
   public int getMaxCoverImageSize(GoogleApiClient client) {
      return Games.getGamesClient(client).getMaxCoverImageSize();
   }

   @Override
   public int getMaxDataSize(GoogleApiClient client) {
      return Games.getGamesClient(client).getMaxDataSize();
   }

   /**
    * All four picker options are passed through unchanged.
    */
   @Override
   public Intent getSelectSnapshotIntent(GoogleApiClient client, String title, boolean allowAddButton, boolean allowDelete, int maxSnapshots) {
      return Games.getGamesClient(client).getSelectSnapshotIntent(title, allowAddButton, allowDelete, maxSnapshots);
   }

   /**
    * Returns null both when extras is null and when the key is absent, so a null result does not
    * tell the two cases apart.
    */
   @Override
   public SnapshotMetadata getSnapshotMetadata(Bundle extras) {
      if(extras != null && extras.containsKey("com.google.android.gms.games.SNAPSHOT_METADATA")) {
         return (SnapshotMetadata)extras.getParcelable("com.google.android.gms.games.SNAPSHOT_METADATA");
      }
      return null;
   }

   /**
    * Unlike the other requests in this class, this one is submitted through executeRaw.
    */
   @Override
   public PendingResult<Snapshots.SnapshotMetadataBufferResult> loadSnapshots(final GoogleApiClient client, final boolean forceReload) {
      return client.executeRaw(new SnapshotsImpl.SnapshotMetadataBufferResultBase(client) {
         @Override
         protected void doExecute(IPlayersService service) throws RemoteException {
            service.loadSnapshots(this, forceReload);
         }
      });
   }

   /**
    * Opens by the name taken from metadata.ʽ() with createIfMissing false, so this overload never
    * creates a snapshot.
    */
   @Override
   public PendingResult<Snapshots.SnapshotResult> open(GoogleApiClient client, SnapshotMetadata metadata) {
      return this.open(client, metadata.ʽ(), false);
   }

   /**
    * Same as the two-argument form, also with createIfMissing false, but forwards the caller's
    * conflict policy.
    */
   @Override
   public PendingResult<Snapshots.SnapshotResult> open(GoogleApiClient client, SnapshotMetadata metadata, int conflictPolicy) {
      return this.open(client, metadata.ʽ(), false, conflictPolicy);
   }

   /**
    * Forwards -1 as the conflict policy.
    */
   @Override
   public PendingResult<Snapshots.SnapshotResult> open(GoogleApiClient client, String fileName, boolean createIfMissing) {
      return this.open(client, fileName, createIfMissing, -1);
   }

   /**
    * Every open overload ends here; the name, flag and policy are captured and sent as given.
    */
   @Override
   public PendingResult<Snapshots.SnapshotResult> open(final GoogleApiClient client, final String fileName, final boolean createIfMissing, final int conflictPolicy) {
      return client.execute(new SnapshotsImpl.SnapshotResultBase(client) {
         @Override
         protected void doExecute(IPlayersService service) throws RemoteException {
            service.open(this, fileName, createIfMissing, conflictPolicy);
         }
      });
   }

   /**
    * doExecute reads the three fields when the client runs it, so they must be assigned before the
    * callback is submitted. Unassigned, the ids are null and createIfMissing is false.
    */
   static class ResolveConflictCallback extends SnapshotsImpl.SnapshotMetadataBufferResultBase {
      boolean val$createIfMissing;
      String val$snapshotId;
      String val$conflictId;

      @Override
      protected void doExecute(IPlayersService service) throws RemoteException {
         service.resolveConflict(this, this.val$conflictId, this.val$snapshotId, this.val$createIfMissing);
      }

      protected ResolveConflictCallback(GoogleApiClient client) { super(client); }
   }
}
