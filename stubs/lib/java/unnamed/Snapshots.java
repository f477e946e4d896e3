// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.common.api.Releasable;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotContents;
import com.google.android.gms.games.snapshot.SnapshotMetadata;

public interface Snapshots {
    PendingResult<Snapshots.SnapshotResult> commitAndClose(GoogleApiClient client, String conflictId, String snapshotId, SnapshotMetadataChange change, SnapshotContents contents);
    PendingResult<Snapshots.SnapshotResult> commitAndClose(GoogleApiClient client, String conflictId, Snapshot snapshot);
    PendingResult<Snapshots.SnapshotMetadataResult> commit(GoogleApiClient client, Snapshot snapshot, SnapshotMetadataChange change);
    void discardAndClose(GoogleApiClient client, Snapshot snapshot);
    PendingResult<Snapshots.SnapshotIdResult> delete(GoogleApiClient client, SnapshotMetadata metadata);
    int getMaxCoverImageSize(GoogleApiClient client);
    int getMaxDataSize(GoogleApiClient client);
    Intent getSelectSnapshotIntent(GoogleApiClient client, String title, boolean allowAddButton, boolean allowDelete, int maxSnapshots);
    SnapshotMetadata getSnapshotMetadata(Bundle extras);
    PendingResult<Snapshots.SnapshotMetadataBufferResult> loadSnapshots(GoogleApiClient client, boolean forceReload);
    PendingResult<Snapshots.SnapshotResult> open(GoogleApiClient client, SnapshotMetadata metadata);
    PendingResult<Snapshots.SnapshotResult> open(GoogleApiClient client, SnapshotMetadata metadata, int conflictPolicy);
    PendingResult<Snapshots.SnapshotResult> open(GoogleApiClient client, String fileName, boolean createIfMissing);
    PendingResult<Snapshots.SnapshotResult> open(GoogleApiClient client, String fileName, boolean createIfMissing, int conflictPolicy);

    interface SnapshotIdResult extends Result {
        String getSnapshotId();
    }

    interface SnapshotMetadataBufferResult extends Result, Releasable {
        SnapshotMetadataBuffer getMetadataBuffer();
    }

    interface SnapshotMetadataResult extends Result {
        SnapshotMetadata getSnapshotMetadata();
    }

    interface SnapshotResult extends Result {
        String getConflictId();

        Snapshot getConflictingSnapshot();

        Snapshot getSnapshot();

        SnapshotContents getSnapshotContents();
    }
}
