// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public final class Games {
    public static IPlayersService getService(GoogleApiClient client) {
        return getService(client, true);
    }

    /**
     * Returns null for every client and flag in this stub, so every lookup here gives null; the
     * real games lookup returns the connected client's service.
     */
    public static IPlayersService getService(GoogleApiClient client, boolean required) {
        return null;
    }

    public static IPlayersService findService(GoogleApiClient client, boolean required) {
        return getService(client, required);
    }

    public static IPlayersService getClient(GoogleApiClient client) {
        return getService(client);
    }

    public static IPlayersService getGamesClient(GoogleApiClient client) {
        return getService(client);
    }

    public abstract static class GamesCallbackBase<R> extends PendingResult<R> {
        protected final GoogleApiClient client;

        protected GamesCallbackBase(GoogleApiClient client) {
            this.client = client;
        }

        protected R createFailedResult(Status status) {
            return null;
        }

        public Result toResult(Status status) {
            return null;
        }

        protected void execute(IPlayersService service) throws RemoteException {
        }

        protected void doExecute(IPlayersService service) throws RemoteException {
        }

        protected void doExecute(ApiResults.ApiResult service) throws RemoteException {
        }

        protected void doExecute(Api.ApiResult service) throws RemoteException {
        }

        protected void dispatchToService(IPlayersService service) throws RemoteException {
        }

        protected void dispatchToService(ApiResults.ApiResult service) throws RemoteException {
        }
    }
}
