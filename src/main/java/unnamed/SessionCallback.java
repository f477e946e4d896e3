/*
 * Adapts the service's Status callback to the ue11.u2cb result holder given at construction,
 * forwarding each status unchanged. DataTypeClient and SessionClient use it for calls that return
 * a plain Status.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public class SessionCallback extends IStatusCallback.StatusCallbackBase {
    private final ue11.u2cb<Status> callback;

    public SessionCallback(ue11.u2cb<Status> resultCallback) {
        this.callback = resultCallback;
    }

    @Override
    public void ˏ(Status status) {
        this.callback.ˏ(status);
    }
}
