/*
 * Asks the server for a credit card request as an asynchronous POST and reports the result through
 * a RequestCreditCardCallback. Callers get the shared instance from getInstance, which also sets
 * its Context, and then call requestCreditCard. That method wraps the input in a GlobalInput, adds
 * security parameters, and submits a ServiceTask to the ThreadPoolService. The ServiceTask carries
 * an anonymous handler that turns success, error and cancellation into the callback's two methods.
 */
package it.zalravel.mobile.common.creditcard.services.impl;

import android.content.Context;

import it.zalravel.mobile.common.creditcard.services.RequestCreditCardService;
import it.zalravel.mobile.common.creditcard.services.callbacks.RequestCreditCardCallback;
import it.zalravel.mobile.common.creditcard.services.input.RequestCreditCardInput;
import it.zalravel.mobile.common.services.AbstractServiceImpl;
import it.zalravel.mobile.common.services.ServiceResponseHandler;
import it.zalravel.mobile.common.services.ServiceTask;
import it.zalravel.mobile.common.services.ThreadPoolService;
import it.zalravel.mobile.common.services.input.GlobalInput;
import it.zalravel.mobile.common.services.interceptor.ServiceInterceptor;
import it.zalravel.mobile.common.services.output.ErrorBean;
import it.zalravel.mobile.common.utils.CommonUtils;

import org.springframework.http.HttpMethod;

public class RequestCreditCardServiceImpl extends AbstractServiceImpl implements RequestCreditCardService {

    private static RequestCreditCardServiceImpl instance;

    public static final String REQUEST_CREDITCARD_URL = getRootPath() + "/p2p/requestCreditCard";

    private static ServiceInterceptor interceptor;

    private static final String interceptorKey = RequestCreditCardService.class.getName() + "_interceptor";

    /**
     * Looks up the interceptor by interceptorKey only while none is set. An interceptor installed
     * earlier through setServiceInterceptor is therefore kept, not overwritten.
     */
    private RequestCreditCardServiceImpl() {

        if (interceptor == null) {
            interceptor = getServiceInterceptor(interceptorKey);
        }
    }

    /**
     * Creates the instance lazily and then replaces its Context on every call, so requests use the
     * Context from the most recent call.
     */
    public static RequestCreditCardServiceImpl getInstance(Context context) {
        if (instance == null) {
            instance = new RequestCreditCardServiceImpl();
        }
        instance.setContext(context);
        return instance;
    }

    @Override
    public void requestCreditCard(RequestCreditCardInput requestCreditCardInput, final RequestCreditCardCallback callback) {
        GlobalInput<RequestCreditCardInput> input = new GlobalInput<RequestCreditCardInput>();

        // The caller's input becomes the payload of the wrapper, and the security parameters are
        // added to that same wrapper before the task is built.
        input.setData(requestCreditCardInput);

        // setto i parametri di sicurezza
        CommonUtils.setSecuritySmash(context, input);

        ServiceResponseHandler mResponseHandler = new ServiceResponseHandler() {

            @Override
            public void onPostExecute(Object responseBean) {
                // A Void reference can only be null, so success carries no data to the caller.
                handleSuccess((Void) responseBean);
            }

            @Override
            public void onPostExecute(ErrorBean errorBean) {
                callback.onRequestCreditCardFailed(errorBean);
            }

            public void handleSuccess(Void response) {
                callback.onRequestCreditCardSuccess();
            }

            @Override
            public void onCancelled() {
                // Cancellation reaches the caller as a failure whose ErrorBean message is
                // Cancelled.
                ErrorBean errorBean = new ErrorBean();
                errorBean.setErrorMessage("Cancelled");
                callback.onRequestCreditCardFailed(errorBean);
            }
        };

        // POST with the wrapped input as the body and Void.class as the response type; the task
        // receives the interceptor reference current at this moment.
        ServiceTask<?, Void> serviceTask = new ServiceTask<>(context, HttpMethod.POST, REQUEST_CREDITCARD_URL, getHeaderParameters(), input, Void.class, mResponseHandler, 2, interceptor);
        ThreadPoolService.submit(serviceTask);
    }

    @Override
    public void setServiceInterceptor(ServiceInterceptor interceptor) {
        // Static, so it affects every task this service builds from now on.
        RequestCreditCardServiceImpl.interceptor = interceptor;
    }
}
