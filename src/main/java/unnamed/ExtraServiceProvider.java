/*
 * Shared provider for three services. The first getInstance(Context) call creates it, and every
 * call replaces its stored context. Each getter passes that context to the matching
 * implementation's getInstance.
 */
package unnamed;

import android.content.Context;

import it.zalravel.mobile.common.extra.services.GeocodingService;
import it.zalravel.mobile.common.extra.services.ListPlacesService;
import it.zalravel.mobile.common.extra.services.StaticMapService;
import it.zalravel.mobile.common.extra.services.impl.GeocodingServiceImpl;
import it.zalravel.mobile.common.extra.services.impl.ListPlacesServiceImpl;
import it.zalravel.mobile.common.extra.services.impl.StaticMapServiceImpl;

public class ExtraServiceProvider {
	
	private static ExtraServiceProvider instance;
	
	private Context context;
	
	private ExtraServiceProvider(Context context){
		this.context = context;
	}
	
	/**
	 * Calling this with a different context changes what all later getters pass along, even for
	 * callers that hold an earlier reference.
	 */
	public static ExtraServiceProvider getInstance(Context context){
		if(instance==null) {
			instance = new ExtraServiceProvider(context);
		}
		instance.context = context;
		return instance;
	}
	
	public GeocodingService getGeocodingService(){
		return GeocodingServiceImpl.getInstance(context);
	}
	
	public ListPlacesService getListPlacesService(){
		return ListPlacesServiceImpl.getInstance(context);
	}
	
	public StaticMapService getStaticMapService(){
		return StaticMapServiceImpl.getInstance(context);
	}
}
