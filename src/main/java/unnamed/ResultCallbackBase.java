/*
 * Adapts a held callback to the ResultCallbacks.Stub binder interface. Every incoming notification
 * is ignored by default, so a subclass overrides only the ones it expects. The nested
 * ResultCallbackImpl sends failure-result creation through an overridable onFailure hook.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import com.google.android.gms.appdatasearch.GetRecentContextCall;
import com.google.android.gms.common.api.Status;

/**
 * Base for result callbacks; every callback method does nothing unless overridden.
 *
 * @param <T> the type of result the held callback receives
 */
public abstract class ResultCallbackBase<T> extends ResultCallbacks.Stub {
    /**
     * Protected so subclass overrides can reach it; the constructor stores whatever it is given,
     * null included.
     */
    protected ApiCalls.Callback<T> callback;

    public ResultCallbackBase(final ApiCalls.Callback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void onStatus(Status status) {
    }

    @Override
    public void onStatusWithFlag(Status status, boolean flag) {
    }

    @Override
    public void onResponse(GetRecentContextCall.Response response) {
    }

    @Override
    public void onFileDescriptor(Status status, ParcelFileDescriptor fileDescriptor) {
    }

    public interface Callback<R> {
        void onResult(R result);
    }

    public abstract static class ResultCallbackImpl<R, C extends ServiceApi.Client> extends ApiMethods.ResultCallbackImpl<R, C> implements Callback<R> {
        public ResultCallbackImpl(Object clientKey, ApiClient apiClient) {
            super(clientKey, apiClient);
        }

        @Override
        protected Object createFailedResult(Status status) {
            // Delegating here lets subclasses change the failure result by overriding onFailure
            // alone.
            return onFailure(status);
        }

        protected Object onFailure(Status status) {
            // By default the failure result is the Status object itself, not a wrapper around it.
            return status;
        }
    }
}
