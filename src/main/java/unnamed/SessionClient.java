/*
 * Routes each session operation to a remote SessionService through the u996 client. Every public
 * method builds an anonymous SessionsClient result object and passes it to client.ˏ, or to
 * client.ˋ for insert and read. Once connected, its ˎ hook casts the api client to SessionsClient
 * and wraps the result object in a callback: SessionCallback for a Status, otherwise
 * SessionReadCallback or SessionStopCallback. It then reads the package name from ˈ() and sends a
 * request to the service from ˊᐝ(). The reply completes the result through that callback; read and
 * stop also override ˏ(Status) to build a failure of their own type.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.Session;
import com.google.android.gms.fitness.request.SessionInsertRequest;
import com.google.android.gms.fitness.request.SessionReadRequest;
import com.google.android.gms.fitness.request.SessionRegistrationRequest;
import com.google.android.gms.fitness.request.SessionStartRequest;
import com.google.android.gms.fitness.request.SessionStopRequest;
import com.google.android.gms.fitness.request.SessionUnregistrationRequest;
import com.google.android.gms.fitness.result.SessionReadResult;
import com.google.android.gms.fitness.result.SessionStopResult;

import java.util.concurrent.TimeUnit;

public class SessionClient implements SessionApi {
    /**
     * The shared stop path. The public overload passes a null sessionId together with a name.
     */
    private u931<SessionStopResult> stopSession(u996 client, final String sessionId, final String name) {
        return client.ˏ(new SessionsClient.SessionsBaseResult(client) {
            // Builds a SessionStopResult that carries only the failure status. It is used through
            // ˏ(Status) below.
            protected SessionStopResult failedResult(Status status) {
                return SessionStopResult.ˊ(status);
            }

            @Override
            protected void ˎ(u6c9.u2ca apiClient) throws RemoteException {
                execute((SessionsClient) apiClient);
            }

            @Override
            protected ue21 ˏ(Status status) {
                return failedResult(status);
            }

            protected void execute(SessionsClient sessionsClient) throws RemoteException {
                // The stop callback completes this result object with the service's
                // SessionStopResult.
                SessionStopCallback sessionStopCallback = new SessionStopCallback(this);
                String packageName = sessionsClient.ˈ().getPackageName();
                ((SessionService) sessionsClient.ˊᐝ()).ˊ(new SessionStopRequest(sessionId, name, sessionStopCallback, packageName));
            }
        });
    }

    @Override
    public u931<Status> registerSession(u996 client, PendingIntent intent) {
        // Delegates with flags set to 0.
        return registerSession(client, intent, 0);
    }

    @Override
    public u931<Status> startSession(u996 client, final Session session) {
        // A null session is rejected before any request is queued.
        Preconditions.checkNotNull(session, "Session cannot be null");
        // A session whose end time, read in milliseconds, is nonzero counts as already ended and
        // is rejected.
        Preconditions.checkArgument(session.ˏ(TimeUnit.MILLISECONDS) == 0, "Cannot start a session which has already ended");
        // Calls that only return a Status use SessionsResult and supply no failure override.
        return client.ˏ(new SessionsClient.SessionsResult(client) {
            protected void execute(SessionsClient sessionsClient) throws RemoteException {
                SessionCallback sessionsCallback = new SessionCallback(this);
                String packageName = sessionsClient.ˈ().getPackageName();
                ((SessionService) sessionsClient.ˊᐝ()).ˋ(new SessionStartRequest(session, sessionsCallback, packageName));
            }

            @Override
            protected void ˎ(u6c9.u2ca apiClient) throws RemoteException {
                execute((SessionsClient) apiClient);
            }
        });
    }

    /**
     * flags goes unchanged into the registration request. The two-argument overload passes 0.
     */
    public u931<Status> registerSession(u996 client, final PendingIntent intent, final int flags) {
        return client.ˏ(new SessionsClient.SessionsResult(client) {
            @Override
            protected void ˎ(u6c9.u2ca apiClient) throws RemoteException {
                execute((SessionsClient) apiClient);
            }

            protected void execute(SessionsClient sessionsClient) throws RemoteException {
                SessionCallback sessionsCallback = new SessionCallback(this);
                String packageName = sessionsClient.ˈ().getPackageName();
                ((SessionService) sessionsClient.ˊᐝ()).ˊ(new SessionRegistrationRequest(intent, sessionsCallback, packageName, flags));
            }
        });
    }

    @Override
    public u931<Status> insertSession(u996 client, final SessionInsertRequest request) {
        // The client is cast here instead of in a separate execute method.
        return client.ˋ(new SessionsClient.SessionsResult(client) {
            @Override
            protected void ˎ(u6c9.u2ca apiClient) throws RemoteException {
                SessionsClient sessionsClient = (SessionsClient) apiClient;
                // As elsewhere, the result object itself becomes the callback's target.
                SessionCallback sessionsCallback = new SessionCallback(this);
                String packageName = sessionsClient.ˈ().getPackageName();
                ((SessionService) sessionsClient.ˊᐝ()).ˊ(new SessionInsertRequest(request, sessionsCallback, packageName));
            }
        });
    }

    @Override
    public u931<SessionReadResult> readSession(u996 client, final SessionReadRequest request) {
        // Reads go through client.ˋ, like insert, rather than client.ˏ.
        return client.ˋ(new SessionsClient.SessionsBaseResult(client) {
            protected SessionReadResult failedResult(Status status) {
                return SessionReadResult.ˋ(status);
            }

            @Override
            protected void ˎ(u6c9.u2ca apiClient) throws RemoteException {
                execute((SessionsClient) apiClient);
            }

            @Override
            protected ue21 ˏ(Status status) {
                return failedResult(status);
            }

            protected void execute(SessionsClient sessionsClient) throws RemoteException {
                // SessionReadCallback routes the service's SessionReadResult back into this
                // object.
                SessionReadCallback sessionReadCallback = new SessionReadCallback(this);
                String packageName = sessionsClient.ˈ().getPackageName();
                ((SessionService) sessionsClient.ˊᐝ()).ˏ(new SessionReadRequest(request, sessionReadCallback, packageName));
            }
        });
    }

    @Override
    public u931<Status> unregisterSession(u996 client, final PendingIntent intent) {
        return client.ˏ(new SessionsClient.SessionsResult(client) {
            @Override
            protected void ˎ(u6c9.u2ca apiClient) throws RemoteException {
                execute((SessionsClient) apiClient);
            }

            protected void execute(SessionsClient sessionsClient) throws RemoteException {
                // Unregistering carries only the PendingIntent, with no flags.
                SessionCallback sessionsCallback = new SessionCallback(this);
                String packageName = sessionsClient.ˈ().getPackageName();
                ((SessionService) sessionsClient.ˊᐝ()).ˎ(new SessionUnregistrationRequest(intent, sessionsCallback, packageName));
            }
        });
    }

    @Override
    public u931<SessionStopResult> stopSession(u996 client, String name) {
        // Stops a session by name alone, so sessionId is passed as null.
        return stopSession(client, null, name);
    }
    /**
     * Relays a SessionReadResult into the pending read. Its method is declared to throw
     * RemoteException, though it only forwards the result.
     */
    private static class SessionReadCallback extends ISessionReadCallback.SessionReadCallbackBase {
        private final ue11.u2cb<SessionReadResult> callback;

        private SessionReadCallback(ue11.u2cb<SessionReadResult> resultCallback) {
            this.callback = resultCallback;
        }

        @Override
        public void ˊ(SessionReadResult readResult) throws RemoteException {
            this.callback.ˏ(readResult);
        }
    }

    /**
     * Relays the service's SessionStopResult into the pending stop result.
     */
    private static class SessionStopCallback extends ISessionStopCallback.SessionStopCallbackBase {
        private final ue11.u2cb<SessionStopResult> callback;

        private SessionStopCallback(ue11.u2cb<SessionStopResult> resultCallback) {
            this.callback = resultCallback;
        }

        @Override
        public void ˎ(SessionStopResult result) {
            this.callback.ˏ(result);
        }
    }
}
