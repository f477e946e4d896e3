/*
 * Registry for the Places APIs. It holds one client key each for geo data and place detection, the
 * Api descriptors that tie each name and client factory to its key, and one shared instance of
 * each API implementation.
 */
package unnamed;

import com.google.android.gms.location.places.GeoDataApi;
import com.google.android.gms.location.places.PlaceDetectionApi;

public class Places {
	public static final Api.ClientKey<GeoDataServiceClient> GEO_DATA_CLIENT_KEY              = new Api.ClientKey<>();
	public static final Api.ClientKey<PlaceDetectionClient> PLACE_DETECTION_CLIENT_KEY = new Api.ClientKey<>();
	/**
	 * The keys are declared above because static fields initialize in textual order and these
	 * descriptors read them.
	 */
	public static final Api<PlacesOptions> GEO_DATA_API = new Api<>("Places.GEO_DATA_API", new GeoDataServiceClient.GeoDataClientFactory(null, null), Places.GEO_DATA_CLIENT_KEY);
	public static final Api<PlacesOptions> PLACE_DETECTION_API = new Api<>("Places.PLACE_DETECTION_API", new PlaceDetectionClient.PlaceDetectionClientFactory(null, null), Places.PLACE_DETECTION_CLIENT_KEY);
	public static final GeoDataApi GEO_DATA = new GeoDataApiImpl();
	public static final PlaceDetectionApi PLACE_DETECTION = new PlaceDetectionApiImpl();
	
	/**
	 * The private constructor stops instances from being created; everything here is reached
	 * statically.
	 */
	private Places() {}
}
