/*
 * Sends money as a POST whose body wraps the SendMoneyInput together with a SecurityObject that
 * holds the passcode. The caller's reference string is not sent. The handler captures it and
 * echoes it back in onSendMoneySuccess and onSendMoneyError, so the caller can tell which transfer
 * a result belongs to. Server errors and cancellation share the error callback.
 */
package it.zalravel.mobile.chatcash.services.impl;

import android.content.Context;

import it.zalravel.mobile.chatcash.services.SendMoneyService;
import it.zalravel.mobile.chatcash.services.callbacks.SendMoneyCallback;
import it.zalravel.mobile.chatcash.services.input.SendMoneyInput;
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

public class SendMoneyServiceImpl extends AbstractServiceImpl implements SendMoneyService {

    private static final String interceptorKey = SendMoneyService.class.getName() + "_interceptor";

    public static final String SEND_MONEY_URL = getRootPath() + "/p2p/sendMoney";

    private static SendMoneyServiceImpl instance = null;

    /**
     * Static; the constructor looks it up by key only when it is null.
     */
    private static ServiceInterceptor interceptor = null;

    private SendMoneyServiceImpl() {
        if (interceptor == null) {
            interceptor = getServiceInterceptor(interceptorKey);
        }
    }

    public static SendMoneyServiceImpl getInstance(Context applicationContext) {

        if (instance == null) {
            instance = new SendMoneyServiceImpl();
        }
        instance.setContext(applicationContext);
        return instance;
    }

    @Override
    public void sendMoney(final SendMoneyInput sendMoneyInput, final String reference, String passCode, final SendMoneyCallback callback) {
        // The SecurityObject is built from the value CommonUtils.getSecuritySmash returns for this
        // context, then given the passcode. It must be attached before the task is created,
        // because the task receives the wrapper as its body.
        SecurityObject securityObject = new SecurityObject(CommonUtils.getSecuritySmash(context));
        securityObject.setPasscode(passCode);
        GlobalInput<SendMoneyInput> input = new GlobalInput<>();
        input.setData(sendMoneyInput);
        input.setSecurityObject(securityObject);
        // Called after setSecurityObject, so it works on a wrapper that already holds both the
        // data and the passcode object.
        CommonUtils.setSecuritySmash(context, input);
        ServiceResponseHandler<Void> resHandler = new ServiceResponseHandler<Void>() {

            @Override
            public void onPostExecute(Void output) {
                handleSendMoneySuccess(output);
            }

            @Override
            public void onPostExecute(ErrorBean error) {
                callback.onSendMoneyError(error, reference);
            }

            public void handleSendMoneySuccess(Void output) {
                callback.onSendMoneySuccess(reference);
            }

            @Override
            public void onCancelled() {
                // Cancellation reuses the error path with message "Cancelled" and the same
                // reference.
                ErrorBean eb = new ErrorBean();
                eb.setErrorMessage("Cancelled");
                callback.onSendMoneyError(eb, reference);
            }
        };

        ServiceTask task = new ServiceTask(context, HttpMethod.POST, SEND_MONEY_URL, getHeaderParameters(), input,
                Void.class, resHandler, 2, interceptor);
        ThreadPoolService.submit(task);
    }

    @Override
    public void setServiceInterceptor(ServiceInterceptor interceptor) {
        // Changes the static field, so every later transfer uses the new interceptor.
        this.interceptor = interceptor;
    }

}
