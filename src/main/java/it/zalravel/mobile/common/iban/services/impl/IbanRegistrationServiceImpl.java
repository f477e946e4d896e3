/*
 * Client-side service that sends four P2P IBAN requests (certified IBAN list, register, certify,
 * fund transfer) as ServiceTasks handed to ThreadPoolService, and reports each outcome to a
 * caller-supplied callback. Each request method builds an anonymous ServiceResponseHandler that
 * maps success, error and cancellation onto the callback, then creates a task with its URL, header
 * parameters, response class and the shared static interceptor. The three POST calls first wrap
 * their input in a GlobalInput; the list call is a GET with no body.
 */
package it.zalravel.mobile.common.iban.services.impl;

import android.content.Context;

import it.zalravel.mobile.common.iban.services.IbanRegistrationService;
import it.zalravel.mobile.common.iban.services.callbacks.CertifiedIbanListCallback;
import it.zalravel.mobile.common.iban.services.callbacks.CertifiesIbanCallback;
import it.zalravel.mobile.common.iban.services.callbacks.FundTransferCallback;
import it.zalravel.mobile.common.iban.services.callbacks.RegisterIbanCallback;
import it.zalravel.mobile.common.iban.services.input.CertifiesIbanInput;
import it.zalravel.mobile.common.iban.services.input.FundTransferInput;
import it.zalravel.mobile.common.iban.services.input.RegisterIbanInput;
import it.zalravel.mobile.common.iban.services.output.CertifiedIbanListOutput;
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
 * Service implementation used to register new IBAN on the P2P database.
 */
public class IbanRegistrationServiceImpl extends AbstractServiceImpl implements IbanRegistrationService {

	/**
	 * The URLs are computed once when the class initializes, so whatever getRootPath returns at
	 * that moment stays fixed for the life of the class.
	 */
	public static final String CERTIFIED_IBAN_LIST_URL = getRootPath() + "/p2p/certifiedIbanList";
	public static final String REGISTER_IBAN_URL = getRootPath() + "/p2p/registeriban";
	public static final String CERTIFIES_IBAN_URL = getRootPath() + "/p2p/certifiesIban";
	public static final String FUND_TRANSFER_URL = getRootPath() + "/p2p/fundTransfer";

	/**
	 * Lazily created single instance shared by every getInstance caller.
	 */
	private static IbanRegistrationServiceImpl instance;
	
	/**
	 * Static, so one interceptor serves all requests; each task gets the reference held when it is
	 * built, so a later setServiceInterceptor call affects only tasks built afterwards.
	 */
	private static ServiceInterceptor serviceInterceptor;

	private static final String INTERCEPTOR_KEY = IbanRegistrationService.class.getName() + "_interceptor";

	/**
	 * The lookup runs only while no interceptor is set, so one installed through
	 * setServiceInterceptor before the first getInstance call is kept rather than replaced.
	 */
	private IbanRegistrationServiceImpl() {
		if (serviceInterceptor == null) {
			serviceInterceptor = getServiceInterceptor(INTERCEPTOR_KEY);
		}
	}

	/**
	 * @param mContext
	 * @return singleton {@link IbanRegistrationServiceImpl}
	 */
	public static IbanRegistrationServiceImpl getInstance(Context mContext) {

		if (instance == null) {
			instance = new IbanRegistrationServiceImpl();
		}

		// Runs on every call, not just the first, so the shared instance holds the Context from
		// the latest getInstance call, and later requests use that context.
		instance.setContext(mContext);

		return instance;
	}

	@Override
	public void certifiedIbanList(final CertifiedIbanListCallback callback) {
		// The Object overload is the success path and the ErrorBean overload the failure path.
		ServiceResponseHandler handler = new ServiceResponseHandler() {

			@Override
			public void onPostExecute(Object object) {
				handleCertifiedIbanListSuccess((CertifiedIbanListOutput) object);
			}

			@Override
			public void onPostExecute(ErrorBean result) {
				callback.onCertifiedIbanListFailed(result);
			}

			@SuppressWarnings("unchecked")
			public void handleCertifiedIbanListSuccess(
					CertifiedIbanListOutput out) {
				callback.onCertifiedIbanListSuccess(out);
			}

			@Override
			public void onCancelled() {
				// Cancellation has no callback method of its own, so it is reported as a failure
				// whose ErrorBean message is "Cancelled".
				ErrorBean error = new ErrorBean();
				error.setErrorMessage("Cancelled");
				callback.onCertifiedIbanListFailed(error);
			}

		};

		ServiceTask<?, CertifiedIbanListOutput> task;
		// GET request without a body; CertifiedIbanListOutput.class tells the task which type to
		// produce for the success path.
		task = new ServiceTask<>(context, HttpMethod.GET, CERTIFIED_IBAN_LIST_URL, getHeaderParameters(), CertifiedIbanListOutput.class, handler, 2, serviceInterceptor);

		ThreadPoolService.submit(task);
	}
	
	@Override
	public void registerIban(RegisterIbanInput input, final RegisterIbanCallback callback) {
		ServiceResponseHandler handler = new ServiceResponseHandler() {

			@Override
			public void onPostExecute(Object object) {
				// Void has no instances, so this cast succeeds only for null; the value is
				// discarded and the success callback takes no arguments.
				handleRegisterIbanSuccess((Void) object);
			}

			@Override
			public void onPostExecute(ErrorBean result) {
				callback.onRegisterIbanFailed(result);
			}

			@SuppressWarnings("unchecked")
			public void handleRegisterIbanSuccess(Void out) {
				callback.onRegisterIbanSuccess();
			}

			@Override
			public void onCancelled() {
				ErrorBean error = new ErrorBean();
				error.setErrorMessage("Cancelled");
				callback.onRegisterIbanFailed(error);
			}

		};
		
		// The input becomes the data of a GlobalInput wrapper, and setSecuritySmash is applied to
		// that wrapper with the current context before the task is built, so the POST body is the
		// wrapper, not the bare input.
		GlobalInput<RegisterIbanInput> globalInput = new GlobalInput<RegisterIbanInput>();
		globalInput.setData(input);
		CommonUtils.setSecuritySmash(context, globalInput);

		ServiceTask<GlobalInput<RegisterIbanInput>, Void> task;
		task = new ServiceTask<GlobalInput<RegisterIbanInput>, Void>(
				context, HttpMethod.POST, REGISTER_IBAN_URL,
				getHeaderParameters(), globalInput, Void.class, handler, 2, serviceInterceptor);

		ThreadPoolService.submit(task);
	}
	
	@Override
	public void certifiesIban(CertifiesIbanInput input, final CertifiesIbanCallback callback) {
		ServiceResponseHandler handler = new ServiceResponseHandler() {

			@Override
			public void onPostExecute(Object object) {
				handleCertifiesIbanSuccess((Void) object);
			}

			@Override
			public void onPostExecute(ErrorBean result) {
				callback.onCertifiesIbanFailed(result);
			}

			@SuppressWarnings("unchecked")
			public void handleCertifiesIbanSuccess(Void out) {
				callback.onCertifiesIbanSuccess();
			}

			@Override
			public void onCancelled() {
				ErrorBean error = new ErrorBean();
				error.setErrorMessage("Cancelled");
				callback.onCertifiesIbanFailed(error);
			}

		};
		
		GlobalInput<CertifiesIbanInput> globalInput = new GlobalInput<CertifiesIbanInput>();
		globalInput.setData(input);
		CommonUtils.setSecuritySmash(context, globalInput);

		ServiceTask<GlobalInput<CertifiesIbanInput>, Void> task;
		task = new ServiceTask<GlobalInput<CertifiesIbanInput>, Void>(
				context, HttpMethod.POST, CERTIFIES_IBAN_URL,
				getHeaderParameters(), globalInput, Void.class, handler, 2, serviceInterceptor);

		ThreadPoolService.submit(task);
	}
	
	@Override
	public void fundTransfer(FundTransferInput input, final FundTransferCallback callback) {
		ServiceResponseHandler handler = new ServiceResponseHandler() {

			@Override
			public void onPostExecute(Object object) {
				handleFundTransferSuccess((Void) object);
			}

			@Override
			public void onPostExecute(ErrorBean result) {
				callback.onFundTransferFailed(result);
			}

			@SuppressWarnings("unchecked")
			public void handleFundTransferSuccess(Void out) {
				callback.onFundTransferSuccess();
			}

			@Override
			public void onCancelled() {
				ErrorBean error = new ErrorBean();
				error.setErrorMessage("Cancelled");
				callback.onFundTransferFailed(error);
			}

		};
		
		// Same wrapping as registerIban: the transfer input becomes GlobalInput data and passes
		// through setSecuritySmash before the POST to FUND_TRANSFER_URL.
		GlobalInput<FundTransferInput> globalInput = new GlobalInput<FundTransferInput>();
		globalInput.setData(input);
		CommonUtils.setSecuritySmash(context, globalInput);

		ServiceTask<GlobalInput<FundTransferInput>, Void> task;
		task = new ServiceTask<GlobalInput<FundTransferInput>, Void>(
				context, HttpMethod.POST, FUND_TRANSFER_URL,
				getHeaderParameters(), globalInput, Void.class, handler, 2, serviceInterceptor);

		ThreadPoolService.submit(task);
	}

	@Override
	public void setServiceInterceptor(ServiceInterceptor interceptor) {
		// Replaces the static interceptor for every user of the shared instance; passing null
		// means later tasks are built with null.
		serviceInterceptor = interceptor;
	}

}
