/*
 * Each public method wraps its string in an operation object, enqueues it on the given
 * GoogleApiClient and returns the resulting PendingResult. When the operation runs, executeOn
 * casts the object it receives to SearchClient and calls startFirst or startSecond with an
 * anonymous SearchCallbacks stub. That stub's onStatus hands the reported Status to the
 * operation's setResult. Both operations get the same client key, SEARCH_API, through
 * OperationBase.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public class SearchOperations implements SearchInterface {

    @Override
    public PendingResult<Status> queueFirstOperation(final GoogleApiClient client, final String first) {
        // The operation keeps both the client and the string, so the later call needs nothing from
        // this method.
        return client.enqueue(new FirstStringOperation(client, first));
    }

    @Override
    public PendingResult<Status> queueSecondOperation(final GoogleApiClient client, final String second) {
        return client.enqueue(new SecondStringOperation(client, second));
    }


    /**
     * Operation that passes its string to SearchClient.startFirst and reports the resulting Status.
     */
    final class FirstStringOperation extends OperationBase {

        /**
         * Stored untouched until runOn passes it to startFirst; it is not checked for null or
         * emptiness.
         */
        private final String first;

        public FirstStringOperation(final GoogleApiClient googleApiClient, final String first) {
            super(googleApiClient);
            this.first = first;
        }

        @Override
        protected Status toStatus(final Status status) {
            // The incoming Status is returned unchanged, so a failure is reported as that exact
            // Status.
            return status;
        }

        @Override
        protected void executeOn(final ApiResults.ApiResult apiResults) throws RemoteException {
            // The cast requires a SearchClient; any other object throws ClassCastException before
            // a remote call is made.
            this.runOn((SearchClient) apiResults);
        }

        /**
         * Makes the actual API call on the given SearchClient.
         */
        protected void runOn(final SearchClient searchClient) throws RemoteException {
            // The anonymous stub holds a reference to this operation, so the later onStatus can
            // set its result. The string goes after the callback argument.
            searchClient.startFirst(new SearchCallbacks.Stub() {
                @Override
                public void onStatus(final Status status) throws RemoteException {
                    FirstStringOperation.this.setResult(status);
                }
            }, first);
        }
    }

    /**
     * Operation that passes its string to SearchClient.startSecond and reports the resulting Status.
     */
    final class SecondStringOperation extends OperationBase {

        private final String second;

        public SecondStringOperation(final GoogleApiClient googleApiClient, final String second) {
            super(googleApiClient);
            this.second = second;
        }

        @Override
        protected Status toStatus(final Status status) {
            return status;
        }

        @Override
        protected void executeOn(final ApiResults.ApiResult apiResults) throws RemoteException {
            // Same cast rule as the first operation: anything but a SearchClient fails here.
            this.runOn((SearchClient) apiResults);
        }

        /**
         * Makes the actual API call on the given SearchClient.
         */
        protected void runOn(final SearchClient searchClient) throws RemoteException {
            searchClient.startSecond(new SearchCallbacks.Stub() {
                @Override
                public void onStatus(final Status status) throws RemoteException {
                    SecondStringOperation.this.setResult(status);
                }
            }, second);
        }
    }

    /**
     * Base for the operations above, bound to the search API.
     */
    abstract static class OperationBase<R extends Result> extends ApiCalls.ResultCallbackImpl<R, SearchClient> {

        public OperationBase(GoogleApiClient googleApiClient) {
            // Both subclasses get SEARCH_API as their client key from this constructor.
            super(SearchConstants.SEARCH_API, googleApiClient);
        }
    }

}
