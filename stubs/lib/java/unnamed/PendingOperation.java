// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import android.os.RemoteException;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public abstract class PendingOperation extends PendingResult {
    private final GoogleApiClient client;
    public PendingOperation(GoogleApiClient client) {
        this.client = client;
    }
    protected abstract Result createResult(Status status);
    protected abstract void execute(ClientApi.ApiResult apiResult) throws RemoteException;
}
