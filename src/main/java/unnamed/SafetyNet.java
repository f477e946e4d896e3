/*
 * Registers the SafetyNet API by pairing a ClientKey with a ClientBuilder that creates
 * SafetyNetClient instances, under the entry named "SafetyNet.API". It also exposes two further
 * static instances, ATTESTATION_API and SAFETY_NET_CLIENT2, as an AttestationApi and a NoOpApi.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

public final class SafetyNet {
	
    public static final ApiResults.ClientKey<SafetyNetClient> CLIENT_KEY = new ApiResults.ClientKey<>();
    public static final ApiResults.ClientBuilder<SafetyNetClient, ApiResults.ApiOptions.ClientOptions> CLIENT_BUILDER =
    		new ApiResults.ClientBuilder() {
	    	@Override
	    	public int getPriority() {
	            // This is Integer.MAX_VALUE, the highest int priority.
	            return 2147483647;
	        }
	
			public SafetyNetClient buildClient(Context context, Looper looper, ClientSettings clientSettings,
					ApiResults.ApiOptions.ClientOptions clientOptions, GoogleApiClient.ConnectionCallbacks connectionCallbacks,
					GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
				// Only the context, the looper and the two listeners reach the client;
				// clientSettings and clientOptions are dropped.
				return new SafetyNetClient(context, looper, connectionCallbacks, connectionFailedListener);
			}

			// An untyped bridge that casts the options to ClientOptions and calls the typed
			// overload, so options of any other type throw ClassCastException.
			@Override
			public ApiResults.ApiResult buildClient(Context context, Looper looper, ClientSettings clientSettings, Object s, GoogleApiClient.ConnectionCallbacks connectionCallbacks,
					GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
				return buildClient(context, looper, clientSettings, (ApiResults.ApiOptions.ClientOptions) s, connectionCallbacks, onConnectionFailedListener);
			}
	    };
    public static final ApiResults<ApiResults.ApiOptions.ClientOptions> API = new ApiResults<>("SafetyNet.API", SafetyNet.CLIENT_BUILDER, SafetyNet.CLIENT_KEY);
	 /**
	 * API for requesting device attestations.
	 */
    public static final wX ATTESTATION_API = new AttestationApi();
    public static final xa SAFETY_NET_CLIENT2 = new NoOpApi();

    private SafetyNet() {
    }
}
