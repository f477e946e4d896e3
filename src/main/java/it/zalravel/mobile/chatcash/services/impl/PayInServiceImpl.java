/*
 * Submits a pay-in as a POST of the PayInInput wrapped in a GlobalInput and tells a PayInCallback
 * how it ended. Success has no response body (Void) and calls onPayInSuccess with no arguments. An
 * ErrorBean from the server and a cancelled task both go to onPayInFailed. The singleton, its
 * context and the static interceptor are handled the same way as in the other service classes
 * here.
 */
package it.zalravel.mobile.chatcash.services.impl;

import android.content.Context;

import it.zalravel.mobile.chatcash.services.PayInService;
import it.zalravel.mobile.chatcash.services.callbacks.PayInCallback;
import it.zalravel.mobile.chatcash.services.input.PayInInput;
import it.zalravel.mobile.common.services.AbstractServiceImpl;
import it.zalravel.mobile.common.services.ServiceResponseHandler;
import it.zalravel.mobile.common.services.ServiceTask;
import it.zalravel.mobile.common.services.ThreadPoolService;
import it.zalravel.mobile.common.services.input.GlobalInput;
import it.zalravel.mobile.common.services.interceptor.ServiceInterceptor;
import it.zalravel.mobile.common.services.output.ErrorBean;
import it.zalravel.mobile.common.utils.CommonUtils;

import org.springframework.http.HttpMethod;

public class PayInServiceImpl  extends AbstractServiceImpl implements PayInService {

    private static final String interceptorKey = PayInService.class.getName() + "_interceptor";

    public static final String PAYIN_URL = getRootPath() + "/p2p/payIn";

    private static PayInServiceImpl instance = null;

    /**
     * Shared by all instances and looked up by key only when still null, so an injected
     * interceptor is kept.
     */
    private static ServiceInterceptor interceptor = null;

    private PayInServiceImpl() {
        if (interceptor == null)
            interceptor = getServiceInterceptor(interceptorKey);
    }

    public static PayInServiceImpl getInstance(Context applicationContext) {

        if (instance == null) {
            instance = new PayInServiceImpl();
        }
        // Always overwritten, so the instance uses the newest context for later requests.
        instance.setContext(applicationContext);
        return instance;
    }

    @Override
    public void payIn(PayInInput payinInput, final PayInCallback callback) {
        GlobalInput<PayInInput> input = new GlobalInput<>();
        input.setData(payinInput);
        // The wrapper is passed through CommonUtils before it is handed to the ServiceTask, which
        // sends it as the body.
        CommonUtils.setSecuritySmash(context, input);
        ServiceResponseHandler<Void> resHandler = new ServiceResponseHandler<Void>() {

            @Override
            public void onCancelled() {
                // A cancelled task is reported through onPayInFailed with message "Cancelled"
                // rather than through a separate callback.
                ErrorBean eb = new ErrorBean();
                eb.setErrorMessage("Cancelled");
                callback.onPayInFailed(eb);
            }

            @Override
            public void onPostExecute(Void response) {
                handlePayInSuccess(response);
            }

            public void handlePayInSuccess(Void output) {
                callback.onPayInSuccess();
            }

            @Override
            public void onPostExecute(ErrorBean error) {
                callback.onPayInFailed(error);
            }
        };

        ServiceTask task = new ServiceTask(context, HttpMethod.POST, PAYIN_URL, getHeaderParameters(), input,
                Void.class, resHandler, 2, interceptor);
        ThreadPoolService.submit(task);
    }

    @Override
    public void setServiceInterceptor(ServiceInterceptor interceptor) {
        // Static assignment that replaces the interceptor for every later pay-in task.
        this.interceptor = interceptor;
    }

}
