/*
 * Fetches a ReasonOutputList from the server with an asynchronous GET and passes it to a
 * SostitutionCreditCardCallback. It follows the same pattern as the request service: a lazily
 * created shared instance whose Context is refreshed by getInstance, and a static interceptor
 * looked up once by key unless one was set first. getSostitutionReason sends no request body. Its
 * anonymous handler casts the response to ReasonOutputList and forwards it, or forwards an
 * ErrorBean on failure or cancellation.
 */
package it.zalravel.mobile.common.creditcard.services.impl;

import android.content.Context;

import it.zalravel.mobile.common.creditcard.services.SostitutionCreditCardService;
import it.zalravel.mobile.common.creditcard.services.callbacks.SostitutionCreditCardCallback;
import it.zalravel.mobile.common.creditcard.services.output.ReasonOutputList;
import it.zalravel.mobile.common.services.AbstractServiceImpl;
import it.zalravel.mobile.common.services.ServiceResponseHandler;
import it.zalravel.mobile.common.services.ServiceTask;
import it.zalravel.mobile.common.services.ThreadPoolService;
import it.zalravel.mobile.common.services.input.InputBean;
import it.zalravel.mobile.common.services.interceptor.ServiceInterceptor;
import it.zalravel.mobile.common.services.output.ErrorBean;

import org.springframework.http.HttpMethod;

public class SostitutionCreditCardServiceImpl extends AbstractServiceImpl implements SostitutionCreditCardService {

    private static SostitutionCreditCardServiceImpl instance;

    /**
     * Evaluated once at class initialization, so later calls reuse the same root path.
     */
    public static final String SOSTITUTION_CREDITCARD_URL = getRootPath() + "/p2p/substitutionCreditCardReasonList";

    private static ServiceInterceptor interceptor;

    private static final String interceptorKey = SostitutionCreditCardService.class.getName() + "_interceptor";

    private SostitutionCreditCardServiceImpl() {
        if (interceptor == null) {
            interceptor = getServiceInterceptor(interceptorKey);
        }
    }

    /**
     * Each call swaps in the given Context on the shared instance.
     */
    public static SostitutionCreditCardServiceImpl getInstance(Context context) {
        if (instance == null) {
            instance = new SostitutionCreditCardServiceImpl();
        }
        instance.setContext(context);
        return instance;
    }

    @Override
    public void getSostitutionReason(final SostitutionCreditCardCallback callback) {
    	
    	ServiceResponseHandler mResponseHandler = new ServiceResponseHandler() {

            @Override
            public void onPostExecute(Object responseBean) {
                // Relies on the task having been built with ReasonOutputList.class as the response
                // type; a different object here would fail the cast.
                handleSuccess((ReasonOutputList) responseBean);
            }

            @Override
            public void onPostExecute(ErrorBean errorBean) {
                callback.onSostitutionCreditCardFailed(errorBean);
            }

            public void handleSuccess(ReasonOutputList output) {
                callback.onSostitutionCreditCardSuccess(output);
            }

            @Override
            public void onCancelled() {
                // Cancellation is folded into the failure callback with the message Cancelled.
                ErrorBean errorBean = new ErrorBean();
                errorBean.setErrorMessage("Cancelled");
                callback.onSostitutionCreditCardFailed(errorBean);
            }
        };
        
        // Unlike the POST service, this constructor call takes no input bean, so only the headers
        // and URL go out.
        ServiceTask<?, ReasonOutputList> serviceTask = new ServiceTask<>(context, HttpMethod.GET, SOSTITUTION_CREDITCARD_URL, getHeaderParameters(), ReasonOutputList.class, mResponseHandler, 2, interceptor);

        ThreadPoolService.submit(serviceTask);
    }

    @Override
    public void setServiceInterceptor(ServiceInterceptor interceptor) {
        // Replaces the shared interceptor for later tasks only.
        SostitutionCreditCardServiceImpl.interceptor = interceptor;
    }
}
