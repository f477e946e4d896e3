/*
 * Supplies a client key and a builder that produce BootstrapClient instances. The caller invokes
 * buildClient with an untyped options object, which is cast and forwarded to createClient, which
 * constructs the client from the context, looper, settings and both callbacks.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

public class ApiHolder implements ApiHolderBase {
    public static final ApiResults.ClientKey<BootstrapClient>  CLIENT_KEY     = new ApiResults.ClientKey<>();
    /**
     * The builder is a raw anonymous ClientBuilder, and the options it receives are never passed
     * on to the BootstrapClient constructor.
     */
    public static final ApiResults.ClientBuilder<BootstrapClient, ApiResults.Options.ClientOptions>  CLIENT_BUILDER = new ApiResults.ClientBuilder() {
        @Override
        public int getPriority() {
            return Integer.MAX_VALUE;
        }

        @Override
        public ApiResults.ApiResult buildClient(Context context, Looper looper, ClientSettings clientSettings, Object obj, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
            // A non-null obj of any other type makes this cast throw ClassCastException, while
            // null passes through unchanged.
            return createClient(context, looper, clientSettings, (ApiResults.Options.ClientOptions) obj, connectionCallbacks, onConnectionFailedListener);
        }

        public BootstrapClient createClient(Context context, Looper looper, ClientSettings clientSettings, ApiResults.Options.ClientOptions clientOptions, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
            return new BootstrapClient(context, looper, connectionCallbacks, onConnectionFailedListener, clientSettings);
        }
    };
}
