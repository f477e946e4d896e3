// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public class CallHelper {
    public static CallService getService(ApiClient client, boolean required) {
        return null;
    }

    public abstract static class CallBase extends PendingApiResult {
        public CallBase(ApiClient client) {
        }

        public abstract Object createFailedResult(Status status);

        protected void doExecute(ServiceApi.Client client) throws RemoteException {
        }

        protected void doExecute(CallService service) {
        }

        public void setResult(Object result) {
            this.result = result;
        }
    }
}
