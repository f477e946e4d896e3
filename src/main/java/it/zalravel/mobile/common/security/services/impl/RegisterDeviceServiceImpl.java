/*
 * Registers the device with the server by posting a RegisterDeviceInput wrapped in a GlobalInput,
 * through a ServiceTask submitted to ThreadPoolService. The class is a lazily created singleton
 * that rebinds its context on every getInstance call and shares one static interceptor across its
 * tasks. The outcome reaches the caller through RegisterDeviceCallback.
 */
package it.zalravel.mobile.common.security.services.impl;

import android.content.Context;

import it.zalravel.mobile.common.security.services.RegisterDeviceService;
import it.zalravel.mobile.common.security.services.callbacks.RegisterDeviceCallback;
import it.zalravel.mobile.common.security.services.input.RegisterDeviceInput;
import it.zalravel.mobile.common.services.AbstractServiceImpl;
import it.zalravel.mobile.common.services.ServiceResponseHandler;
import it.zalravel.mobile.common.services.ServiceTask;
import it.zalravel.mobile.common.services.ThreadPoolService;
import it.zalravel.mobile.common.services.input.GlobalInput;
import it.zalravel.mobile.common.services.interceptor.ServiceInterceptor;
import it.zalravel.mobile.common.services.output.ErrorBean;
import it.zalravel.mobile.common.utils.CommonUtils;

import org.springframework.http.HttpMethod;

/**
 * The Class RegisterDeviceServiceImpl.
 */
public class RegisterDeviceServiceImpl extends
		AbstractServiceImpl implements RegisterDeviceService {

	/** The Constant REGISTERDEVICE_URL. */
	public static final String REGISTERDEVICE_URL = getRootPath()
			+ "/user/registerDevice";

	/** The instance. */
	private static RegisterDeviceServiceImpl instance;

	/** The interceptor. */
	private static ServiceInterceptor interceptor;

	/** The Constant interceptorKey. */
	private static final String interceptorKey = RegisterDeviceService.class
			.getName() + "_interceptor";

	/**
	 * Instantiates a new register device service impl.
	 */
	private RegisterDeviceServiceImpl() {
		// Looks up the interceptor by key only while the static field is still null.
		if (interceptor == null)
			interceptor = AbstractServiceImpl.getServiceInterceptor(interceptorKey);
	}

	/**
	 * Gets the single instance of RegisterDeviceServiceImpl.
	 * 
	 * @param context
	 *            the context
	 * @return the instance
	 */
	public static RegisterDeviceServiceImpl getInstance(Context context) {
		if (instance == null) {
			instance = new RegisterDeviceServiceImpl();
		}
		// Each call replaces the context of the shared instance, which later requests then use.
		instance.setContext(context);
		return instance;
	}

	@Override
	public void registerDevice(RegisterDeviceInput input,
			final RegisterDeviceCallback callback) {

		GlobalInput<RegisterDeviceInput> globalInput = new GlobalInput<RegisterDeviceInput>();
		// Only the data payload is set; no SecurityObject or passcode is attached to this request.
		globalInput.setData(input);

		// Create the response handler
		ServiceResponseHandler<String> handler = new ServiceResponseHandler<String>() {

			@Override
			public void onPostExecute(ErrorBean errorBean) {
				callback.onRegisterDeviceError(errorBean);
			}

			// Cancellation calls neither onRegisterDeviceSuccess nor onRegisterDeviceError.
			@Override
			public void onCancelled() {
				// Cancellation is not reported to the callback
			}

			@Override
			public void onPostExecute(String response) {
				handleRegisterDeviceResult(response);
			}

			// The String body is discarded, so success carries no data to the callback.
			public void handleRegisterDeviceResult(String response) {
				callback.onRegisterDeviceSuccess();
			}
		};

		// Runs after the handler is built but still after setData, so the payload is present when
		// the input is passed on.
		CommonUtils.setSecuritySmash(context, globalInput);

		ServiceTask<?, String> task = new ServiceTask<>(context,
				HttpMethod.POST, REGISTERDEVICE_URL, getHeaderParameters(),
				globalInput, String.class, handler,
				2, interceptor);

		ThreadPoolService.submit(task);
	}

	@Override
	public void setServiceInterceptor(ServiceInterceptor interceptor) {
		// Replaces the interceptor for tasks created after this call; tasks already built keep
		// theirs.
		RegisterDeviceServiceImpl.interceptor = interceptor;
	}
}
