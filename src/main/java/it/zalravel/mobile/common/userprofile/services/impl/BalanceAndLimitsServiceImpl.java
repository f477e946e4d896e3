/*
 * Sends balance, limit, condition and card-charge requests to the server without blocking the
 * caller, and reports each outcome to a per-request callback. There are five GET requests and one
 * POST. A single shared instance comes from getInstance, which also swaps in the Context that
 * later requests read. Each public method builds a ServiceResponseHandler that casts the raw
 * result to the expected output type and forwards it, or an error or cancellation, to the matching
 * callback method. It then submits a ServiceTask to ThreadPoolService. Every task carries the
 * static interceptor, which the constructor looks up and setServiceInterceptor can replace.
 */
package it.zalravel.mobile.common.userprofile.services.impl;

import android.content.Context;

import it.zalravel.mobile.common.services.AbstractServiceImpl;
import it.zalravel.mobile.common.services.ServiceResponseHandler;
import it.zalravel.mobile.common.services.ServiceTask;
import it.zalravel.mobile.common.services.ThreadPoolService;
import it.zalravel.mobile.common.services.input.GlobalInput;
import it.zalravel.mobile.common.services.interceptor.ServiceInterceptor;
import it.zalravel.mobile.common.services.output.ErrorBean;
import it.zalravel.mobile.common.userprofile.services.BalanceAndLimitsService;
import it.zalravel.mobile.common.userprofile.services.callbacks.BalanceAndLimitsCallback;
import it.zalravel.mobile.common.userprofile.services.callbacks.BalanceAndLimitsPlusCallback;
import it.zalravel.mobile.common.userprofile.services.callbacks.ConditionsCallback;
import it.zalravel.mobile.common.userprofile.services.callbacks.CreditCardConditionsCallback;
import it.zalravel.mobile.common.userprofile.services.callbacks.VPOSChargeFinalizeCallback;
import it.zalravel.mobile.common.userprofile.services.callbacks.VPOSChargeInitCallback;
import it.zalravel.mobile.common.userprofile.services.input.VPOSChargeFinalizeInput;
import it.zalravel.mobile.common.userprofile.services.output.BalanceAndLimitsOutput;
import it.zalravel.mobile.common.userprofile.services.output.BalanceAndLimitsPlusOutput;
import it.zalravel.mobile.common.userprofile.services.output.ConditionsOutput;
import it.zalravel.mobile.common.userprofile.services.output.CreditCardConditionsOutput;
import it.zalravel.mobile.common.userprofile.services.output.VPOSChargeInitOutput;
import it.zalravel.mobile.common.utils.CommonUtils;

import java.math.BigDecimal;

import org.springframework.http.HttpMethod;

public class BalanceAndLimitsServiceImpl extends AbstractServiceImpl implements BalanceAndLimitsService {

    /**
     * Being static final, these strings call getRootPath() once, when the class is initialised,
     * and keep whatever root it returned then.
     */
    public static final String GET_BALANCE_AND_LIMITS_URL       = getRootPath() + "/p2p/balanceAndLimits";
    public static final String GET_BALANCE_AND_LIMITS_PLUS_URL  = getRootPath() + "/p2p/balanceAndLimitsPlus";
    public static final String GET_CREDIT_CARD_CONDITIONS_URL   = getRootPath() + "/p2p/conditionsCreditCard";
    public static final String GET_CONDITIONS_URL               = getRootPath() + "/p2p/conditions";
    public static final String GET_VPOS_CHARGE_INIT_URL         = getRootPath() + "/p2p/vposChargeInit";
    public static final String FINALIZE_VPOS_CHARGE_URL         = getRootPath() + "/p2p/vposChargeFinalize";
    /**
     * Created lazily by getInstance and reused for every later call.
     */
    private static BalanceAndLimitsServiceImpl instance;
    /**
     * Shared by every instance and every task submitted from this class. The constructor fills it
     * from interceptorKey only while it is null, and setServiceInterceptor overwrites it.
     */
    private static ServiceInterceptor interceptor;
    /**
     * Built from the BalanceAndLimitsService interface name; getServiceInterceptor uses it as the
     * lookup key.
     */
    private static final String interceptorKey = BalanceAndLimitsService.class.getName() + "_interceptor";

    private BalanceAndLimitsServiceImpl() {
        if(interceptor == null){
            interceptor = getServiceInterceptor(interceptorKey);
        }
    }

    /**
     * Returns the single instance, creating it on first use. On every call it replaces the
     * instance's context with the one given, so requests issued afterwards use the most recent
     * caller's Context.
     */
    public static BalanceAndLimitsServiceImpl getInstance(Context context) {
        if (instance == null) {
            instance = new BalanceAndLimitsServiceImpl();
        }
        instance.setContext(context);

        return instance;
    }

    @Override
    public void getBalanceAndLimits(final BalanceAndLimitsCallback callback) {
        ServiceResponseHandler responseHandler = new ServiceResponseHandler() {
            public void onSuccess(BalanceAndLimitsOutput result) {
                callback.onBalanceAndLimitsSuccess(result);
            }

            @Override
            public void onPostExecute(Object result) {
                // Unchecked cast: a result of any other type throws ClassCastException here
                // instead of reaching the callback.
                onSuccess((BalanceAndLimitsOutput) result);
            }

            @Override
            public void onPostExecute(ErrorBean errorBean) {
                callback.onBalanceAndLimitsFailed(errorBean);
            }

            @Override
            public void onCancelled() {
                // Cancellation goes through the same failure callback as server errors, using a
                // new ErrorBean whose only set field is the message "Cancelled".
                ErrorBean errorBean = new ErrorBean();
                errorBean.setErrorMessage("Cancelled");
                callback.onBalanceAndLimitsFailed(errorBean);
            }

        };

        // The output class tells the task what to turn the response into. The interceptor passed
        // is whatever the static field holds at submission time.
        ThreadPoolService.submit(new ServiceTask<>(context, HttpMethod.GET, GET_BALANCE_AND_LIMITS_URL, getHeaderParameters(), BalanceAndLimitsOutput.class, responseHandler, 2, interceptor));
    }

    @Override
    public void getConditions(final ConditionsCallback callback) {
        ServiceResponseHandler responseHandler = new ServiceResponseHandler() {
            public void onSuccess(ConditionsOutput result) {
                callback.onConditionsSuccess(result);
            }

            @Override
            public void onPostExecute(Object result) {
                onSuccess((ConditionsOutput) result);
            }

            @Override
            public void onPostExecute(ErrorBean errorBean) {
                callback.onConditionsFailed(errorBean);
            }

            @Override
            public void onCancelled() {
                ErrorBean errorBean = new ErrorBean();
                errorBean.setErrorMessage("Cancelled");
                callback.onConditionsFailed(errorBean);
            }

        };

        ThreadPoolService.submit(new ServiceTask<>(context, HttpMethod.GET, GET_CONDITIONS_URL, getHeaderParameters(), ConditionsOutput.class, responseHandler, 2, interceptor));
    }

    @Override
    public void getCreditCardConditions(final CreditCardConditionsCallback callback) {
        ServiceResponseHandler responseHandler = new ServiceResponseHandler() {

            public void onSuccess(CreditCardConditionsOutput result) {
                callback.onCreditCardConditionsSuccess(result);
            }

            @Override
            public void onPostExecute(Object result) {
                onSuccess((CreditCardConditionsOutput) result);
            }

            @Override
            public void onPostExecute(ErrorBean errorBean) {
                callback.onCreditCardConditionsFailed(errorBean);
            }

            @Override
            public void onCancelled() {
                ErrorBean errorBean = new ErrorBean();
                errorBean.setErrorMessage("Cancelled");
                callback.onCreditCardConditionsFailed(errorBean);
            }

        };
        ThreadPoolService.submit(new ServiceTask<>(context, HttpMethod.GET, GET_CREDIT_CARD_CONDITIONS_URL, getHeaderParameters(), CreditCardConditionsOutput.class, responseHandler, 2, interceptor));
    }

    @Override
    public void getVPOSChargeInit(final BigDecimal amount, boolean applyNewGraphics, final VPOSChargeInitCallback callback) {
        // amount is appended through BigDecimal.toString(), so 12.50 with applyNewGraphics true
        // gives ?amount=12.50&applyNewGraphics=true and keeps its scale. A null amount is sent as
        // the text null.
        String url = GET_VPOS_CHARGE_INIT_URL + "?amount=" + amount;
        url += "&applyNewGraphics=" + applyNewGraphics;

        ServiceResponseHandler responseHandler = new ServiceResponseHandler() {

            public void onSuccess(VPOSChargeInitOutput result) {
                callback.onVPOSChargeInitSuccess(result);
            }

            @Override
            public void onPostExecute(Object result) {
                onSuccess((VPOSChargeInitOutput) result);
            }

            @Override
            public void onPostExecute(ErrorBean errorBean) {
                callback.onVPOSChargeInitFailed(errorBean);
            }

            @Override
            public void onCancelled() {
                ErrorBean errorBean = new ErrorBean();
                errorBean.setErrorMessage("Cancelled");
                callback.onVPOSChargeInitFailed(errorBean);
            }

        };
        ThreadPoolService.submit(new ServiceTask<>(context, HttpMethod.GET, url, getHeaderParameters(), VPOSChargeInitOutput.class, responseHandler, 2, interceptor));
    }

    @Override
    public void finalizeVPOSCharge(final VPOSChargeFinalizeInput data, final VPOSChargeFinalizeCallback callback) {
        GlobalInput<VPOSChargeFinalizeInput> globalInput = new GlobalInput<>();
        globalInput.setData(data);

        CommonUtils.setSecuritySmash(context, globalInput);

        ServiceResponseHandler responseHandler = new ServiceResponseHandler() {

            public void onSuccess(Void result) {
                callback.onVPOSChargeFinalizeSuccess();
            }

            @Override
            public void onPostExecute(Object result) {
                // A cast to Void succeeds only for null, since Void has no instances. Any non-null
                // result would throw here.
                onSuccess((Void) result);
            }

            @Override
            public void onPostExecute(ErrorBean errorBean) {
                callback.onVPOSChargeFinalizeFailed(errorBean);
            }

            @Override
            public void onCancelled() {
                ErrorBean errorBean = new ErrorBean();
                errorBean.setErrorMessage("Cancelled");
                callback.onVPOSChargeFinalizeFailed(errorBean);
            }
        };

        ThreadPoolService.submit(new ServiceTask<>(context, HttpMethod.POST, FINALIZE_VPOS_CHARGE_URL, getHeaderParameters(), globalInput, Void.class, responseHandler, 2, interceptor));
    }


    @Override
    public void getBalanceAndLimitsPlus(final BalanceAndLimitsPlusCallback callback) {
        ServiceResponseHandler responseHandler = new ServiceResponseHandler() {
            public void onSuccess(BalanceAndLimitsPlusOutput result) {
                callback.onBalanceAndLimitsPlusSuccess(result);
            }

            @Override
            public void onPostExecute(Object result) {
                onSuccess((BalanceAndLimitsPlusOutput) result);
            }

            @Override
            public void onPostExecute(ErrorBean errorBean) {
                callback.onBalanceAndLimitsPlusFailed(errorBean);
            }

            @Override
            public void onCancelled() {
                ErrorBean errorBean = new ErrorBean();
                errorBean.setErrorMessage("Cancelled");
                callback.onBalanceAndLimitsPlusFailed(errorBean);
            }

        };

        ThreadPoolService.submit(new ServiceTask<>(context, HttpMethod.GET, GET_BALANCE_AND_LIMITS_PLUS_URL, getHeaderParameters(), BalanceAndLimitsPlusOutput.class, responseHandler, 2, interceptor));
    }

    @Override
    public void setServiceInterceptor(ServiceInterceptor interceptor) {
        // Writes the static field through this, so the new interceptor applies to every later
        // request from this class, whichever instance is used.
        this.interceptor = interceptor;
    }
}
