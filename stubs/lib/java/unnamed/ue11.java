// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

/**
 * Declares a result callback and an abstract pending call that stores each delivered result.
 */
public class ue11 {
    public interface u2cb<R> {
        void ˏ(R result);
    }

    public abstract static class if_<R, A extends u6c9.u2ca> extends PendingApiResult<R> implements u2cb<R> {
        protected final Object clientKey;
        protected final ApiClient apiClient;

        public if_(Object clientKey, ApiClient apiClient) {
            this.clientKey = clientKey;
            this.apiClient = apiClient;
        }

        protected abstract void ˎ(A client) throws RemoteException;

        protected abstract Object ˏ(Status status);

        public final void ˊ(R result) {
            this.result = result;
        }

        @Override
        public void ˏ(R result) {
            ˊ(result);
        }
    }
}
