/*
 * Declares the snapshot operations that take a GoogleApiClient: two loads that return pending
 * results, listener registration and removal, and a selection Intent. Each result is also
 * Releasable and carries a Snapshot.
 */
package unnamed;

import android.content.Intent;
import com.google.android.gms.common.api.Releasable;
import com.google.android.gms.common.api.Result;

public abstract interface SnapshotsApi
{
  public abstract PendingResult<SnapshotsResult> load(GoogleApiClient client, int mode);

  public abstract void unregisterListener(GoogleApiClient client);

  public abstract void registerListener(GoogleApiClient client, SnapshotsListener listener);

  public abstract PendingResult<SnapshotsResult> loadAll(GoogleApiClient client);

  public abstract Intent getSelectSnapshotIntent(GoogleApiClient client);

  public static abstract interface SnapshotsResult extends Releasable, Result
  {
    public abstract Snapshot getSnapshot();
  }
}
