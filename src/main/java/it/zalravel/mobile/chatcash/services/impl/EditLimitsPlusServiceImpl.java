/*
 * Posts a limits-change request to the server and reports the outcome through an
 * EditLimitsPlusCallback. A single instance is created lazily and takes the caller's context on
 * each getInstance call. A static interceptor is shared by every request. editLimitsPlus wraps the
 * input in a GlobalInput and defines a handler mapping success, error and cancellation onto the
 * callback. It then submits a ServiceTask to the thread pool, returning before the outcome is
 * known.
 */
package it.zalravel.mobile.chatcash.services.impl;

import android.content.Context;

import it.zalravel.mobile.chatcash.services.EditLimitsPlusService;
import it.zalravel.mobile.chatcash.services.callbacks.EditLimitsPlusCallback;
import it.zalravel.mobile.chatcash.services.input.EditLimitsPlus;
import it.zalravel.mobile.common.services.AbstractServiceImpl;
import it.zalravel.mobile.common.services.ServiceResponseHandler;
import it.zalravel.mobile.common.services.ServiceTask;
import it.zalravel.mobile.common.services.ThreadPoolService;
import it.zalravel.mobile.common.services.input.GlobalInput;
import it.zalravel.mobile.common.services.interceptor.ServiceInterceptor;
import it.zalravel.mobile.common.services.output.ErrorBean;
import it.zalravel.mobile.common.utils.CommonUtils;

import org.springframework.http.HttpMethod;

public class EditLimitsPlusServiceImpl extends AbstractServiceImpl implements EditLimitsPlusService {

    /**
     * One shared instance, built on first use by getInstance.
     */
    private static EditLimitsPlusServiceImpl instance;
    /**
     * Static interceptor shared by all requests, set by the constructor lookup or by
     * setServiceInterceptor.
     */
    private static ServiceInterceptor serviceInterceptor;
    public static final String EDIT_LIMITS_PLUS_URL = getRootPath() + "/p2p/editLimitsPlus";
    private final static String interceptorKey = EditLimitsPlusService.class.getName() + "_interceptor";

    private EditLimitsPlusServiceImpl() {
        // The lookup is skipped when an interceptor is already set, so an explicitly installed one
        // survives instance creation.
        if (serviceInterceptor == null) {
            serviceInterceptor = getServiceInterceptor(interceptorKey);
        }
    }

    public static EditLimitsPlusServiceImpl getInstance(Context context) {
        if (instance == null) {
            instance = new EditLimitsPlusServiceImpl();
        }

        // The stored context is replaced each time, so requests use whichever context was passed
        // last.
        instance.setContext(context);
        return instance;
    }

    @Override
    public void editLimitsPlus(EditLimitsPlus input, final EditLimitsPlusCallback callback) {

        // The input travels inside a GlobalInput, and setSecuritySmash is applied to that wrapper
        // before the request is built.
        GlobalInput<EditLimitsPlus> globalInput = new GlobalInput<>();
        globalInput.setData(input);
        CommonUtils.setSecuritySmash(context, globalInput);

        ServiceResponseHandler handler = new ServiceResponseHandler<Void>() {

            @Override
            public void onPostExecute(Void response) {
                handleSuccess(response);
            }

            public void handleSuccess(Void response) {
                callback.onEditLimitsPlusSuccess();
            }

            @Override
            public void onPostExecute(ErrorBean error) {
                callback.onEditLimitsPlusError(error);
            }

            @Override
            public void onCancelled() {
                // Cancellation is folded into the error callback using an ErrorBean with the
                // message Cancelled.
                ErrorBean errorBean = new ErrorBean();
                errorBean.setErrorMessage("Cancelled");
                callback.onEditLimitsPlusError(errorBean);
            }
        };

        // The expected response type is Void, so the success callback receives no payload.
        ServiceTask<?, Void> task = new ServiceTask<>(context, HttpMethod.POST, EDIT_LIMITS_PLUS_URL, getHeaderParameters(), globalInput, Void.class, handler, 2, serviceInterceptor);

        ThreadPoolService.submit(task);
    }

    @Override
    public void setServiceInterceptor(ServiceInterceptor serviceInterceptor) {
        EditLimitsPlusServiceImpl.serviceInterceptor = serviceInterceptor;
    }
}
