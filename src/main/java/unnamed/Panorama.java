/*
 * Registers the Panorama API by pairing a ClientKey with a ClientBuilder that creates
 * PanoramaClient instances, under the ApiResults entry named "Panorama.API". PANORAMA_CLIENT2 is a
 * separate static UriRequests instance.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

public final class Panorama {
	
    public static final ApiResults.ClientKey<PanoramaClient> PANORAMA_CLIENT_KEY = new ApiResults.ClientKey<>();
    static final ApiResults.ClientBuilder<PanoramaClient, ApiResults.ApiOptions.ClientOptions> PANORAMA_CLIENT_BUILDER =
    		new ApiResults.ClientBuilder() {
	    	@Override
	    	public int getPriority() {
	            // This is Integer.MAX_VALUE, the largest value an int priority can hold.
	            return 2147483647;
	        }
	
			public PanoramaClient buildClient(Context context, Looper looper, ClientSettings clientSettings,
					ApiResults.ApiOptions.ClientOptions clientOptions, GoogleApiClient.ConnectionCallbacks connectionCallbacks,
					GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
				// clientSettings and clientOptions are dropped; only the context, the looper and
				// the two listeners reach the client.
				return new PanoramaClient(context, looper, connectionCallbacks, connectionFailedListener);
			}

			// An untyped bridge that casts the options to ClientOptions and forwards them to the
			// typed overload; options of any other type throw ClassCastException.
			@Override
			public ApiResults.ApiResult buildClient(Context context, Looper looper, ClientSettings clientSettings, Object s, GoogleApiClient.ConnectionCallbacks connectionCallbacks,
					GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
				return buildClient(context, looper, clientSettings, (ApiResults.ApiOptions.ClientOptions) s, connectionCallbacks, onConnectionFailedListener);
			}
	    };
    public static final ApiResults<ApiResults.ApiOptions.ClientOptions> API = new ApiResults<>("Panorama.API", Panorama.PANORAMA_CLIENT_BUILDER, Panorama.PANORAMA_CLIENT_KEY);
    public static final UriApi PANORAMA_CLIENT2 = new UriRequests();

    private Panorama() {
    }
}
