/*
 * Holds a batch's overall status and its pending results, and hands back one member's result
 * chosen by the index its token carries.
 */
package unnamed;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.concurrent.TimeUnit;

public final class BatchResult implements Result {
    private final Status status;
    private final PendingResult<?>[] pendingResults;

    BatchResult(Status status, PendingResult<?>[] pendingResults) {
        this.status = status;
        this.pendingResults = pendingResults;
    }

    public <R extends Result> R take(BatchToken<R> batchToken) {
        Preconditions.checkArgument(batchToken.index < this.pendingResults.length, "The result token does not belong to this batch");
        // Waits with a zero timeout; the unchecked cast to R relies on the token's type matching
        // the entry at that index.
        return (R) this.pendingResults[batchToken.index].await(0L, TimeUnit.MILLISECONDS);
    }

    @Override
    public Status getStatus() {
        return this.status;
    }
}
