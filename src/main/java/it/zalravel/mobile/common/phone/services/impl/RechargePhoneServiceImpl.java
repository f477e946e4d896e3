/*
 * Implements the phone recharge service as a single shared instance that submits four REST calls
 * to a thread pool and reports each outcome through its own callback interface. Each public method
 * builds a ServiceResponseHandler that casts the task's success object to the expected output type
 * and forwards it, passes error beans through unchanged, and turns cancellation into an error
 * bean. The two GET calls (carrier list, recharge parameters) send no body, while the two POST
 * calls wrap their input in a GlobalInput and pass it through CommonUtils.setSecuritySmash first.
 * All tasks share the static interceptor and the context set by the latest getInstance call.
 */
package it.zalravel.mobile.common.phone.services.impl;

import android.content.Context;

import it.zalravel.mobile.common.phone.services.RechargePhoneService;
import it.zalravel.mobile.common.phone.services.callbacks.CarrierListCallback;
import it.zalravel.mobile.common.phone.services.callbacks.RechargePhoneCallback;
import it.zalravel.mobile.common.phone.services.callbacks.RechargePhoneFinalizeCallback;
import it.zalravel.mobile.common.phone.services.callbacks.RechargePhoneParametersCallback;
import it.zalravel.mobile.common.phone.services.input.ChargeFinalizePhoneInput;
import it.zalravel.mobile.common.phone.services.input.ChargePhoneInput;
import it.zalravel.mobile.common.phone.services.output.CarrierListOutput;
import it.zalravel.mobile.common.phone.services.output.ChargePhoneOutput;
import it.zalravel.mobile.common.phone.services.output.ChargePhoneParametersOutput;
import it.zalravel.mobile.common.services.AbstractServiceImpl;
import it.zalravel.mobile.common.services.ServiceResponseHandler;
import it.zalravel.mobile.common.services.ServiceTask;
import it.zalravel.mobile.common.services.ThreadPoolService;
import it.zalravel.mobile.common.services.input.GlobalInput;
import it.zalravel.mobile.common.services.interceptor.ServiceInterceptor;
import it.zalravel.mobile.common.services.output.ErrorBean;
import it.zalravel.mobile.common.utils.CommonUtils;

import org.springframework.http.HttpMethod;

public class RechargePhoneServiceImpl extends AbstractServiceImpl implements RechargePhoneService {

	/**
	 * Endpoint URLs are built once, when the class initializes, from getRootPath(), so a later
	 * change to the root path does not reach them.
	 */
	public static final String CARRIER_LIST_URL = getRootPath() + "/p2p/carrierList";
	public static final String RECHARGE_PHONE_PARAMETERS_URL = getRootPath() + "/p2p/chargePhoneParameters";
	public static final String CHARGE_PHONE_URL = getRootPath() + "/p2p/chargePhone";
	public static final String CHARGE_PHONE_FINALIZE_URL = getRootPath() + "/p2p/chargePhoneFinalize";
	
	
	/**
	 * Created lazily by getInstance and reused for every later call.
	 */
	private static RechargePhoneServiceImpl instance;

	/**
	 * Shared by every task this class submits; being static, it is the same value whichever
	 * reference to the service set it.
	 */
	private static ServiceInterceptor serviceInterceptor;
	
	/**
	 * Key used to look up the interceptor during the first construction.
	 */
	private static final String interceptorKey = RechargePhoneService.class.getName() +"_interceptor";

	/**
	 * Looks the interceptor up only while the static field is still null, so a value already
	 * present is not overwritten.
	 */
	private RechargePhoneServiceImpl() {
		if (serviceInterceptor == null) {
			serviceInterceptor = getServiceInterceptor(interceptorKey);
		}

	}

	/**
	 * Returns the one instance, creating it on first use, and rebinds it to the given context on
	 * every call, so later requests use the most recent context passed here.
	 */
	public static RechargePhoneServiceImpl getInstance(Context context) {
		if (instance == null) {
			instance = new RechargePhoneServiceImpl();
		}
		instance.setContext(context);
		return instance;
	}

	/**
	 * Fetches the carrier list with a GET and no query parameters; the response is read as
	 * CarrierListOutput and handed to onCarrierListSuccess, while errors and cancellation both end
	 * in onCarrierListFailed.
	 */
	@Override
	public void getCarrierList(final CarrierListCallback callback) {

		ServiceResponseHandler handler = new ServiceResponseHandler() {

			@Override
			public void onPostExecute(Object t) {
				// The cast holds because the task below is created with CarrierListOutput.class as
				// its response type.
				this.deliverCarrierList((CarrierListOutput) t);
			}

			@Override
			public void onPostExecute(final ErrorBean errorBean) {
				callback.onCarrierListFailed(errorBean);
			}

			public void deliverCarrierList(CarrierListOutput output) {
				callback.onCarrierListSuccess(output);
			}

			// Cancellation is reported as a failure, through an error bean whose only field set is
			// the message "Cancelled"; the other three handlers do the same.
			@Override
			public void onCancelled() {
				ErrorBean bean = new ErrorBean();
				bean.setErrorMessage("Cancelled");
				callback.onCarrierListFailed(bean);
			}

		};

		ThreadPoolService.submit(new ServiceTask<>(context, HttpMethod.GET, CARRIER_LIST_URL,
				getHeaderParameters(), CarrierListOutput.class, handler, 2,
				serviceInterceptor));

	}

	/**
	 * Requests the parameters for one carrier, optionally narrowed to a phone number, and delivers
	 * a ChargePhoneParametersOutput.
	 */
	@Override
	public void getRechargePhoneParameters(String carrierCode, String phoneNumber,
			final RechargePhoneParametersCallback callback) {

		// The query string is joined as is: carrierCode "X1" with phoneNumber null gives
		// ".../p2p/chargePhoneParameters?carrierCode=X1", and adding phoneNumber "123" appends
		// "&phoneNumber=123".
		String paramterizedUrl = RECHARGE_PHONE_PARAMETERS_URL + "?carrierCode=" + carrierCode;
		if (phoneNumber != null) {
			paramterizedUrl += "&phoneNumber=" + phoneNumber;
		}

		ServiceResponseHandler handler = new ServiceResponseHandler() {

			@Override
			public void onPostExecute(Object t) {
				this.deliverRechargePhoneParameters((ChargePhoneParametersOutput) t);
			}

			@Override
			public void onPostExecute(final ErrorBean errorBean) {
				callback.onRechargePhoneParametersFailed(errorBean);
			}

			public void deliverRechargePhoneParameters(ChargePhoneParametersOutput output) {
				callback.onRechargePhoneParametersSuccess(output);
			}

			@Override
			public void onCancelled() {
				ErrorBean bean = new ErrorBean();
				bean.setErrorMessage("Cancelled");
				callback.onRechargePhoneParametersFailed(bean);
			}

		};

		// The position that the POST calls fill with their GlobalInput is null here, because this
		// GET sends no body.
		ThreadPoolService.submit(new ServiceTask<>(context, HttpMethod.GET,
				paramterizedUrl, getHeaderParameters(), null, ChargePhoneParametersOutput.class, handler,
				2, serviceInterceptor));
	}

	/**
	 * Wraps the input in a GlobalInput, applies CommonUtils.setSecuritySmash with the current
	 * context, then POSTs it; success yields a ChargePhoneOutput.
	 */
	@Override
	public void rechargePhone(ChargePhoneInput input, final RechargePhoneCallback callback) {
		GlobalInput<ChargePhoneInput> inputGlobal = new GlobalInput<ChargePhoneInput>();
		inputGlobal.setData(input);
		// Runs before the task is built, so whatever it sets on the wrapper goes out with the
		// request.
		CommonUtils.setSecuritySmash(context, inputGlobal);

		ServiceResponseHandler handler = new ServiceResponseHandler() {

			@Override
			public void onPostExecute(Object t) {
				this.deliverRechargePhone((ChargePhoneOutput) t);
			}

			@Override
			public void onPostExecute(final ErrorBean errorBean) {
				callback.onRechargePhoneFailed(errorBean);
			}

			public void deliverRechargePhone(ChargePhoneOutput output) {
				callback.onRechargePhoneSuccess(output);
			}

			@Override
			public void onCancelled() {
				ErrorBean bean = new ErrorBean();
				bean.setErrorMessage("Cancelled");
				callback.onRechargePhoneFailed(bean);
			}

		};

		ThreadPoolService.submit(new ServiceTask<GlobalInput<ChargePhoneInput>, ChargePhoneOutput>(context,
				HttpMethod.POST, CHARGE_PHONE_URL, getHeaderParameters(), inputGlobal, ChargePhoneOutput.class, handler,
				2, serviceInterceptor));
	}

	/**
	 * Same wrapping and POST flow as rechargePhone, but the response type is Void, so success
	 * carries no payload and onRechargePhoneFinalizeSuccess takes no arguments.
	 */
	@Override
	public void rechargePhoneFinalize(ChargeFinalizePhoneInput input,
			final RechargePhoneFinalizeCallback callback) {
		GlobalInput<ChargeFinalizePhoneInput> inputGlobal = new GlobalInput<ChargeFinalizePhoneInput>();
		inputGlobal.setData(input);
		CommonUtils.setSecuritySmash(context, inputGlobal);

		ServiceResponseHandler handler = new ServiceResponseHandler() {

			@Override
			public void onPostExecute(Object t) {
				// A cast to Void only succeeds on null, which matches the Void.class response type
				// given to the task.
				this.deliverRechargePhoneFinalize((Void) t);
			}

			@Override
			public void onPostExecute(final ErrorBean errorBean) {
				callback.onRechargePhoneFinalizeFailed(errorBean);
			}

			public void deliverRechargePhoneFinalize(Void v) {
				callback.onRechargePhoneFinalizeSuccess();
			}

			@Override
			public void onCancelled() {
				ErrorBean bean = new ErrorBean();
				bean.setErrorMessage("Cancelled");
				callback.onRechargePhoneFinalizeFailed(bean);
			}

		};

		ThreadPoolService.submit(new ServiceTask<GlobalInput<ChargeFinalizePhoneInput>, Void>(context, HttpMethod.POST,
				CHARGE_PHONE_FINALIZE_URL, getHeaderParameters(), inputGlobal, Void.class, handler,
				2, serviceInterceptor));
	}

	
	
	/**
	 * Replaces the interceptor for tasks submitted from now on; tasks already built keep the
	 * reference they were given.
	 */
	@Override
	public void setServiceInterceptor(ServiceInterceptor serviceInterceptor) {
		this.serviceInterceptor = serviceInterceptor;

	}

}
