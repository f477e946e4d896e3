/*
 * Reads and updates a blacklist through the server's p2p endpoints, running each HTTP call as a
 * ServiceTask on the thread pool and passing the outcome to a callback supplied by the caller.
 * getBlackList issues a GET with no body; putBlackList and putBlackListUser wrap their input in a
 * GlobalInput, apply CommonUtils.setSecuritySmash with the current context, and POST it. Every
 * request uses the static interceptor and the context last given to getInstance, which keeps one
 * shared instance.
 */
package it.zalravel.mobile.chatcash.services.impl;

import android.content.Context;

import it.zalravel.mobile.chatcash.services.BlackListService;
import it.zalravel.mobile.chatcash.services.callbacks.GetBlackListCallback;
import it.zalravel.mobile.chatcash.services.callbacks.PutBlackListCallback;
import it.zalravel.mobile.chatcash.services.callbacks.PutBlackListUserCallback;
import it.zalravel.mobile.chatcash.services.input.BlackListInput;
import it.zalravel.mobile.chatcash.services.input.BlackListUserInput;
import it.zalravel.mobile.chatcash.services.output.GetBlackListOutput;
import it.zalravel.mobile.common.services.AbstractServiceImpl;
import it.zalravel.mobile.common.services.ServiceResponseHandler;
import it.zalravel.mobile.common.services.ServiceTask;
import it.zalravel.mobile.common.services.ThreadPoolService;
import it.zalravel.mobile.common.services.input.GlobalInput;
import it.zalravel.mobile.common.services.interceptor.ServiceInterceptor;
import it.zalravel.mobile.common.services.output.ErrorBean;
import it.zalravel.mobile.common.utils.CommonUtils;

import org.springframework.http.HttpMethod;

public class BlackListServiceImpl extends AbstractServiceImpl implements BlackListService {
	/**
	 * Both URLs are computed once at class initialisation; BLACKLIST_URL serves both the GET that
	 * reads the list and the POST that writes it.
	 */
	public static final String BLACKLIST_URL = getRootPath() + "/p2p/blacklist";
	public static final String BLACKLIST_USER_URL = getRootPath() + "/p2p/blacklistUser";

	/**
	 * Key passed to getServiceInterceptor, derived from the interface name so it is the same for
	 * every instance.
	 */
	private static final String interceptorKey = BlackListService.class.getName() + "_interceptor";
	/**
	 * Static, so every request from this class uses the same interceptor.
	 */
	private static ServiceInterceptor interceptor;

	private static BlackListServiceImpl instance;

	/**
	 * Private constructor to create singleton instance.
	 */
	private BlackListServiceImpl() {
		// Fetched only while the static field is null, so an interceptor already present is kept.
		if (interceptor == null) {
			interceptor = getServiceInterceptor(interceptorKey);
		}
	}

	/**
	 * Returns the single shared instance, creating it on first call, and replaces its context each
	 * time, so the latest context is used by every later request.
	 */
	public static BlackListServiceImpl getInstance(Context context) {
		if (instance == null) {
			instance = new BlackListServiceImpl();
		}	
		instance.setContext(context);

		return instance;
	}

	@Override
	public void getBlackList(final GetBlackListCallback getBlackListCallback) {
		// A parsed GetBlackListOutput goes to onGetBlackListSuccess; a server error or a
		// cancellation goes to onGetBlackListFailed.
		ServiceResponseHandler<GetBlackListOutput> serviceResponseHandler = new ServiceResponseHandler<GetBlackListOutput>() {

			@Override
			public void onPostExecute(GetBlackListOutput getBlackListOutput) {
				handleSuccess(getBlackListOutput);
			}

			@Override
			public void onCancelled() {
				// A cancelled task yields no ErrorBean of its own, so one with the message
				// "Cancelled" is made to report it through the failure path.
				ErrorBean bean = new ErrorBean();
				bean.setErrorMessage("Cancelled");
				getBlackListCallback.onGetBlackListFailed(bean);

			}

			@Override
			public void onPostExecute(ErrorBean errorBean) {
				getBlackListCallback.onGetBlackListFailed(errorBean);
			}

			public void handleSuccess(GetBlackListOutput getBlackListOutput) {
				getBlackListCallback.onGetBlackListSuccess(getBlackListOutput);
			}
		};
		// This constructor form takes no body argument, matching a GET that sends only headers.
		ServiceTask<?, GetBlackListOutput> task = new ServiceTask<>(this.context, HttpMethod.GET, BLACKLIST_URL, getHeaderParameters(),
				GetBlackListOutput.class, serviceResponseHandler, 2, interceptor);

		// Returns at once; the callback runs later when the task completes.
		ThreadPoolService.submit(task);
	}

	@Override
	public void putBlackList(BlackListInput data, final PutBlackListCallback putBlackListCallback) {
		// The body is built and passed through setSecuritySmash before the task exists, so the
		// task sends the data as that call left it.
		GlobalInput<BlackListInput> global = new GlobalInput<BlackListInput>();
		global.setData(data);
		CommonUtils.setSecuritySmash(context, global);

		// Typed Void as no response body is read; success calls onPutBlackListSuccess with no
		// arguments.
		ServiceResponseHandler<Void> serviceResponseHandler = new ServiceResponseHandler<Void>() {

			@Override
			public void onPostExecute(Void outputBean) {
				handleSuccess(outputBean);
			}

			@Override
			public void onCancelled() {
				ErrorBean bean = new ErrorBean();
				bean.setErrorMessage("Cancelled");
				putBlackListCallback.onPutBlackListFailed(bean);
			}

			@Override
			public void onPostExecute(ErrorBean errorBean) {
				putBlackListCallback.onPutBlackListFailed(errorBean);
			}

			public void handleSuccess(Void outputBean) {
				putBlackListCallback.onPutBlackListSuccess();
			}
		};

		// Posts to the same URL that getBlackList reads from; only the HTTP method tells the two
		// calls apart.
		ServiceTask<?, Void> task = new ServiceTask<>(this.context, HttpMethod.POST, BLACKLIST_URL, getHeaderParameters(), global, Void.class, serviceResponseHandler, 2,
				interceptor);
		ThreadPoolService.submit(task);
	}

	@Override
	public void putBlackListUser(BlackListUserInput data, final PutBlackListUserCallback putBlackListUserCallback) {
		// Same body preparation as putBlackList, applied to a BlackListUserInput.
		GlobalInput<BlackListUserInput> global = new GlobalInput<BlackListUserInput>();
		global.setData(data);
		CommonUtils.setSecuritySmash(context, global);

		// Unlike putBlackList, the response is parsed as a GetBlackListOutput and handed to
		// onPutBlackListUserSuccess, so the caller receives what the server returns.
		ServiceResponseHandler<GetBlackListOutput> serviceResponseHandler = new ServiceResponseHandler<GetBlackListOutput>() {

			@Override
			public void onPostExecute(GetBlackListOutput outputBean) {
				handleSuccess(outputBean);
			}

			@Override
			public void onCancelled() {
				ErrorBean bean = new ErrorBean();
				bean.setErrorMessage("Cancelled");
				putBlackListUserCallback.onPutBlackListUserFailed(bean);
			}

			@Override
			public void onPostExecute(ErrorBean errorBean) {
				putBlackListUserCallback.onPutBlackListUserFailed(errorBean);
			}

			public void handleSuccess(GetBlackListOutput outputBean) {
				putBlackListUserCallback.onPutBlackListUserSuccess(outputBean);
			}
		};

		// Sent to BLACKLIST_USER_URL rather than BLACKLIST_URL.
		ServiceTask<?, GetBlackListOutput> task = new ServiceTask<>(this.context, HttpMethod.POST, BLACKLIST_USER_URL, getHeaderParameters(), global, GetBlackListOutput.class,
				serviceResponseHandler, 2, interceptor);
		ThreadPoolService.submit(task);
	}

	@Override
	public void setServiceInterceptor(ServiceInterceptor interceptor) {
		// Writes the static field through this, so the interceptor changes for every later request
		// of the class.
		this.interceptor = interceptor;
	}
}
