/*
 * Fetches a map image centered on a point, with a marker at that point, as raw bytes through a GET
 * on the shared thread pool. The instance is a lazily created singleton; getInstance stores the
 * latest context, and the interceptor is static, loaded by key once or replaced by
 * setServiceInterceptor. The caller's requestId is handed back unchanged with every result so that
 * replies can be matched to requests.
 */
package it.zalravel.mobile.common.extra.services.impl;

import android.content.Context;

import it.zalravel.mobile.common.extra.services.StaticMapService;
import it.zalravel.mobile.common.extra.services.callbacks.StaticMapCallback;
import it.zalravel.mobile.common.services.AbstractServiceImpl;
import it.zalravel.mobile.common.services.ServiceResponseHandler;
import it.zalravel.mobile.common.services.ServiceTask;
import it.zalravel.mobile.common.services.ThreadPoolService;
import it.zalravel.mobile.common.services.interceptor.ServiceInterceptor;
import it.zalravel.mobile.common.services.output.ErrorBean;

import java.util.Map;

import org.springframework.http.HttpMethod;
import unnamed.ConfigLoader;
import unnamed.PropertiesAppConfig;

/**
 * Implementation class for static map service.
 */
public class StaticMapServiceImpl extends AbstractServiceImpl implements StaticMapService {

	/**
	 * Static Map base URL, ending in "center=": the configuration setting staticMapUrl, else the public API.
	 */
	public static final String GET_STATIC_MAP_URL=ConfigLoader.getLoadedInstance().getProperties().getProperty("staticMapUrl", "https://maps.googleapis.com/maps/api/staticmap?maptype=roadmap&center=");
	
	/**
	 * Every map is requested at this fixed size; no parameter changes it.
	 */
	private static final String defaultSize = "200x200";
	
	/**
	 * Singleton instance.
	 */
	private static StaticMapServiceImpl instance;

	/**
	 * Interceptor for service implementation
	 */
	private static ServiceInterceptor serviceInterceptor;

	/**
	 * Interceptor key
	 */
	private static final String interceptorKey = StaticMapService.class.getName() + "_interceptor";
	
	/**
	 * Read once, when the single instance is created, and used in every request URL after that.
	 */
	private String apiKey = PropertiesAppConfig.getInstance().getGoogleApiKey();
	
	/**
	 * Private default class constructor
	 */
	private StaticMapServiceImpl() {
		if (serviceInterceptor == null){
			serviceInterceptor = AbstractServiceImpl.getServiceInterceptor(interceptorKey);
		}
	}

	/**
	 * Method to retrieve the current service instance.
	 * Store it also the current context.
	 * 
	 * @param context App context.
	 * @return	Current service instance with the input context.
	 */
	public static StaticMapServiceImpl getInstance(Context context) {
		if (instance == null){
			instance = new StaticMapServiceImpl();
		}
		instance.setContext(context);
		return instance;
	}

	 @Override
    public void getStaticMap(String lat, String lng, String zoom, final String requestId, final StaticMapCallback callback){
		
		// Only the part after the base URL is built here. For example lat "45.46", lng "9.19",
		// zoom "15" gives "45.46,9.19&markers=45.46,9.19&zoom=15&size=200x200&sensor=false&key="
		// plus the key.
		String serviceUrl = lat + "," + lng +
					  "&markers=" + lat + "," + lng +
					  "&zoom=" + zoom + "&size=" + defaultSize + 
					  "&sensor=false" +
					  "&key=" + apiKey;		
		
		
		
		// The requestId is captured so that each success, error or cancellation reports which
		// request it belongs to.
		final ServiceResponseHandler geocodingHandler = new ServiceResponseHandler<byte[]>(){

			@Override
			public void onPostExecute(byte[] data) {
				handleSuccess(data);

			}

			@Override
			public void onPostExecute(ErrorBean error) {
				callback.onStaticMapFailed(error,requestId);
			}
			
			public void handleSuccess(byte[] image){
				callback.onStaticMapSuccess(image,requestId);
			}

			@Override
			public void onCancelled() {
				// A cancelled task has no error, so a "Cancelled" error is made and sent down the
				// failure path with the requestId.
				ErrorBean error = new ErrorBean();
				error.setErrorMessage("Cancelled");
				callback.onStaticMapFailed(error,requestId);			
			}
		};
		
		// The response type byte[] makes the task return the image body as raw bytes, not a parsed
		// object.
		ThreadPoolService.submit(new ServiceTask<>(context, HttpMethod.GET, 
															GET_STATIC_MAP_URL + serviceUrl, (Map<String, String>)null,
															byte[].class,
															geocodingHandler, 2, serviceInterceptor) );
	}

	@Override
	public void setServiceInterceptor(ServiceInterceptor serviceInterceptor) {
		// Static, so the new interceptor applies to every later request from any caller.
		StaticMapServiceImpl.serviceInterceptor = serviceInterceptor;
	}

}
