/*
 * Builds a GET request that checks a street, city and province against the geocoding endpoint and
 * runs it on the shared thread pool. One instance is kept in a static field, and each getInstance
 * call replaces its context. The interceptor is static: the constructor loads it by key only if
 * none is set, and setServiceInterceptor can replace it. Success, failure and cancellation all end
 * in the caller's GeocodingCallback.
 */
package it.zalravel.mobile.common.extra.services.impl;

import android.content.Context;

import it.zalravel.mobile.common.extra.services.GeocodingService;
import it.zalravel.mobile.common.extra.services.callbacks.GeocodingCallback;
import it.zalravel.mobile.common.extra.services.output.GeocodingOutput;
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
 * Implementation class for geocoding service.
 */
public class GeocodingServiceImpl extends AbstractServiceImpl implements GeocodingService {

	/**
	 * Geocoding base URL: the configuration setting geocodingUrl, else the public API.
	 */
	public static final String GET_ADDRESS_VALIDATION_URL = ConfigLoader.getLoadedInstance().getProperties().getProperty("geocodingUrl", "https://maps.googleapis.com/maps/api/geocode/json");

	
	/**
	 * Singleton instance.
	 */
	private static GeocodingServiceImpl instance;

	/**
	 * Interceptor for service implementation
	 */
	private static ServiceInterceptor serviceInterceptor;

	/**
	 * Interceptor key
	 */
	private static final String interceptorKey = GeocodingService.class.getName() + "_interceptor";
	
	/**
	 * API key
	 */
	private static final String apiKey = PropertiesAppConfig.getInstance().getGoogleApiKey();

	/**
	 * Private default class constructor
	 */
	private GeocodingServiceImpl() {
		// Keeps an interceptor that was already set, whether through setServiceInterceptor or by
		// an earlier construction.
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
	public static GeocodingServiceImpl getInstance(Context context) {
		if (instance == null){
			instance = new GeocodingServiceImpl();
		}
		// Runs on every call, so the shared instance always uses the context from the latest
		// caller.
		instance.setContext(context);
		return instance;
	}

	@Override
	public void getAddressValidation(final String street, final String city,
			final String province, final GeocodingCallback callback) {
		
		// Needs non-null street, city and province, as each is trimmed. Spaces become '+', for
		// example " Via Roma 1 ", "Milano", "MI" gives
		// "?address=Via+Roma+1,Milano,MI&components=country:IT&key=" plus the key.
		String serviceUrl =  GET_ADDRESS_VALIDATION_URL +
						"?address=" + street.trim().replace(" ", "+") + "," +
									  city.trim().replace(" ", "+") + "," +	
									  province.trim().replace(" ", "+") +
									  "&components=country:IT" +
									  "&key=" + apiKey;
		
		final ServiceResponseHandler geocodingHandler = new ServiceResponseHandler<GeocodingOutput>(){

			@Override
			public void onPostExecute(GeocodingOutput data) {
				handleSuccess(data);

			}

			@Override
			public void onPostExecute(ErrorBean error) {
				callback.onGeocodingFailed(error);
			}
			
			public void handleSuccess(GeocodingOutput output){
				callback.onGeocodingSuccess(output);
			}

			@Override
			public void onCancelled() {
				// A cancelled task has no error of its own, so one with the message "Cancelled" is
				// made and the caller gets it as a failure.
				ErrorBean error = new ErrorBean();
				error.setErrorMessage("Cancelled");
				callback.onGeocodingFailed(error);
			}
		};
		
		// The interceptor is passed in as it stands at submit time, so a later
		// setServiceInterceptor affects only requests submitted afterwards.
		ThreadPoolService.submit(new ServiceTask<>(context, HttpMethod.GET, 
															serviceUrl, (Map<String, String>)null,
															GeocodingOutput.class,
															geocodingHandler, 2, serviceInterceptor) );
		
	}

	@Override
	public void setServiceInterceptor(ServiceInterceptor serviceInterceptor) {
		// Replaces the interceptor for every user of this class, since the field is static.
		GeocodingServiceImpl.serviceInterceptor = serviceInterceptor;
	}

}
