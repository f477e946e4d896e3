// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import android.os.RemoteException;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public class LocationApiCalls {
    public abstract static class BaseCall extends PendingResult {
        private final GoogleApiClient client;
        public BaseCall(GoogleApiClient client) {
            this.client = client;
        }
        protected abstract void doExecute(Api.Client apiClient) throws RemoteException;
        public abstract Result createFailedResult(Status status);
    }
}
