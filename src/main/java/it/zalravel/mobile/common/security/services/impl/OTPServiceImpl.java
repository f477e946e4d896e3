/*
 * Sends OTP requests to the server: generating a code for a card operation, generating a pull OTP,
 * and checking or verifying a code. Every method except generateOTP wraps its input in a
 * GlobalInput and POSTs it, while generateOTP sends a GET whose only parameter is in the query
 * string. Each call builds a ServiceTask that combines one URL, a response handler and the shared
 * interceptor, and submits it to ThreadPoolService, so results reach the caller only through its
 * callback. The class is a lazily created singleton whose context is replaced on every getInstance
 * call, and the interceptor is a static field shared by all its tasks.
 */
package it.zalravel.mobile.common.security.services.impl;

import android.content.Context;

import it.zalravel.mobile.common.security.services.OTPService;
import it.zalravel.mobile.common.security.services.callbacks.CheckOTPCallback;
import it.zalravel.mobile.common.security.services.callbacks.GenerateOTPCallback;
import it.zalravel.mobile.common.security.services.callbacks.GenerateOTPPullCallback;
import it.zalravel.mobile.common.security.services.input.CheckOtpInput;
import it.zalravel.mobile.common.security.services.input.GenerateOTPPullInput;
import it.zalravel.mobile.common.security.services.input.VerifyOTPPhysicalInput;
import it.zalravel.mobile.common.security.services.input.VerifyOTPPullInput;
import it.zalravel.mobile.common.security.services.output.GenerateOTPPullOutput;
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
 * OTPService implementation.
 */
public class OTPServiceImpl extends AbstractServiceImpl implements
		OTPService {

	/** The Constant GENERATE_OTP_URL. */
	public static final String GENERATE_OTP_URL = getRootPath()
			+ "/user/generateOtp";

	/** The Constant CHECK_OTP_URL. */
	public static final String CHECK_OTP_URL = getRootPath() + "/user/checkOtp";

	/** The Constant GENERATE_OTP_PULL_URL. */
	public static final String GENERATE_OTP_PULL_URL = getRootPath()
			+ "/user/generateOTPPull";

	/** The Constant VERIFY_OTP_PULL_URL. */
	public static final String VERIFY_OTP_PULL_URL = getRootPath()
			+ "/user/verifyOTPPull";

	/** The Constant VERIFY_OTP_PHYSICAL_URL. */
	public static final String VERIFY_OTP_PHYSICAL_URL = getRootPath()
			+ "/user/verifyOTPPhysical";

	/** The instance. */
	private static OTPServiceImpl instance;

	/**
	 * Shared by every task this class creates; its current reference is handed to each ServiceTask
	 * at construction, so a replacement only reaches tasks built afterwards.
	 */
	private static ServiceInterceptor interceptor;

	/**
	 * Lookup key for AbstractServiceImpl.getServiceInterceptor, formed from the interface's name
	 * plus the suffix "_interceptor".
	 */
	private static final String interceptorKey = OTPService.class.getName()
			+ "_interceptor";

	private OTPServiceImpl() {
		// Skips the lookup when the static field already holds an interceptor.
		if (interceptor == null)
			interceptor = AbstractServiceImpl.getServiceInterceptor(interceptorKey);
	}

	/**
	 * Gets the single instance of OTPServiceImpl.
	 * 
	 * @return the instance
	 */
	public static OTPServiceImpl getInstance(Context context) {
		// Creates the single shared instance on the first call; later calls reuse it.
		if (instance == null) {
			instance = new OTPServiceImpl();
		}
		// The context is overwritten on every call, so all later requests through the shared
		// instance use the most recently passed context.
		instance.setContext(context);
		return instance;
	}

	/**
	 * Requests a new OTP with a GET that has no body; the operation's value becomes the type query
	 * parameter, e.g. RIMBORSO gives GENERATE_OTP_URL + "?type=RIMBORSO", and the raw String
	 * response is handed to onGenerateOTPSuccess.
	 */
	@Override
	public void generateOTP(CardOperation operation,
			final GenerateOTPCallback callback) {
		// Create the response handler
		ServiceResponseHandler<String> handler = new ServiceResponseHandler<String>() {

			@Override
			public void onPostExecute(ErrorBean errorBean) {
				// Call back on error
				callback.onGenerateOTPFailed(errorBean);
			}

			// A cancelled task is reported as a failure, through a fresh ErrorBean whose message
			// is set to "Cancelled".
			@Override
			public void onCancelled() {
				ErrorBean errorBean = new ErrorBean();
				errorBean.setErrorMessage("Cancelled");
				callback.onGenerateOTPFailed(errorBean);
			}

			@Override
			public void onPostExecute(String response) {
				handleOtpGenerated(response);
			}

			public void handleOtpGenerated(String response) {
				// Call back OK
				callback.onGenerateOTPSuccess(response);
			}

		};

		// operation must be non-null because getValue is called on it here; the value is appended
		// without URL encoding, which the enum's constants, made of letters and underscores, do
		// not need.
		ServiceTask<?, String> task = new ServiceTask<>(context,
				HttpMethod.GET, GENERATE_OTP_URL + "?type=" + operation.getValue(),
				getHeaderParameters(), String.class, handler,
				2, interceptor);

		// This method returns nothing, and the outcome reaches the caller only through the
		// handler's calls on callback.
		ThreadPoolService.submit(task);
	}

	/**
	 * Posts the code wrapped in a GlobalInput; the response is read as Void, so success carries no
	 * data and reaches onCheckOTPSuccess through the shared check handler.
	 */
	@Override
	public void checkOTP(CheckOtpInput otpInput, final CheckOTPCallback callback) {
		// Create the GlobalInput
		GlobalInput<CheckOtpInput> input = new GlobalInput<CheckOtpInput>();
		input.setData(otpInput);
		// Called after setData, so the payload is already in place when the input goes to
		// setSecuritySmash; every POST in this class keeps this order.
		CommonUtils.setSecuritySmash(context, input);

		// create the ServiceTask
		ServiceTask<?, Void> task = new ServiceTask<>(context,
				HttpMethod.POST, CHECK_OTP_URL, getHeaderParameters(), input,
				Void.class, createCheckOtpHandler(callback),
				2,  interceptor);

		ThreadPoolService.submit(task);
	}

	/**
	 * Posts a pull-OTP generation request and reads the reply as GenerateOTPPullOutput, which is
	 * passed unchanged to onGenerateOTPPullSuccess, while cancellation goes to
	 * onGenerateOTPPullFailed.
	 */
	@Override
	public void generateOTPPull(GenerateOTPPullInput input,
			final GenerateOTPPullCallback callback) {

		// Create the GlobalInput
		GlobalInput<GenerateOTPPullInput> globalInput = new GlobalInput<GenerateOTPPullInput>();
		globalInput.setData(input);
		CommonUtils.setSecuritySmash(context, globalInput);

		// Create the response handler
		ServiceResponseHandler<GenerateOTPPullOutput> handler = new ServiceResponseHandler<GenerateOTPPullOutput>() {

			@Override
			public void onPostExecute(ErrorBean errorBean) {
				// Call back on error
				callback.onGenerateOTPPullFailed(errorBean);
			}

			@Override
			public void onCancelled() {
				ErrorBean errorBean = new ErrorBean();
				errorBean.setErrorMessage("Cancelled");
				callback.onGenerateOTPPullFailed(errorBean);
			}

			@Override
			public void onPostExecute(GenerateOTPPullOutput response) {
				handleOtpPullGenerated(response);
			}

			public void handleOtpPullGenerated(GenerateOTPPullOutput response) {
				// Call back on success
				callback.onGenerateOTPPullSuccess(response);
			}
		};

		// Create the ServiceTask
		ServiceTask<?, GenerateOTPPullOutput> task =

		new ServiceTask<>(context, HttpMethod.POST,
				GENERATE_OTP_PULL_URL, getHeaderParameters(), globalInput,
				GenerateOTPPullOutput.class, handler,
				2, interceptor);

		// Execute it
		ThreadPoolService.submit(task);
	}

	/**
	 * Uses the same Void response type and check handler as checkOTP, so the callback alone does
	 * not tell the caller which verification endpoint answered.
	 */
	@Override
	public void verifyOTPPull(VerifyOTPPullInput otpInput,
			final CheckOTPCallback callback) {

		// Create the GlobalInput
		GlobalInput<VerifyOTPPullInput> input = new GlobalInput<VerifyOTPPullInput>();
		input.setData(otpInput);
		CommonUtils.setSecuritySmash(context, input);

		// Create the ServiceTask
		ServiceTask<?, Void> task = new ServiceTask<>(context,
				HttpMethod.POST, VERIFY_OTP_PULL_URL, getHeaderParameters(),
				input, Void.class, createCheckOtpHandler(callback),
				2, interceptor);

		// Execute task
		ThreadPoolService.submit(task);
	}

	/**
	 * Same flow as verifyOTPPull, sent to the physical verification URL with a
	 * VerifyOTPPhysicalInput payload.
	 */
	@Override
	public void verifyOTPPhysical(VerifyOTPPhysicalInput otpInput,
			final CheckOTPCallback callback) {
		// Create the GlobalInput
		GlobalInput<VerifyOTPPhysicalInput> input = new GlobalInput<VerifyOTPPhysicalInput>();
		input.setData(otpInput);
		CommonUtils.setSecuritySmash(context, input);

		// Create the ServiceTask
		ServiceTask<?, Void> task = new ServiceTask<>(context,
				HttpMethod.POST, VERIFY_OTP_PHYSICAL_URL,
				getHeaderParameters(), input, Void.class,
				createCheckOtpHandler(callback),
				2, interceptor);

		// Execute task
		ThreadPoolService.submit(task);
	}

	/**
	 * Create a standard handler for OTP checking methods.
	 * 
	 * @param callback
	 *            the callback
	 * @return the service response handler
	 */
	private ServiceResponseHandler<Void> createCheckOtpHandler(
			final CheckOTPCallback callback) {

		// A new handler is built on each call, capturing that call's callback, so separate checks
		// never share a callback.
		return new ServiceResponseHandler<Void>() {

			@Override
			public void onPostExecute(ErrorBean errorBean) {
				// Call back on error
				callback.onCheckOTPFailed(errorBean);
			}

			@Override
			public void onCancelled() {
				ErrorBean errorBean = new ErrorBean();
				errorBean.setErrorMessage("Cancelled");
				callback.onCheckOTPFailed(errorBean);
			}

			@Override
			public void onPostExecute(Void response) {
				handleCheckOtpSuccess(response);
			}

			public void handleCheckOtpSuccess(Void response) {
				callback.onCheckOTPSuccess();
			}
		};
	}

	/**
	 * Tutte le richieste OTP possibili.
	 */
	public static enum CardOperation {
		/**
		 * Each constant's value equals its own name, and generateOTP sends this value rather than
		 * name(), so changing a string here changes the request.
		 */
		RICHIESTA_CARTA("RICHIESTA_CARTA"), ATTIVAZIONE_CARTA(
				"ATTIVAZIONE_CARTA"), RIMBORSO("RIMBORSO");

		private static final long serialVersionUID = 1L;

		private final String value;

		CardOperation(String operation) {
			this.value = operation;
		}

		public String getValue() {
			return value;
		}
	}

	/**
	 * Replaces the static interceptor for the whole class; tasks already created keep the one they
	 * were given.
	 */
	@Override
	public void setServiceInterceptor(ServiceInterceptor interceptor) {
		OTPServiceImpl.interceptor = interceptor;
	}
}
