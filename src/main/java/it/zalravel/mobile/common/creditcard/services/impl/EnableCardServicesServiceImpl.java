/*
 * Sends credit card security requests, lock, unlock and turning WebSafe and GeoSafe on or off, as
 * POST calls to six endpoints, and reports each outcome through a CardServicesCallback.
 * getInstance lazily creates a single instance and resets its context on every call. Every
 * operation builds a GlobalInput, has CommonUtils.setSecuritySmash fill it, creates a ServiceTask
 * for its own URL and submits it to ThreadPoolService. All six share one handler factory, so
 * success and failure reach the caller the same way, and all use the static interceptor held by
 * the class.
 */
package it.zalravel.mobile.common.creditcard.services.impl;

import android.content.Context;

import it.zalravel.mobile.common.creditcard.services.EnableCardServicesService;
import it.zalravel.mobile.common.creditcard.services.callbacks.CardServicesCallback;
import it.zalravel.mobile.common.creditcard.services.input.GeoSafeInput;
import it.zalravel.mobile.common.creditcard.services.input.WebSafeInput;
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
 * Implementazione dei servizi di sicurezza della carta di credito.
 */
public class EnableCardServicesServiceImpl extends AbstractServiceImpl implements EnableCardServicesService {

	/** URL del servizio di sblocco della carta. */
	public static final String ENABLE_CARD_UNLOCK_CREDITCARD_URL = getRootPath() + "/p2p/unlockCreditCardPlus";

	/** URL del servizio di blocco della carta. */
	public static final String ENABLE_CARD_LOCK_CREDITCARD_URL = getRootPath() + "/p2p/lockCreditCardPlus";

	/** URL del servizio di attivazione WebSafe. */
	public static final String ENABLE_CARD_ENABLE_WEB_URL = getRootPath() + "/p2p/enableWebSafePlus";

	/** URL del servizio di disattivazione WebSafe. */
	public static final String ENABLE_CARD_DISABLE_WEB_URL = getRootPath() + "/p2p/disableWebSafePlus";

	/** URL del servizio di attivazione GeoSafe. */
	public static final String ENABLE_CARD_ENABLE_GEO_URL = getRootPath() + "/p2p/enableGeoSafePlus";

	/** URL del servizio di disattivazione GeoSafe. */
	public static final String ENABLE_CARD_DISABLE_GEO_URL = getRootPath() + "/p2p/disableGeoSafePlus";

	/** EnableCardServicesService instance. */
	private static EnableCardServicesServiceImpl instance;

	/**
	 * Interceptor che compete ai servizi di sicurezza della carta di credito.
	 */
	private static ServiceInterceptor serviceInterceptor;

	/**
	 * Nome da assegnare all'interceptor.
	 */
	private static final String INTERCEPTOR_NAME = EnableCardServicesService.class.getName() + "_interceptor";

	/**
	 * Costruttore.
	 */
	private EnableCardServicesServiceImpl() {
		// Only looks the interceptor up by name when none is set, so one provided earlier through
		// setServiceInterceptor is kept.
		if (serviceInterceptor == null) {
			serviceInterceptor = getServiceInterceptor(INTERCEPTOR_NAME);
		}
	}

	/**
	 * Restituisce l'instance del servizio.
	 *
	 * @param context
	 *            context
	 * @return singleton di EnableCardServicesService
	 */
	public static EnableCardServicesServiceImpl getInstance(Context context) {
		if (instance == null) {
			instance = new EnableCardServicesServiceImpl();
		}

		// The context is overwritten on each call, so every operation uses the context given to
		// the most recent getInstance.
		instance.setContext(context);
		return instance;

	}

	@Override
	public void unlockCard(CardServicesCallback callback) {
		// Unlock carries no caller data: the GlobalInput holds only what setSecuritySmash adds.
		GlobalInput<Void> globalInput = new GlobalInput<>();
		CommonUtils.setSecuritySmash(context, globalInput);

		ServiceTask<GlobalInput<Void>, Void> enableCardUnlockTask = new ServiceTask<GlobalInput<Void>, Void>(context, HttpMethod.POST,
				ENABLE_CARD_UNLOCK_CREDITCARD_URL, getHeaderParameters(), globalInput, Void.class, createResponseHandler(callback),
				2, serviceInterceptor);

		// The outcome reaches the caller only through the callback wrapped by
		// createResponseHandler.
		ThreadPoolService.submit(enableCardUnlockTask);
	}

	@Override
	public void lockCard(CardServicesCallback callback) {
		// Like unlock, the lock request body has no data beyond what setSecuritySmash adds.
		GlobalInput<Void> globalInput = new GlobalInput<>();
		CommonUtils.setSecuritySmash(context, globalInput);

		ServiceTask<GlobalInput<Void>, Void> enableCardLockTask = new ServiceTask<GlobalInput<Void>, Void>(context, HttpMethod.POST, ENABLE_CARD_LOCK_CREDITCARD_URL,
				getHeaderParameters(), globalInput, Void.class, createResponseHandler(callback), 2, serviceInterceptor);

		ThreadPoolService.submit(enableCardLockTask);
	}

	@Override
	public void enableWeb(WebSafeInput input, CardServicesCallback callback) {
		// Enable and disable WebSafe send the same body shape; only the target URL differs.
		GlobalInput<WebSafeInput> globalInput = new GlobalInput<>();
		globalInput.setData(input);
		CommonUtils.setSecuritySmash(context, globalInput);

		ServiceTask<GlobalInput<WebSafeInput>, Void> enableWebTask = new ServiceTask<GlobalInput<WebSafeInput>, Void>(context, HttpMethod.POST, ENABLE_CARD_ENABLE_WEB_URL,
				getHeaderParameters(), globalInput, Void.class, createResponseHandler(callback), 2, serviceInterceptor);

		ThreadPoolService.submit(enableWebTask);
	}

	@Override
	public void disableWeb(WebSafeInput input, CardServicesCallback callback) {
		// The same WebSafeInput shape as enableWeb is sent, but to the disable endpoint.
		GlobalInput<WebSafeInput> globalInput = new GlobalInput<>();
		globalInput.setData(input);
		CommonUtils.setSecuritySmash(context, globalInput);

		ServiceTask<GlobalInput<WebSafeInput>, Void> disableWebTask = new ServiceTask<GlobalInput<WebSafeInput>, Void>(context, HttpMethod.POST,
				ENABLE_CARD_DISABLE_WEB_URL, getHeaderParameters(), globalInput, Void.class, createResponseHandler(callback), 2,
				serviceInterceptor);

		ThreadPoolService.submit(disableWebTask);
	}

	@Override
	public void enableGeo(GeoSafeInput input, CardServicesCallback callback) {
		// Enable and disable GeoSafe differ only in the URL; both carry the caller's GeoSafeInput
		// as data.
		GlobalInput<GeoSafeInput> globalInput = new GlobalInput<>();
		globalInput.setData(input);
		CommonUtils.setSecuritySmash(context, globalInput);

		ServiceTask<GlobalInput<GeoSafeInput>, Void> enableGeoTask = new ServiceTask<GlobalInput<GeoSafeInput>, Void>(context, HttpMethod.POST, ENABLE_CARD_ENABLE_GEO_URL,
				getHeaderParameters(), globalInput, Void.class, createResponseHandler(callback), 2, serviceInterceptor);

		ThreadPoolService.submit(enableGeoTask);
	}

	@Override
	public void disableGeo(GeoSafeInput input, CardServicesCallback callback) {
		// The same GeoSafeInput body as enableGeo goes to the disable endpoint.
		GlobalInput<GeoSafeInput> globalInput = new GlobalInput<>();
		globalInput.setData(input);
		CommonUtils.setSecuritySmash(context, globalInput);

		ServiceTask<GlobalInput<GeoSafeInput>, Void> disableGeoTask = new ServiceTask<GlobalInput<GeoSafeInput>, Void>(context, HttpMethod.POST,
				ENABLE_CARD_DISABLE_GEO_URL, getHeaderParameters(), globalInput, Void.class, createResponseHandler(callback), 2,
				serviceInterceptor);

		ThreadPoolService.submit(disableGeoTask);
	}

	/**
	 * Costruisce un handler per il ritorno del risultato del servizio al chiamante.
	 *
	 * @param callback
	 *            il callback del chiamante da utilizzare per il ritorno del risultato
	 * @return l'handler per la risposta al chiamante
	 */
	private ServiceResponseHandler<Void> createResponseHandler(final CardServicesCallback callback) {
		// A Void result calls onCardServiceSuccess; cancellation and an ErrorBean result both call
		// onCardServiceError, so one callback pair covers all six operations.
		return new ServiceResponseHandler<Void>() {

			@Override
			public void onPostExecute(Void result) {
				callback.onCardServiceSuccess();
			}

			@Override
			public void onCancelled() {
				// A cancelled task provides no error, so one is built with the message "Cancelled"
				// so the caller can treat it as a failure.
				ErrorBean errorBean = new ErrorBean();
				errorBean.setErrorMessage("Cancelled");
				callback.onCardServiceError(errorBean);
			}

			@Override
			public void onPostExecute(ErrorBean error) {
				callback.onCardServiceError(error);
			}
		};
	}

	@Override
	public void setServiceInterceptor(ServiceInterceptor interceptor) {
		// Every operation reads the static interceptor when its task is built, so a replacement
		// applies to all six operations from then on, not to tasks already created.
		serviceInterceptor = interceptor;
	}
}
