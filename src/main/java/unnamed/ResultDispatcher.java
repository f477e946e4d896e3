/*
 * Declares the three ways a NetworkRequest's outcome is handed back: a ResultHolder, a
 * RequestError, or a ResultHolder together with a Runnable.
 */
package unnamed;

public interface ResultDispatcher {
    void deliver(NetworkRequest<?> request, ResultHolder<?> resultHolder);

    void fail(NetworkRequest<?> request, RequestError error);

    void deliverWithCallback(NetworkRequest<?> request, ResultHolder<?> holder, Runnable runnable);
}
