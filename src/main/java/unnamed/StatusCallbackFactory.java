/*
 * Holds handlers for app-content loads whose result is an AppContentResult carrying only a Status.
 * StatusResultHandler passes null as the client to its base and builds that result.
 * LoadContentByIdsHandler sends its fields to loadContentByIds.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public final class StatusCallbackFactory
implements AppContentResults {

    abstract static class StatusResultHandler
    extends Games.GamesCallbackBase {
        protected StatusResultHandler() {
            // null is passed where the other handler bases pass a GoogleApiClient.
            super(null);
        }

        @Override
        public Result createFailedResult(Status status) {
            return this.createStatusResult(status);
        }

        public AppContentResults.AppContentResult createStatusResult(Status status) {
            // release does nothing. getStatus returns the status given to createStatusResult.
            return new AppContentResults.AppContentResult(){

                @Override
                public void release() {
                }

                @Override
                public Status getStatus() {
                    return status;
                }
            };
        }
    }

    static class LoadContentByIdsHandler
    extends StatusCallbackFactory.StatusResultHandler {
        String id;
        boolean flag;
        String[] ids;
        int kind;

        @Override
        protected void doExecute(ApiResults.ApiResult apiResult) throws RemoteException {
            this.runWith((IPlayersService)apiResult);
        }

        protected void runWith(IPlayersService service) throws RemoteException {
            // The argument order is kind, id, ids, flag, not the order the fields are declared in.
            // Fields unset at execution go out as null, 0 or false.
            service.loadContentByIds(this, this.kind, this.id, this.ids, this.flag);
        }
    }
}
