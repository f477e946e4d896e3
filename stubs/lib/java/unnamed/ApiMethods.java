// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public class ApiMethods {
    // Subclasses name the execute and failed-result hooks either way: ˎ/ˏ or doExecute/createFailedResult.
    public abstract static class ResultCallbackImpl<R, C extends ServiceApi.Client> extends ue11.if_ {
        public ResultCallbackImpl(Object clientKey, ApiClient apiClient) {
            super(clientKey, apiClient);
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void ˎ(u6c9.u2ca client) throws RemoteException {
            doExecute((C) client);
        }

        @Override
        protected Object ˏ(Status status) {
            return createFailedResult(status);
        }

        protected Object createFailedResult(Status status) {
            return status;
        }

        protected void doExecute(C client) throws RemoteException {
        }

        public void onResult(R result) {
            ˏ(result);
        }
    }
}
