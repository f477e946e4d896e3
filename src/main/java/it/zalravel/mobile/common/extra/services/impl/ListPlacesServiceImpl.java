package it.zalravel.mobile.common.extra.services.impl;

import android.content.Context;

import it.zalravel.mobile.common.extra.services.ListPlacesService;
import it.zalravel.mobile.common.extra.services.callbacks.ListPlacesCallback;
import it.zalravel.mobile.common.extra.services.output.ListPlacesOutput;
import it.zalravel.mobile.common.services.AbstractServiceImpl;
import it.zalravel.mobile.common.services.ServiceResponseHandler;
import it.zalravel.mobile.common.services.ServiceTask;
import it.zalravel.mobile.common.services.ThreadPoolService;
import it.zalravel.mobile.common.services.interceptor.ServiceInterceptor;
import it.zalravel.mobile.common.services.output.ErrorBean;

import java.util.Map;

import org.springframework.http.HttpMethod;
import unnamed.ConfigLoader;

/**
 * Implementation class for list places service.
 * 
 *
 */
public class ListPlacesServiceImpl  extends AbstractServiceImpl implements ListPlacesService {

	/**
	 * List places base URL, with a query part: the configuration setting listPlacesUrl, else the public API.
	 */
	public static final String GET_LIST_PLACES_URL=ConfigLoader.getLoadedInstance().getProperties().getProperty("listPlacesUrl", "https://api.foursquare.com/v2/venues/search?client_id=YOUR_CLIENT_ID&client_secret=YOUR_CLIENT_SECRET&v=20130815");	
	/**
	 * Singleton instance.
	 */
	private static ListPlacesServiceImpl instance;

	/**
	 * Interceptor for service implementation
	 */
	private static ServiceInterceptor serviceInterceptor;

	/**
	 * Interceptor key
	 */
	private static final String interceptorKey = ListPlacesService.class.getName() + "_interceptor";
	
	/**
	 * Private default class constructor
	 */
	private ListPlacesServiceImpl() {
		// The interceptor is shared statically, so the registry lookup only fills it when nothing
		// was set earlier.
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
	public static ListPlacesServiceImpl getInstance(Context context) {
		// The instance is created lazily with no locking, like the other services.
		if (instance == null){
			instance = new ListPlacesServiceImpl();
		}
		// The last caller's context is kept for every later request.
		instance.setContext(context);
		return instance;
	}

	/**
	 * 
	 * @param lat
	 * @param lng
	 * @param radius [in metri]
	 */
	 @Override
    public void getListPlaces(String lat, String lng, String radius, final ListPlacesCallback callback){
		
		// lat, lng and radius are added without encoding, so lat "45.1" and lng "9.2" give
		// "&ll=45.1,9.2".
		String serviceUrl =  GET_LIST_PLACES_URL +
				"&ll=" + lat + "," +
				lng +
				"&radius=" + radius;
		
		final ServiceResponseHandler geocodingHandler = new ServiceResponseHandler<ListPlacesOutput>(){

            @Override
            public void onPostExecute(ListPlacesOutput data) {
                handleSuccess(data);
            }

            @Override
            public void onPostExecute(ErrorBean error) {
                callback.onListPlacesFailed(error);
            }

            public void handleSuccess(ListPlacesOutput output){
                callback.onListPlacesSuccess(output);
            }

            // A cancel reaches the caller as onListPlacesFailed with the message "Cancelled".
            @Override
            public void onCancelled() {
                ErrorBean error = new ErrorBean();
                error.setErrorMessage("Cancelled");
                callback.onListPlacesFailed(error);
            }
        };
		// The query lives entirely in the URL, so no parameter map is passed.
		ThreadPoolService.submit(new ServiceTask<>(context, HttpMethod.GET,
															serviceUrl, (Map<String, String>)null,
															ListPlacesOutput.class,
															geocodingHandler, 2, serviceInterceptor) );
	}

	@Override
	public void setServiceInterceptor(ServiceInterceptor serviceInterceptor) {
		ListPlacesServiceImpl.serviceInterceptor = serviceInterceptor;
	}

}
