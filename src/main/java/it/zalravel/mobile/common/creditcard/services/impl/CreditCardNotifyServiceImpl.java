/*
 * Posts the caller's notification settings to the configureCreditCardNotification endpoint and
 * reports success or failure through a CreditCardNotifyCallback. getInstance returns one lazily
 * created instance whose context is reset on every call. creditCardNotify wraps the input in a
 * GlobalInput, attaches a handler that translates the task's outcome into callback calls, and
 * submits the task to ThreadPoolService. A static interceptor, looked up by name or set from
 * outside, is passed to every task.
 */
package it.zalravel.mobile.common.creditcard.services.impl;

import android.content.Context;

import it.zalravel.mobile.common.creditcard.services.CreditCardNotifyService;
import it.zalravel.mobile.common.creditcard.services.callbacks.CreditCardNotifyCallback;
import it.zalravel.mobile.common.creditcard.services.input.CreditCardNotifyInput;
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
 * Implementazione del servizio di notifica della carta di credito.
 */
public class CreditCardNotifyServiceImpl extends AbstractServiceImpl implements CreditCardNotifyService {

	/** URL del servizio di configurazione delle notifiche della carta di credito. */
	public static final String CREDITCARD_NOTIFY_URL = getRootPath() + "/p2p/configureCreditCardNotification";

	/** CreditCardNotifyService instance. */
	private static CreditCardNotifyServiceImpl instance;

	/**
	 * Interceptor che compete al servizio di notifica per la carta di credito.
	 */
	private static ServiceInterceptor serviceInterceptor;

	/**
	 * Nome da assegnare all'interceptor.
	 */
	private static final String INTERCEPTOR_NAME = CreditCardNotifyService.class.getName() + "_interceptor";

	/**
	 * Costruttore.
	 */
	private CreditCardNotifyServiceImpl() {
		// Lookup happens only when no interceptor is present yet, so one set earlier through
		// setServiceInterceptor is not overwritten.
		if (serviceInterceptor == null) {
			serviceInterceptor = getServiceInterceptor(INTERCEPTOR_NAME);
		}
	}

	/**
	 * Restituisce l'instance del servizio.
	 *
	 * @param context
	 *            context
	 * @return singleton di CreditCardNotifyService
	 */
	public static CreditCardNotifyServiceImpl getInstance(Context context) {
		if (instance == null) {
			instance = new CreditCardNotifyServiceImpl();
		}
		// Because the singleton keeps only the latest context, requests run against whichever
		// context was passed last.
		instance.setContext(context);
		return instance;
	}

	@Override
	public void creditCardNotify(CreditCardNotifyInput input, final CreditCardNotifyCallback callback) {
		// The input is carried as the data of the GlobalInput, which setSecuritySmash also fills
		// before the request is sent.
		GlobalInput<CreditCardNotifyInput> globalInput = new GlobalInput<>();
		globalInput.setData(input);
		CommonUtils.setSecuritySmash(context, globalInput);

		ServiceResponseHandler<Void> creditCardNotifyResponseHandler = new ServiceResponseHandler<Void>() {

			@Override
			public void onPostExecute(Void result) {
				callback.onCreditCardNotifySuccess();
			}

			@Override
			public void onCancelled() {
				// A cancelled task has no ErrorBean of its own, so one is created with the message
				// "Cancelled" and sent through the failure callback.
				ErrorBean errorBean = new ErrorBean();
				errorBean.setErrorMessage("Cancelled");
				callback.onCreditCardNotifyFailed(errorBean);
			}

			@Override
			public void onPostExecute(ErrorBean error) {
				callback.onCreditCardNotifyFailed(error);
			}
		};

		// The expected response type is Void, so the success callback receives no data.
		ServiceTask<GlobalInput<CreditCardNotifyInput>, Void> creditCardNotifyTask = new ServiceTask<>(context, HttpMethod.POST, CREDITCARD_NOTIFY_URL,
				getHeaderParameters(), globalInput, Void.class, creditCardNotifyResponseHandler, 2, serviceInterceptor);

		ThreadPoolService.submit(creditCardNotifyTask);
	}

	@Override
	public void setServiceInterceptor(ServiceInterceptor interceptor) {
		// Tasks already built keep the interceptor they were given; only tasks created after this
		// call use the new one.
		serviceInterceptor = interceptor;
	}
}
