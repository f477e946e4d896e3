// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public class ApiCalls {
    public interface Callback<T> {
    }

    public abstract static class ResultCallbackBase<R extends Result, C extends ApiResults.ApiResult> extends PendingResult<R> {
        public ResultCallbackBase(ApiResults.ClientKey<C> key, GoogleApiClient client) {
        }

        protected abstract R createFailedResult(Status status);

        protected abstract void doExecute(C client) throws RemoteException;

        public void setResult(R result) {
            this.result = result;
        }
    }

    public abstract static class ResultCallbackImpl<R extends Result, C extends ApiResults.ApiResult> extends PendingResult<R> {
        public ResultCallbackImpl(ApiResults.ClientKey<C> key, GoogleApiClient client) {
        }

        protected abstract R toStatus(Status status);

        protected abstract void executeOn(ApiResults.ApiResult client) throws RemoteException;

        public void setResult(R result) {
            this.result = result;
        }
    }
}
