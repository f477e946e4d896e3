/*
 * Sends passcode requests to the server: checking the current passcode, checking a temporary one,
 * changing it, changing it with a reset, and resetting it. Each method builds a GlobalInput and
 * attaches the caller's input object, a SecurityObject holding a passcode encrypted by
 * CommonUtils.encryptPassCode, or both. It then passes the input through
 * CommonUtils.setSecuritySmash, creates a ServiceTask with the shared static interceptor and
 * submits it to ThreadPoolService. Results come back through the caller's callback: the two check
 * methods report cancellation as an error with the message "Cancelled", while the modify and reset
 * methods report nothing on cancellation. The class is a lazily created singleton whose context is
 * replaced on each getInstance call.
 */
package it.zalravel.mobile.common.security.services.impl;

import android.content.Context;

import it.zalravel.mobile.common.security.services.PassCodeService;
import it.zalravel.mobile.common.security.services.callbacks.CheckPasscodeCallback;
import it.zalravel.mobile.common.security.services.callbacks.CheckTemporaryPasscodeCallback;
import it.zalravel.mobile.common.security.services.callbacks.ModifyPasscodeCallback;
import it.zalravel.mobile.common.security.services.callbacks.ModifyPasscodeWithResetCallback;
import it.zalravel.mobile.common.security.services.callbacks.ResetPasscodeCallback;
import it.zalravel.mobile.common.security.services.input.CheckTemporaryPassCodeInput;
import it.zalravel.mobile.common.security.services.input.ModifyPassCodeInput;
import it.zalravel.mobile.common.security.services.input.ModifyPasscodeWithResetInput;
import it.zalravel.mobile.common.security.services.input.ResetPasscodeInput;
import it.zalravel.mobile.common.security.services.output.TimestampOutput;
import it.zalravel.mobile.common.services.AbstractServiceImpl;
import it.zalravel.mobile.common.services.ServiceResponseHandler;
import it.zalravel.mobile.common.services.ServiceTask;
import it.zalravel.mobile.common.services.ThreadPoolService;
import it.zalravel.mobile.common.services.input.GlobalInput;
import it.zalravel.mobile.common.services.input.SecurityObject;
import it.zalravel.mobile.common.services.interceptor.ServiceInterceptor;
import it.zalravel.mobile.common.services.output.ErrorBean;
import it.zalravel.mobile.common.utils.CommonUtils;

import org.springframework.http.HttpMethod;

/**
 * The Class PassCodeServiceImpl.
 */
public class PassCodeServiceImpl extends AbstractServiceImpl implements PassCodeService {

	/** The Constant CHECK_PASSCODE_URL. */
	public static final String CHECK_PASSCODE_URL = getRootPath() + "/user/cPC";

	/** The Constant CHECK_TEMPORARY_PASSCODE_URL. */
	public static final String CHECK_TEMPORARY_PASSCODE_URL = getRootPath() + "/user/checkTemporaryPasscode";

	/** The Constant MODIFY_PASSCODE_URL. */
	public static final String MODIFY_PASSCODE_URL = getRootPath() + "/user/modifyPasscode";

	/** The Constant MODIFY_PASSCODE_WITH_RESET_URL. */
	public static final String MODIFY_PASSCODE_WITH_RESET_URL = getRootPath() + "/user/modifyPasscodeWithReset";

	/** The Constant RESET_PASSCODE_URL. */
	public static final String RESET_PASSCODE_URL = getRootPath() + "/user/resetPasscode";

	/** The instance. */
	private static PassCodeServiceImpl instance;

	/** The interceptor. */
	private static ServiceInterceptor interceptor;

	/** The Constant interceptorKey. */
	private static final String interceptorKey = PassCodeService.class.getName() + "_interceptor";

	/**
	 * Instantiates a new pass code service impl.
	 */
	private PassCodeServiceImpl() {
		// Skips the lookup when the static interceptor already holds a value.
		if (interceptor == null)
			interceptor = AbstractServiceImpl.getServiceInterceptor(interceptorKey);
	}

	/**
	 * Gets the single instance of PassCodeServiceImpl.
	 *
	 * @param context the context
	 * @return the instance
	 */
	public static PassCodeServiceImpl getInstance(Context context) {
		// Creates the shared instance on first use; every later call returns the same object.
		if (instance == null) {
			instance = new PassCodeServiceImpl();
		}
		// Rebinds the shared instance to the given context, which then applies to requests made
		// afterwards by every holder of the instance.
		instance.setContext(context);
		return instance;
	}

	/* (non-Javadoc)
	 * @see it.zalravel.mobile.common.security.services.PassCodeService#checkPasscode(java.lang.String, java.lang.String, java.lang.String, it.zalravel.mobile.common.security.services.callbacks.CheckPasscodeCallback)
	 */
	@Override
	public void checkPasscode(String sectionId, final String passCode, String timestamp, final CheckPasscodeCallback callback) {

		// Encrypted once and reused: the same string goes into the SecurityObject and, together
		// with the plain passCode and the TimestampOutput, to onCheckPasscodeSuccess, so the
		// caller receives both forms.
		final String encryptedPassCode = CommonUtils.encryptPassCode(context, passCode);

		ServiceResponseHandler<TimestampOutput> handler = new ServiceResponseHandler<TimestampOutput>() {

			@Override
			public void onPostExecute(ErrorBean errorBean) {
				// Call back on error
				callback.onCheckPasscodeFailed(errorBean);
			}

			@Override
			public void onCancelled() {
				// Cancellation is turned into a failure whose ErrorBean message is "Cancelled".
				ErrorBean errorBean = new ErrorBean();
				errorBean.setErrorMessage("Cancelled");
    			callback.onCheckPasscodeFailed(errorBean);
			}

			@Override
			public void onPostExecute(TimestampOutput response) {
				handlePasscodeChecked(response);
			}

			public void handlePasscodeChecked(TimestampOutput response) {
				callback.onCheckPasscodeSuccess(response, encryptedPassCode, passCode);
			}
		};

		// Create the input
		GlobalInput<Void> input = new GlobalInput<Void>();
		// The SecurityObject starts from the value returned by getSecuritySmash and then receives
		// the encrypted passcode; this request carries no data payload, only this object plus
		// sectionId and timestamp.
		SecurityObject so = new SecurityObject(CommonUtils.getSecuritySmash(context));
		so.setPasscode(encryptedPassCode);
		input.setSecurityObject(so);
		input.setSectionId(sectionId);
		input.setTimestamp(timestamp);
		// Applied after the security object, sectionId and timestamp are set, the same place it
		// takes in every method here.
		CommonUtils.setSecuritySmash(context, input);

		// This task gets 1 as its integer argument, while every other task in these services gets
		// 2.
		ServiceTask<?, TimestampOutput> task = new ServiceTask<>(context, HttpMethod.POST, CHECK_PASSCODE_URL,
				getHeaderParameters(), input, TimestampOutput.class, handler, 1, interceptor);

		// ...and execute it
		ThreadPoolService.submit(task);
	}

	/* (non-Javadoc)
	 * @see it.zalravel.mobile.common.security.services.PassCodeService#checkTemporaryPasscode(it.zalravel.mobile.common.security.services.input.CheckTemporaryPassCodeInput, java.lang.String, it.zalravel.mobile.common.security.services.callbacks.CheckTemporaryPasscodeCallback)
	 */
	@Override
	public void checkTemporaryPasscode(CheckTemporaryPassCodeInput checkTemporaryPassCodeInput, String passcode, final CheckTemporaryPasscodeCallback callback) {
		// Success carries no data: the Void response is dropped and
		// onCheckTemporaryPasscodeSuccess takes no arguments.
		ServiceResponseHandler<Void> handler = new ServiceResponseHandler<Void>() {

			@Override
			public void onPostExecute(ErrorBean errorBean) {
				// Call back on error
				callback.onCheckTemporaryPasscodeFailed(errorBean);
			}

			@Override
			public void onCancelled() {
				ErrorBean errorBean = new ErrorBean();
				errorBean.setErrorMessage("Cancelled");
				callback.onCheckTemporaryPasscodeFailed(errorBean);
			}

			@Override
			public void onPostExecute(Void response) {
				handleTemporaryPasscodeChecked(response);
			}

			public void handleTemporaryPasscodeChecked(Void response){
				callback.onCheckTemporaryPasscodeSuccess();
			}
		};

		// Create the input
		GlobalInput<CheckTemporaryPassCodeInput> input = new GlobalInput<CheckTemporaryPassCodeInput>();
		input.setData(checkTemporaryPassCodeInput);
		SecurityObject securityObject = new SecurityObject(CommonUtils.getSecuritySmash(context));
		// The passcode travels only inside the SecurityObject, encrypted, while the
		// CheckTemporaryPassCodeInput is sent separately as the data payload.
		securityObject.setPasscode(CommonUtils.encryptPassCode(context, passcode));
		input.setSecurityObject(securityObject);
		CommonUtils.setSecuritySmash(context, input);

		// ... create the ServiceTask ...
    	ServiceTask<?, Void> task = new ServiceTask<>(context, HttpMethod.POST, CHECK_TEMPORARY_PASSCODE_URL,
    			getHeaderParameters(), input, Void.class, handler, 2, interceptor);

    	// ...and execute it
		ThreadPoolService.submit(task);
	}

	/* (non-Javadoc)
	 * @see it.zalravel.mobile.common.security.services.PassCodeService#modifyPasscode(it.zalravel.mobile.common.security.services.input.ModifyPassCodeInput, it.zalravel.mobile.common.security.services.callbacks.ModifyPasscodeCallback)
	 */
	@Override
	public void modifyPasscode(ModifyPassCodeInput modifyPassCodeInput, final ModifyPasscodeCallback callback) {

		// Create the globalInput
		GlobalInput<ModifyPassCodeInput> input = new GlobalInput<ModifyPassCodeInput>();
		// No SecurityObject is built here, unlike the two check methods; the request holds only
		// the caller's ModifyPassCodeInput.
		input.setData(modifyPassCodeInput);
		CommonUtils.setSecuritySmash(context, input);

		// Create the response handler
		ServiceResponseHandler<Void> handler = new ServiceResponseHandler<Void>() {

			@Override
			public void onPostExecute(ErrorBean errorBean) {
				callback.onModifyPasscodeError(errorBean);
			}

			// On cancellation the callback receives neither success nor error, unlike
			// checkPasscode and checkTemporaryPasscode, which both report it as a failure.
			@Override
			public void onCancelled() {
				// Cancellation is not reported to the callback
			}

			@Override
			public void onPostExecute(Void response) {
				handleModifyPasscodeSuccess(response);
			}

			public void handleModifyPasscodeSuccess(Void response) {
				callback.onModifyPasscodeSuccess();
			}
		};

		// create the ServiceTask
		ServiceTask<?, Void> task = new ServiceTask<>(context, HttpMethod.POST, MODIFY_PASSCODE_URL,
				getHeaderParameters(), input, Void.class, handler, 2,  interceptor);

		// ... and execute it!
		ThreadPoolService.submit(task);
	}

	/* (non-Javadoc)
	 * @see it.zalravel.mobile.common.security.services.PassCodeService#modifyPasscodeWithReset(it.zalravel.mobile.common.security.services.input.ModifyPasscodeWithResetInput, it.zalravel.mobile.common.security.services.callbacks.ModifyPasscodeWithResetCallback)
	 */
	@Override
	public void modifyPasscodeWithReset(ModifyPasscodeWithResetInput modifyPasscodeWithResetInput, final ModifyPasscodeWithResetCallback callback) {
		// create the input
		GlobalInput<ModifyPasscodeWithResetInput> input = new GlobalInput<ModifyPasscodeWithResetInput>();
		input.setData(modifyPasscodeWithResetInput);
		CommonUtils.setSecuritySmash(context, input);

		// create the response handler
		ServiceResponseHandler<String> handler = new ServiceResponseHandler<String>() {

			@Override
			public void onPostExecute(ErrorBean errorBean) {
            	callback.onModifyPasscodeWithResetError(errorBean);
			}

			@Override
			public void onCancelled() {
				// Cancellation is not reported to the callback
			}

			@Override
			public void onPostExecute(String response) {
				// The String body is read but discarded; onModifyPasscodeWithResetSuccess takes no
				// arguments.
				handleModifyPasscodeWithResetSuccess(response);
			}

			public void handleModifyPasscodeWithResetSuccess(String response) {
				callback.onModifyPasscodeWithResetSuccess();
			}
		};

		// create the ServiceTask
		ServiceTask<?, String> task = new ServiceTask<>(context, HttpMethod.POST, MODIFY_PASSCODE_WITH_RESET_URL,
				getHeaderParameters(), input, String.class, handler, 2,  interceptor);

		// ... and execute it
		ThreadPoolService.submit(task);
	}

	/* (non-Javadoc)
	 * @see it.zalravel.mobile.common.security.services.PassCodeService#resetPasscode(it.zalravel.mobile.common.security.services.input.ResetPasscodeInput, java.lang.String, it.zalravel.mobile.common.security.services.callbacks.ResetPasscodeCallback)
	 */
	@Override
	public void resetPasscode(ResetPasscodeInput resetPasscodeInput, String passcode, final ResetPasscodeCallback callback) {

		// create the input
		GlobalInput<ResetPasscodeInput> input = new GlobalInput<ResetPasscodeInput>();
		input.setData(resetPasscodeInput);
		// Builds the security object the same way as checkPasscode, then stores the encrypted
		// passcode in it, while resetPasscodeInput travels separately as data.
		SecurityObject so = new SecurityObject(CommonUtils.getSecuritySmash(context));
		String encryptedPassCode = CommonUtils.encryptPassCode(context, passcode);
		so.setPasscode(encryptedPassCode);
		input.setSecurityObject(so);
		CommonUtils.setSecuritySmash(context, input);

		// create the response handler
		ServiceResponseHandler<String> handler = new ServiceResponseHandler<String>() {

			@Override
			public void onPostExecute(ErrorBean errorBean) {
				callback.onResetPasscodeError(errorBean);
			}

			// As in the two modify methods, cancellation leaves the callback silent.
			@Override
			public void onCancelled() {
				// Cancellation is not reported to the callback
			}

			@Override
			public void onPostExecute(String response) {
				// The String response is ignored; only the fact of success reaches the callback.
				handleResetPasscodeSuccess(response);
			}

			public void handleResetPasscodeSuccess(String response){
				callback.onResetPasscodeSuccess();
			}

		};

		// create the ServiceTask
		ServiceTask<?, String> task = new ServiceTask<>(context, HttpMethod.POST, RESET_PASSCODE_URL, getHeaderParameters(),
				input, String.class, handler, 2,  interceptor);

		// and execute it
		ThreadPoolService.submit(task);
	}

	/**
	 * Replaces the class-wide interceptor; tasks already built keep the reference they were given.
	 */
	@Override
	public void setServiceInterceptor(ServiceInterceptor interceptor) {
		PassCodeServiceImpl.interceptor = interceptor;
	}
}
