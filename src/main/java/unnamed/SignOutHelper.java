/*
 * Signs the user out through a call queued with doWrite. It also reads the session id from, and
 * clears, the CallService obtained directly from the client. A failed sign-out yields the bare
 * Status.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public final class SignOutHelper implements SignOut {
    @Override
    public PendingApiResult<Status> signOut(ApiClient googleApiClient) {
        return googleApiClient.doWrite(new SignOutCall(googleApiClient) {
            protected void callService(CallService service) {
                service.signOut(this);
            }

            @Override
            protected void doExecute(ServiceApi.Client client) throws RemoteException {
                callService((CallService) client);
            }
        });
    }

    @Override
    public String getSessionId(ApiClient googleApiClient) {
        // Passes true to CallHelper.getService, where clear passes false, and calls getSessionId
        // on the returned service directly.
        return CallHelper.getService(googleApiClient, true).getSessionId();
    }

    @Override
    public void clear(ApiClient googleApiClient) {
        // With false, getService can return null here; clear then does nothing.
        CallService accountClient = CallHelper.getService(googleApiClient, false);
        if (accountClient != null) {
            accountClient.clear();
        }
    }

    private static abstract class SignOutCall extends CallHelper.CallBase {
        private SignOutCall(ApiClient client) {
            super(client);
        }

        @Override
        public Result createFailedResult(Status status) {
            return toStatus(status);
        }

        public Status toStatus(Status status) {
            return status;
        }
    }
}
