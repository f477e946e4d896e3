/*
 * Holds either a success value together with its Callback listener, or a RequestError. Both
 * constructors are private, so instances come only from the success and failure factories.
 */
package unnamed;

import unnamed.Callbacks.Callback;

public class ResultHolder<T> {
    public final RequestError error;
    public boolean completed;
    public final Callback listener;
    public final T value;

    public interface ErrorCallback {
        void onError(RequestError error);
    }

    public interface SuccessCallback<T> {
        void onSuccess(T value);
    }

    private ResultHolder(T value, Callback listener) {
        // Both constructors start completed as false. It is the only field that is not final.
        this.completed = false;
        this.value = value;
        this.listener = listener;
        this.error = null;
    }

    /**
     * A failure holder has no value and no listener. Only error is set.
     */
    private ResultHolder(RequestError error) {
        this.completed = false;
        this.value = null;
        this.listener = null;
        this.error = error;
    }

    public static <T> ResultHolder<T> failure(RequestError error) {
        return new ResultHolder<>(error);
    }

    public static <T> ResultHolder<T> success(T value, Callback listener) {
        return new ResultHolder<>(value, listener);
    }

    public boolean isSuccess() {
        // Judged by error alone, so a success holder still counts as successful when its value or
        // listener is null.
        return this.error == null;
    }
}
