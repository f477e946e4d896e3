/*
 * Posts a CheckContactsInput to the p2p checkContacts endpoint on the thread pool and passes the
 * parsed CheckContactsOutput to the callback, or an ErrorBean on failure or cancellation. The
 * shared instance comes from getInstance, which creates it once and replaces its context on each
 * call, and the static interceptor applies to every request.
 */
package it.zalravel.mobile.chatcash.services.impl;

import android.content.Context;

import it.zalravel.mobile.chatcash.services.CheckContactsService;
import it.zalravel.mobile.chatcash.services.callbacks.CheckContactsCallback;
import it.zalravel.mobile.chatcash.services.input.CheckContactsInput;
import it.zalravel.mobile.chatcash.services.output.CheckContactsOutput;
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
 * Service to check the user's contacts.
 *
 */
public class CheckContactsServiceImpl extends AbstractServiceImpl implements CheckContactsService {
	/**
	 * Computed once at class initialisation from getRootPath().
	 */
	public static final String CHECK_CONTACTS_URL = getRootPath() + "/p2p/checkContacts";

	/**
	 * Key for getServiceInterceptor, built from the interface name.
	 */
	private static final String interceptorKey = CheckContactsService.class.getName() + "_interceptor";
	private static ServiceInterceptor interceptor;
	private static CheckContactsServiceImpl instance;

	/**
	 * Private constructor to create singleton instance.
	 */
	private CheckContactsServiceImpl() {
		// Looked up only while the static field is still null, so an interceptor already present
		// is kept.
		if (interceptor == null) {
			interceptor = getServiceInterceptor(interceptorKey);
		}
	}

	/**
	 * Retrieve the singleton instance.
	 *
	 * @param context the android context
	 * @return the CheckContactsServiceImpl instance
	 */
	public static CheckContactsServiceImpl getInstance(Context context) {
		// The instance is created on first call and reused afterwards.
		if (instance == null) {
			instance = new CheckContactsServiceImpl();
		}
		// The context is replaced on each call, so later requests use the most recent one.
		instance.setContext(context);

		return instance;
	}

	@Override
	public void checkContacts(CheckContactsInput data, final CheckContactsCallback callback) {

		// The handler is created before the body here; creating it has no effect until the task
		// runs, so this order changes nothing.
		ServiceResponseHandler<CheckContactsOutput> serviceResponseHandler = new ServiceResponseHandler<CheckContactsOutput>() {

			@Override
			public void onPostExecute(CheckContactsOutput outputBean) {
				handleSuccess(outputBean);
			}

			@Override
			public void onCancelled() {
				// A cancelled task has no ErrorBean, so one with the message "Cancelled" is built
				// and sent to onCheckContactsError.
				ErrorBean bean = new ErrorBean();
				bean.setErrorMessage("Cancelled");
				callback.onCheckContactsError(bean);
			}

			@Override
			public void onPostExecute(ErrorBean errorBean) {
				callback.onCheckContactsError(errorBean);
			}

			public void handleSuccess(CheckContactsOutput outputBean) {
				callback.onCheckContactsSuccess(outputBean);
			}
		};
		// The data is wrapped in a GlobalInput and updated by setSecuritySmash with the context
		// before the task is built from it.
		GlobalInput<CheckContactsInput> global = new GlobalInput<CheckContactsInput>();
		global.setData(data);
		CommonUtils.setSecuritySmash(context, global);

		ServiceTask<?, CheckContactsOutput> task = new ServiceTask<>(this.context, HttpMethod.POST, CHECK_CONTACTS_URL, getHeaderParameters(), global, CheckContactsOutput.class,
				serviceResponseHandler, 2, interceptor);

		// Returns at once; the result reaches the callback only when the task finishes.
		ThreadPoolService.submit(task);
	}

	@Override
	public void setServiceInterceptor(ServiceInterceptor interceptor) {
		// Writes the static field through this, so every later request of the class uses the new
		// interceptor.
		this.interceptor = interceptor;
	}

}
