/*
 * Sends open and close requests for an anonym wallet to the server's p2p endpoints as POST calls
 * run on a thread pool, and reports each outcome to a callback supplied by the caller. Both
 * operations follow the same path: the input is wrapped in a GlobalInput,
 * CommonUtils.setSecuritySmash is applied to it with the current context, a ServiceResponseHandler
 * maps success, error and cancellation onto the callback, and a ServiceTask is submitted to
 * ThreadPoolService. Callers reach the class through getInstance, which keeps one shared instance
 * and replaces its context on each call, while the static interceptor is shared by every request.
 */
package it.zalravel.mobile.chatcash.services.impl;

import android.content.Context;

import it.zalravel.mobile.chatcash.services.AnonymWalletService;
import it.zalravel.mobile.chatcash.services.callbacks.CloseAnonymWalletCallback;
import it.zalravel.mobile.chatcash.services.callbacks.OpenAnonymWalletCallback;
import it.zalravel.mobile.chatcash.services.input.CloseAnonymWalletInput;
import it.zalravel.mobile.chatcash.services.input.OpenAnonymWalletInput;
import it.zalravel.mobile.chatcash.services.output.OpenAnonymWalletOutput;
import it.zalravel.mobile.common.services.AbstractServiceImpl;
import it.zalravel.mobile.common.services.ServiceResponseHandler;
import it.zalravel.mobile.common.services.ServiceTask;
import it.zalravel.mobile.common.services.ThreadPoolService;
import it.zalravel.mobile.common.services.input.GlobalInput;
import it.zalravel.mobile.common.services.interceptor.ServiceInterceptor;
import it.zalravel.mobile.common.services.output.ErrorBean;
import it.zalravel.mobile.common.utils.CommonUtils;

import org.springframework.http.HttpMethod;

public class AnonymWalletServiceImpl extends AbstractServiceImpl implements AnonymWalletService {

	/**
	 * Computed once at class initialisation from getRootPath(), so both URL constants keep the
	 * root path returned at that moment.
	 */
	private static final String P2P_BASE_URL = getRootPath() + "/p2p";
	public static final String OPEN_ANONYM_WALLET_URL = P2P_BASE_URL + "/openAnonymWallet";
	public static final String CLOSE_ANONYM_WALLET_URL = P2P_BASE_URL + "/closeAnonymWallet";

	/**
	 * Key passed to getServiceInterceptor, built from the interface name so it is the same for
	 * every instance.
	 */
	private static final String interceptorKey = AnonymWalletService.class.getName() + "_interceptor";
	/**
	 * Static, so whichever interceptor is stored here, by the constructor or by
	 * setServiceInterceptor, is used by every later request from this class.
	 */
	private static ServiceInterceptor interceptor;

	private static AnonymWalletServiceImpl instance;

	/**
	 * Private constructor to create singleton instance.
	 */
	private AnonymWalletServiceImpl() {
		// Looks the interceptor up only while the static field is still null, so one already in
		// place is not replaced.
		if (interceptor == null) {
			interceptor = getServiceInterceptor(interceptorKey);
		}
	}

	/**
	 * Retrieve the singleton instance.
	 *
	 * @param context the android context
	 * @return the AnonymWalletServiceImpl instance
	 */
	public static AnonymWalletServiceImpl getInstance(Context context) {

		// The instance is created on the first call only and reused afterwards.
		if (instance == null) {
			instance = new AnonymWalletServiceImpl();
		}	
		// The context is overwritten on every call, so all later requests use the most recently
		// passed context, even through references obtained earlier.
		instance.setContext(context);

		return instance;
	}

	@Override
	public void openAnonymWallet(OpenAnonymWalletInput data, final OpenAnonymWalletCallback callback) {
		
		// The request body is the caller's data wrapped in a GlobalInput, which setSecuritySmash
		// then updates with the context before the task is built.
		GlobalInput<OpenAnonymWalletInput> global = new GlobalInput<OpenAnonymWalletInput>();
		global.setData(data);
		CommonUtils.setSecuritySmash(context, global);
		
		// Maps the outcomes onto the callback: a parsed OpenAnonymWalletOutput goes to the success
		// method, while a server ErrorBean or a cancellation goes to the error method.
		ServiceResponseHandler<OpenAnonymWalletOutput> serviceResponseHandler = new ServiceResponseHandler<OpenAnonymWalletOutput>() {

			@Override
			public void onPostExecute(OpenAnonymWalletOutput outputBean) {
				handleSuccess(outputBean);
			}

			@Override
			public void onCancelled() {
				// A cancelled task brings no ErrorBean of its own, so one with the message
				// "Cancelled" is built and the caller handles it like any other failure.
				ErrorBean bean = new ErrorBean();
				bean.setErrorMessage("Cancelled");
				callback.onOpenAnonymWalletError(bean);
			}

			@Override
			public void onPostExecute(ErrorBean errorBean) {
				callback.onOpenAnonymWalletError(errorBean);
			}

			public void handleSuccess(OpenAnonymWalletOutput outputBean) {
				callback.onOpenAnonymWalletSuccess(outputBean);
			}
		};
		// The task carries the header parameters, the body, the class the response is parsed into,
		// the handler and the shared interceptor.
		ServiceTask<?, OpenAnonymWalletOutput> task = new ServiceTask<>(this.context, HttpMethod.POST, OPEN_ANONYM_WALLET_URL, getHeaderParameters(), global,
				OpenAnonymWalletOutput.class, serviceResponseHandler, 2, interceptor);

		// Submission returns at once; the callback is called later when the task finishes, so no
		// result is available when this method returns.
		ThreadPoolService.submit(task);
		
	}

	@Override
	public void closeAnonymWallet(CloseAnonymWalletInput data, final CloseAnonymWalletCallback callback) {

		GlobalInput<CloseAnonymWalletInput> global = new GlobalInput<CloseAnonymWalletInput>();
		global.setData(data);
		CommonUtils.setSecuritySmash(context, global);

		// Typed Void because no response body is read; success calls onCloseAnonymWalletSuccess
		// with no arguments.
		ServiceResponseHandler<Void> serviceResponseHandler = new ServiceResponseHandler<Void>() {
			
			@Override
			public void onPostExecute(Void outputBean) {
				handleSuccess(outputBean);
			}
			
			@Override
			public void onCancelled() {
				ErrorBean bean = new ErrorBean();
				bean.setErrorMessage("Cancelled");
				callback.onCloseAnonymWalletError(bean);
			}
			
			@Override
			public void onPostExecute(ErrorBean errorBean) {
				callback.onCloseAnonymWalletError(errorBean);
			}
			
			public void handleSuccess(Void outputBean) {
				callback.onCloseAnonymWalletSuccess();
			}
		};

		ServiceTask<?, Void> task = new ServiceTask<>(this.context, HttpMethod.POST, CLOSE_ANONYM_WALLET_URL, getHeaderParameters(), global, Void.class, serviceResponseHandler, 2, interceptor);

		ThreadPoolService.submit(task);
	}

	@Override
	public void setServiceInterceptor(ServiceInterceptor interceptor) {
		// Writes the static field through this, so the new interceptor applies to every request
		// the class sends afterwards.
		this.interceptor = interceptor;
	}
}
