/*
 * Posts a GlobalInput-wrapped ManageNotificationPlusInput to the manageNotificationPlus endpoint
 * on a background task, and reports success or an ErrorBean to ManageNotificationPlusCallback.
 * getInstance returns one shared instance and gives it the caller's Context each time.
 * manageNotificationPlus runs the wrapper through CommonUtils.setSecuritySmash with that Context
 * and then submits a ServiceTask that carries the static interceptor.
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
import it.zalravel.mobile.common.userprofile.services.ManageNotificationPlusService;
import it.zalravel.mobile.common.userprofile.services.callbacks.ManageNotificationPlusCallback;
import it.zalravel.mobile.common.userprofile.services.input.ManageNotificationPlusInput;
import it.zalravel.mobile.common.utils.CommonUtils;

import org.springframework.http.HttpMethod;

public class ManageNotificationPlusServiceImpl extends AbstractServiceImpl implements ManageNotificationPlusService {

    public static final String MANAGE_NOTIFICATION_PLUS = getRootPath() + "/user/manageNotificationPlus";
    private static ManageNotificationPlusServiceImpl instance;
    /**
     * Static, so one interceptor serves every request from this class. It is set in the
     * constructor while null and replaced by setServiceInterceptor.
     */
    private static ServiceInterceptor interceptor;
    /**
     * The key here is built from the implementation class name, not from the
     * ManageNotificationPlusService interface, so the lookup uses a different key from the one the
     * interface name would give.
     */
    private static final String interceptorKey = ManageNotificationPlusServiceImpl.class.getName() + "_interceptor";

    private ManageNotificationPlusServiceImpl(){
        if(interceptor == null){
            interceptor = getServiceInterceptor(interceptorKey);
        }
    }

    /**
     * First call creates the instance. Every call resets its context to the one passed in.
     */
    public static ManageNotificationPlusServiceImpl getInstance(Context context) {
        if (instance == null) {
            instance = new ManageNotificationPlusServiceImpl();
        }
        instance.setContext(context);

        return instance;
    }

    @Override
    public void manageNotificationPlus(final ManageNotificationPlusInput data, final ManageNotificationPlusCallback callback) {
        GlobalInput<ManageNotificationPlusInput> globalInput = new GlobalInput<>();
        globalInput.setData(data);

        CommonUtils.setSecuritySmash(context, globalInput);

        ServiceResponseHandler responseHandler = new ServiceResponseHandler() {
            public void onSuccess(Void result) {
                callback.onManageNotificationPlusSuccess();
            }

            @Override
            public void onPostExecute(Object result) {
                // The reply is read as Void, so this cast only succeeds for null, and the success
                // callback receives nothing.
                onSuccess((Void)result);
            }

            @Override
            public void onPostExecute(ErrorBean errorBean) {
                callback.onManageNotificationPlusFailed(errorBean);
            }

            @Override
            public void onCancelled() {

            }
        };

        ThreadPoolService.submit(new ServiceTask<>(context, HttpMethod.POST, MANAGE_NOTIFICATION_PLUS, super.getHeaderParameters(), globalInput, Void.class, responseHandler, 2, interceptor));
    }

    @Override
    public void setServiceInterceptor(ServiceInterceptor interceptor) {
        // Writes the static field, so the change holds for all later requests from this class.
        this.interceptor = interceptor;
    }
}
