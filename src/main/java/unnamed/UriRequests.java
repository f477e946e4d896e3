/*
 * Loads a URI through the Panorama service and turns the service's reply into a
 * StatusIntentResult. requestUri calls loadUri directly. requestUriWithPermission first grants the
 * service package read access to the URI, then revokes it when the reply arrives or when the call
 * throws. ClientRequest casts the queued client to PanoramaClient and hands its context and
 * service to doExecute. StatusRequest supplies the failure result: the status with no intent.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public class UriRequests implements UriApi {
    private static void revokeUriPermission(Context context, Uri uri) {
        // Mode 1 is the same read flag used by the grant, so this undoes exactly that grant.
        context.revokeUriPermission(uri, 1);
    }

    // Grants read access on the uri for the duration of the call; it is revoked on the result or on failure.
    private static void callWithUriPermission(final Context context, PanoramaService service, PanoramaCallback callback, final Uri uri, Bundle extra) throws RemoteException {
        context.grantUriPermission("com.google.android.gms", uri, 1);
        // Wraps the caller's callback so the grant is revoked before the result is forwarded. The
        // permission therefore never outlives the service's reply.
        PanoramaCallback.CallbackStub stub = new PanoramaCallback.CallbackStub() {
            @Override
            public void onResult(int statusCode, Bundle bundle, int i, Intent intent) throws RemoteException {
                UriRequests.revokeUriPermission(context, uri);
                callback.onResult(statusCode, bundle, i, intent);
            }
        };

        try {
            // The last argument is true here and false in the plain requestUri path.
            service.loadUri(stub, uri, extra, true);
        } catch (RemoteException remoteException) {
            revokeUriPermission(context, uri);
            throw remoteException;
        } catch (RuntimeException runtimeException) {
            revokeUriPermission(context, uri);
            throw runtimeException;
        }
    }

    @Override
    public PendingApiResult<UriApi.Result> requestUri(ApiClient client, final Uri uri) {
        return client.doRead(new StatusRequest(client) {
            @Override
            protected void doExecute(Context context, PanoramaService service) throws RemoteException {
                PanoramaCallback callback = new ResultCallback(this);
                // No permission is granted on this path; the reply goes straight to
                // ResultCallback.
                service.loadUri(callback, uri, null, false);
            }
        });
    }

    @Override
    public PendingApiResult<UriApi.Result> requestUriWithPermission(ApiClient client, final Uri uri) {
        return client.doRead(new StatusRequest(client) {
            @Override
            protected void doExecute(Context context, PanoramaService service) throws RemoteException {
                UriRequests.callWithUriPermission(context, service, new ResultCallback(this), uri, null);
            }
        });
    }

    private static final class ResultCallback extends PanoramaCallback.CallbackStub {
        private final ResultCallbackBase.Callback<UriApi.Result> callback;

        public ResultCallback(ResultCallbackBase.Callback<UriApi.Result> callback) {
            this.callback = callback;
        }

        @Override
        public void onResult(int statusCode, Bundle bundle, int i, Intent intent) {
            PendingIntent event;
            // The optional pendingIntent entry of the bundle goes into the Status. With no bundle
            // the Status carries none.
            if (bundle != null) {
                event = bundle.getParcelable("pendingIntent");
            } else {
                event = null;
            }

            // Builds a Status from the code and that PendingIntent, then pairs it with the intent
            // the service returned.
            this.callback.onResult(new StatusIntentResult(new Status(statusCode, null, event), intent));
        }
    }

    private static abstract class StatusRequest extends ClientRequest {
        public StatusRequest(ApiClient client) {
            super(client);
        }

        /**
         * Failure results carry the status and a null intent.
         */
        protected UriApi.Result createResult(Status status) {
            return new StatusIntentResult(status, null);
        }

        @Override
        protected ApiResult createFailedResult(Status status) {
            return createResult(status);
        }
    }

    /**
     * Queued calls are keyed by PanoramaApis.PANORAMA_CLIENT_KEY, so the client executing them is
     * expected to be a PanoramaClient.
     */
    private static abstract class ClientRequest<R extends ApiResult> extends ResultCallbackBase.ResultCallbackImpl {
        protected ClientRequest(ApiClient client) {
            super(PanoramaApis.PANORAMA_CLIENT_KEY, client);
        }

        protected abstract void doExecute(Context context, PanoramaService service) throws RemoteException;

        protected final void execute(PanoramaClient client) throws RemoteException {
            // Unpacks the client into its context and typed service, so subclasses implement only
            // the two-argument doExecute.
            doExecute(client.getContext(), (PanoramaService)client.getService());
        }

        @Override
        protected void doExecute(ServiceApi.Client client) throws RemoteException {
            // A client that is not a PanoramaClient fails here with a ClassCastException.
            execute((PanoramaClient)client);
        }
    }
}
