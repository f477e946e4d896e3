/*
 * Sends an account-deletion request to the server and reports the outcome through a
 * DeleteAccountCallback. A single lazily created instance holds the current context, and one
 * static interceptor serves every request. deleteAccount wraps the caller's input in a GlobalInput
 * and builds a handler that turns success, error and cancellation into callback calls. It then
 * submits a POST ServiceTask to the thread pool, so the method returns before any callback fires.
 */
package it.zalravel.mobile.chatcash.services.impl;

import android.content.Context;

import it.zalravel.mobile.chatcash.services.DeleteAccountService;
import it.zalravel.mobile.chatcash.services.callbacks.DeleteAccountCallback;
import it.zalravel.mobile.chatcash.services.input.DeleteAccountInput;
import it.zalravel.mobile.common.services.AbstractServiceImpl;
import it.zalravel.mobile.common.services.ServiceResponseHandler;
import it.zalravel.mobile.common.services.ServiceTask;
import it.zalravel.mobile.common.services.ThreadPoolService;
import it.zalravel.mobile.common.services.input.GlobalInput;
import it.zalravel.mobile.common.services.interceptor.ServiceInterceptor;
import it.zalravel.mobile.common.services.output.ErrorBean;
import it.zalravel.mobile.common.utils.CommonUtils;

import org.springframework.http.HttpMethod;

public class DeleteAccountServiceImpl extends AbstractServiceImpl implements DeleteAccountService {

    /**
     * Shared instance, created on the first getInstance call and reused by every later call.
     */
    private static DeleteAccountServiceImpl instance;
    /**
     * Static, so one interceptor applies to all requests of this class; it comes from the
     * constructor lookup or from setServiceInterceptor.
     */
    private static ServiceInterceptor serviceInterceptor;
    public static final String DELETE_ACCOUNT_URL = getRootPath() + "/user/deleteAccount";
    private final static String interceptorKey = DeleteAccountService.class.getName() + "_interceptor";

    private DeleteAccountServiceImpl() {
        // The lookup runs only while no interceptor is set, so a value installed earlier through
        // setServiceInterceptor is not overwritten.
        if (serviceInterceptor == null) {
            serviceInterceptor = getServiceInterceptor(interceptorKey);
        }
    }

    public static DeleteAccountServiceImpl getInstance(Context context) {
        if (instance == null) {
            instance = new DeleteAccountServiceImpl();
        }

        // The context is replaced on every call, so later requests run with the context of the
        // most recent caller.
        instance.setContext(context);
        return instance;
    }

    @Override
    public void deleteAccount(DeleteAccountInput input, final DeleteAccountCallback callback) {

        // The request body is the caller's input wrapped in a GlobalInput, with setSecuritySmash
        // applied to the same wrapper before the task is built.
        GlobalInput<DeleteAccountInput> globalInput = new GlobalInput<>();
        globalInput.setData(input);
        CommonUtils.setSecuritySmash(context, globalInput);

        ServiceResponseHandler handler = new ServiceResponseHandler<Void>() {

            @Override
            public void onPostExecute(Void response) {
                handleSuccess(response);
            }

            public void handleSuccess(Void response) {
                callback.onDeleteAccountSuccess();
            }

            @Override
            public void onPostExecute(ErrorBean error) {
                callback.onDeleteAccountFailed(error);
            }

            @Override
            public void onCancelled() {
                ErrorBean errorBean = new ErrorBean();
                errorBean.setErrorMessage("Cancelled");
                callback.onDeleteAccountFailed(errorBean);
            }
        };

        // Void.class means no response body is read; success reaches the callback with no data.
        ServiceTask<?, Void> task = new ServiceTask<>(context, HttpMethod.POST, DELETE_ACCOUNT_URL, getHeaderParameters(), globalInput, Void.class, handler, 2, serviceInterceptor);

        ThreadPoolService.submit(task);
    }

    @Override
    public void setServiceInterceptor(ServiceInterceptor serviceInterceptor) {
        DeleteAccountServiceImpl.serviceInterceptor = serviceInterceptor;
    }

}
