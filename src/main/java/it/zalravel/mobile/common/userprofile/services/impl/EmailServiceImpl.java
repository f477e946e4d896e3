/*
 * Asks the server to change the user's email address with a POST made on a background task, and
 * reports the result to ModifyEmailCallback. getInstance hands out one shared instance and
 * refreshes its Context on every call. modifyEmail wraps the input in a GlobalInput, passes it
 * through CommonUtils.setSecuritySmash with that Context, and submits a ServiceTask whose response
 * is read as a String.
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
import it.zalravel.mobile.common.userprofile.services.EmailService;
import it.zalravel.mobile.common.userprofile.services.callbacks.ModifyEmailCallback;
import it.zalravel.mobile.common.userprofile.services.input.ModifyEmailInput;
import it.zalravel.mobile.common.utils.CommonUtils;

import org.springframework.http.HttpMethod;

public class EmailServiceImpl extends AbstractServiceImpl implements EmailService {

    public static final String MODIFY_EMAIL_URL     = getRootPath() + "/user/modifyEmail";
    private static EmailServiceImpl instance;
    /**
     * Static and shared by all requests from this class. The constructor looks it up by key while
     * it is null, and setServiceInterceptor can replace it.
     */
    private static ServiceInterceptor interceptor;
    private static final String interceptorKey = EmailService.class.getName() + "_interceptor";

    private EmailServiceImpl() {
        if (interceptor == null) {
            interceptor = getServiceInterceptor(interceptorKey);
        }
    }

    /**
     * Creates the instance on first use and replaces its context on every call, so modifyEmail
     * reads the last caller's Context.
     */
    public static EmailServiceImpl getInstance(Context context) {
        if (instance == null) {
            instance = new EmailServiceImpl();
        }
        instance.setContext(context);

        return instance;
    }


    @Override
    public void modifyEmail(final ModifyEmailInput data, final ModifyEmailCallback callback) {
        GlobalInput<ModifyEmailInput> globalInput = new GlobalInput<>();
        globalInput.setData(data);

        CommonUtils.setSecuritySmash(context, globalInput);

        ServiceResponseHandler responseHandler = new ServiceResponseHandler() {

            public void onSuccess(String result) {
                callback.onModifyEmailSuccess();
            }

            @Override
            public void onPostExecute(Object result) {
                // The String response is cast, then dropped, because the success callback takes no
                // arguments.
                onSuccess((String) result);
            }

            @Override
            public void onPostExecute(ErrorBean errorBean) {
                callback.onModifyEmailError(errorBean);
            }

            @Override
            public void onCancelled() {

            }
        };

        ThreadPoolService.submit(new ServiceTask<>(context, HttpMethod.POST, MODIFY_EMAIL_URL, getHeaderParameters(), globalInput, String.class, responseHandler, 2, interceptor));

    }

    @Override
    public void setServiceInterceptor(ServiceInterceptor interceptor) {
        // Writes the static field, so the change affects every later modifyEmail call.
        this.interceptor = interceptor;
    }
}
