/*
 * Sends a credit card activation request as a POST to the activateCreditCard endpoint and reports
 * the outcome through an ActivateCreditCardCallback. getInstance lazily creates one shared
 * instance and rebinds its context on each call. activateCreditCard wraps the caller's input in a
 * GlobalInput, builds a ServiceTask with a response handler and hands it to ThreadPoolService. The
 * interceptor is a static field shared by every task this class builds afterwards.
 */
package it.zalravel.mobile.common.creditcard.services.impl;

import android.content.Context;

import it.zalravel.mobile.common.creditcard.services.ActivateCreditCardService;
import it.zalravel.mobile.common.creditcard.services.callbacks.ActivateCreditCardCallback;
import it.zalravel.mobile.common.creditcard.services.input.ActivationCardInput;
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
 * Implementazione del servizio di attivazione della carta di credito.
 */
public class ActivateCreditCardServiceImpl extends AbstractServiceImpl implements ActivateCreditCardService {

	/** URL del servizio di attivazione della carta di credito. */
	public static final String ACTIVATE_CREDITCARD_URL = getRootPath() + "/p2p/activateCreditCard";

	/** ActivateCreditCardService instance. */
	private static ActivateCreditCardServiceImpl instance;

	/**
	 * Interceptor che compete al servizio di attivazione della carta di credito.
	 */
	private static ServiceInterceptor serviceInterceptor;

	/**
	 * Nome da assegnare all'interceptor.
	 */
	private static final String INTERCEPTOR_NAME = ActivateCreditCardService.class.getName() + "_interceptor";

	/**
	 * Costruttore.
	 */
	private ActivateCreditCardServiceImpl() {
		// The lookup by name runs only while no interceptor is held, so one supplied through
		// setServiceInterceptor before the first getInstance call is kept.
		if (serviceInterceptor == null) {
			serviceInterceptor = getServiceInterceptor(INTERCEPTOR_NAME);
		}
	}

	/**
	 * Restituisce l'instance del servizio.
	 *
	 * @param context
	 *            context
	 * @return singleton di ActivateCreditCardService
	 */
	public static ActivateCreditCardServiceImpl getInstance(Context context) {
		if (instance == null) {
			instance = new ActivateCreditCardServiceImpl();
		}

		// The context is replaced on every call, so later requests use the context from the most
		// recent getInstance call.
		instance.setContext(context);
		return instance;

	}

	@Override
	public void activateCreditCard(ActivationCardInput input, final ActivateCreditCardCallback callback) {
		// A Void result means success, while both cancellation and an ErrorBean result end in
		// onActivateCreditCardFailed.
		ServiceResponseHandler<Void> activateCreditCardResponseHandler = new ServiceResponseHandler<Void>() {

			@Override
			public void onPostExecute(Void result) {
				callback.onActivateCreditCardSuccess();
			}

			@Override
			public void onCancelled() {
				// Cancellation carries no server error, so an ErrorBean with the message
				// "Cancelled" is built to report it through the failure path.
				ErrorBean errorBean = new ErrorBean();
				errorBean.setErrorMessage("Cancelled");
				callback.onActivateCreditCardFailed(errorBean);
			}

			@Override
			public void onPostExecute(ErrorBean error) {
				callback.onActivateCreditCardFailed(error);
			}
		};

		GlobalInput<ActivationCardInput> globalInput = new GlobalInput<>();
		CommonUtils.setSecuritySmash(context, globalInput);
		globalInput.setData(input);

		ServiceTask<GlobalInput<ActivationCardInput>, Void> activateCreditCardTask = new ServiceTask<GlobalInput<ActivationCardInput>, Void>(context,
				HttpMethod.POST, ACTIVATE_CREDITCARD_URL, getHeaderParameters(), globalInput, Void.class, activateCreditCardResponseHandler,
				2, serviceInterceptor);

		// The caller gets the result only through the callback, never as a return value.
		ThreadPoolService.submit(activateCreditCardTask);
	}

	@Override
	public void setServiceInterceptor(ServiceInterceptor interceptor) {
		// Each task receives the interceptor reference when it is built, so replacing it here
		// affects only tasks created afterwards.
		serviceInterceptor = interceptor;
	}

}
