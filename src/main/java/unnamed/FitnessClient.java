/*
 * Shared base for the fitness service clients. It turns telemetry on, widens every requested scope
 * set through ScopeUtils.augment, and bases authorization on the client's context. The concrete
 * clients supply the service action, descriptor and binder wrapper.
 */
package unnamed;

import android.content.Context;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

import unnamed.ApiClient.ConnectionCallbacks;
import unnamed.ApiClient.OnConnectionFailedListener;

public abstract class FitnessClient<T extends IInterface> extends BaseServiceClient<T> {
    protected FitnessClient(Context context, Looper looper, int clientVersion, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener, ClientSettings clientSettings) {
        super(context, looper, clientVersion, connectionCallbacks, onConnectionFailedListener, clientSettings);
    }

    @Override
    public boolean usesTelemetry() {
        return true;
    }

    @Override
    protected Set<Scope> augmentScopes(Set<Scope> scopes) {
        // The incoming scope set is handed to ScopeUtils.augment, and whatever that returns is
        // used as the client's scopes.
        return ScopeUtils.augment(scopes);
    }

    @Override
    public boolean needsAuthorization() {
        // Evaluated afresh on each call: authorization is needed exactly when AuthorizationChecks
        // reports getContext() as not authorized.
        return !AuthorizationChecks.isAuthorized(getContext());
    }
}
