/*
 * Sends a push-notification registration to the server as an asynchronous POST and reports the
 * outcome through a callback. One lazily created instance is shared, and the interceptor is
 * static, so both are shared process-wide. getInstance rebinds the context on every call.
 * registerPush wraps the input in a GlobalInput, adds security data to it, and submits a
 * ServiceTask to the thread pool. The ServiceTask's response handler then maps the result, error
 * or cancellation onto the callback.
 */
package it.zalravel.mobile.common.pushnotification.services.impl;

import android.content.Context;

import it.zalravel.mobile.common.pushnotification.services.PushNotificationService;
import it.zalravel.mobile.common.pushnotification.services.callbacks.RegisterPushNotificationCallback;
import it.zalravel.mobile.common.pushnotification.services.input.RegisterPushNotificationInput;
import it.zalravel.mobile.common.services.AbstractServiceImpl;
import it.zalravel.mobile.common.services.ServiceResponseHandler;
import it.zalravel.mobile.common.services.ServiceTask;
import it.zalravel.mobile.common.services.ThreadPoolService;
import it.zalravel.mobile.common.services.input.GlobalInput;
import it.zalravel.mobile.common.services.interceptor.ServiceInterceptor;
import it.zalravel.mobile.common.services.output.ErrorBean;
import it.zalravel.mobile.common.utils.CommonUtils;

import org.springframework.http.HttpMethod;

public class PushNotificationServiceImpl extends AbstractServiceImpl implements PushNotificationService {

    /**
     * Built once when the class loads, so later changes to the root path are not picked up.
     */
    public final static String REGISTER_PUSH_NOTIFICATION_URL = getRootPath() + "/user/registerPushNotification";

    private static PushNotificationServiceImpl instance;
    private static ServiceInterceptor serviceInterceptor;
    private static final String interceptorKey = PushNotificationService.class.getName() + "_interceptor";

    private PushNotificationServiceImpl() {
        // The lookup is skipped if setServiceInterceptor ran before the first instance was built,
        // so an injected interceptor is not replaced.
        if(serviceInterceptor == null)
            serviceInterceptor = getServiceInterceptor(interceptorKey);
    }

    /**
     * Every call returns the same instance but overwrites its context, so later requests use the
     * most recent caller's context.
     */
    public static PushNotificationServiceImpl getInstance(Context context) {
        if (instance == null) {
            instance = new PushNotificationServiceImpl();
        }
        instance.setContext(context);
        return instance;
    }

    @Override
    public void registerPush(final RegisterPushNotificationInput registerPushInput,
            final RegisterPushNotificationCallback callback) {
        final GlobalInput<RegisterPushNotificationInput> globalInput = new GlobalInput<RegisterPushNotificationInput>();
        globalInput.setData(registerPushInput);
        // Runs after setData, on the wrapper object that is sent as the request body.
        CommonUtils.setSecuritySmash(context, globalInput);

        ServiceResponseHandler<Void> serviceResponseHandler = new ServiceResponseHandler<Void>() {
            @Override
            public void onPostExecute(ErrorBean errorBean) {
                callback.onRegisterPushNotificationError(errorBean);
            }

            @Override
            public void onPostExecute(Void avoid) {
                callback.onRegisterPushNotificationSuccess();
            }

            // Cancellation goes to the error callback, so callers handle it as a failure carrying
            // the message "Cancelled".
            @Override
            public void onCancelled() {
                ErrorBean errorBean = new ErrorBean();
                errorBean.setErrorMessage("Cancelled");
                callback.onRegisterPushNotificationError(errorBean);
            }
        };

        // Returns at once, and the callback fires later from the handler. Headers and the
        // interceptor are read now, so a later setServiceInterceptor affects only later
        // submissions.
        ThreadPoolService.submit(new ServiceTask<GlobalInput<RegisterPushNotificationInput>, Void>(context, HttpMethod.POST,
                                                            REGISTER_PUSH_NOTIFICATION_URL,
                                                            getHeaderParameters(),
                                                            globalInput,
                                                            Void.class,
                                                            serviceResponseHandler,
                                                            2,
                                                            serviceInterceptor));
    }

    @Override
    public void setServiceInterceptor(ServiceInterceptor serviceInterceptor) {
        // The field is static, so the change applies to the shared singleton and survives later
        // getInstance calls.
        PushNotificationServiceImpl.serviceInterceptor = serviceInterceptor;
    }
}
