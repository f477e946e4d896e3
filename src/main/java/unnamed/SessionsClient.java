/*
 * Binds a fitness client to the sessions remote service. The action and descriptor strings select
 * the service, and createServiceInterface wraps the delivered binder in a SessionsApiService
 * proxy. SessionsBaseResult and SessionsResult tie pending calls to this client by key and turn a
 * failure Status into the call's result. SessionsFactory creates clients through ClientBuilder.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import unnamed.ApiClient.ConnectionCallbacks;
import unnamed.ApiClient.OnConnectionFailedListener;
import unnamed.ApiDefinition.ApiOptions.ClientOptions;
import unnamed.ApiDefinition.ClientBuilder;
import unnamed.ApiMethods.ResultCallbackImpl;

public class SessionsClient extends FitnessClient {
    public SessionsClient(Context context, Looper looper, ClientSettings clientSettings, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
        // Passes 58 as FitnessClient's clientVersion and moves clientSettings to the last super
        // parameter.
        super(context, looper, 58, connectionCallbacks, onConnectionFailedListener, clientSettings);
    }

    @Override
    protected String getStartServiceAction() {
        return "com.google.android.gms.fitness.SessionsApi";
    }

    @Override
    protected String getServiceDescriptor() {
        return "com.google.android.gms.fitness.internal.IGoogleFitSessionsApi";
    }

    protected SessionsApiService asSessionsInterface(IBinder service) {
        // Stub.asInterface yields the typed SessionsApiService from the raw binder.
        return SessionsApiService.Stub.asInterface(service);
    }

    @Override
    protected IInterface createServiceInterface(IBinder service) {
        // This forwards to asSessionsInterface, so the typed wrapping is changed in one method.
        return this.asSessionsInterface(service);
    }

    abstract static class SessionsBaseResult<R extends Result> extends ResultCallbackImpl<R, SessionsClient> {
        public SessionsBaseResult(ApiClient apiClient) {
            // SESSIONS_CLIENT_KEY binds the callbacks to SessionsClient, the client type given as
            // a type argument.
            super(ApiConstants.SESSIONS_CLIENT_KEY, apiClient);
        }
    }

    abstract static class SessionsResult extends SessionsBaseResult {
        SessionsResult(ApiClient apiClient) {
            super(apiClient);
        }

        protected Status checkStatus(Status status) {
            // Asserts that the status is a failure, since a successful status fails
            // Checks.checkArgument.
            Checks.checkArgument(!status.isSuccess());
            return status;
        }

        @Override
        protected Result createFailedResult(Status status) {
            // Status implements Result, so the checked failure status is returned directly as the
            // failed result.
            return checkStatus(status);
        }
    }

    public static class SessionsFactory implements ClientBuilder<SessionsClient, ClientOptions> {
        public SessionsFactory() {
        }

        @Override
        public SessionsClient create(Context context, Looper mainLooper, ClientSettings clientSettings, ClientOptions clientOptions, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
            // The clientOptions argument plays no part in building the client.
            return new SessionsClient(context, mainLooper, clientSettings, connectionCallbacks, onConnectionFailedListener);
        }

        @Override
        public int getMinApkVersion() {
            // Returns Integer.MAX_VALUE, the largest int value.
            return 2147483647;
        }
    }
}
