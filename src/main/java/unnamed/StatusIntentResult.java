/*
 * Pairs a Status with an optional Intent as the UriApi result. The status goes through
 * Checks.checkNotNull, the intent is stored as given, and results built on failure leave it null.
 */
package unnamed;

import android.content.Intent;

import com.google.android.gms.common.api.Status;

class StatusIntentResult implements UriApi.Result {
    private final Intent intent;
    private final Status status;

    public StatusIntentResult(Status status, Intent intent) {
        this.status = Checks.checkNotNull(status);
        this.intent = intent;
    }

    @Override
    public Intent getIntent() {
        return intent;
    }

    @Override
    public Status getStatus() {
        return status;
    }
}
