/*
 * Sends a mute-user request as a POST whose body is the MuteUserInput wrapped in a GlobalInput,
 * then reports the outcome to a MuteUserCallback. The response is typed Void, so success carries
 * no data and only triggers onMuteUserSuccess. Server errors and cancellation both reach
 * onMuteUserError. One shared instance and one class-wide interceptor serve all calls.
 */
package it.zalravel.mobile.chatcash.services.impl;

import android.content.Context;

import it.zalravel.mobile.chatcash.services.MuteUserService;
import it.zalravel.mobile.chatcash.services.callbacks.MuteUserCallback;
import it.zalravel.mobile.chatcash.services.input.MuteUserInput;
import it.zalravel.mobile.common.services.AbstractServiceImpl;
import it.zalravel.mobile.common.services.ServiceResponseHandler;
import it.zalravel.mobile.common.services.ServiceTask;
import it.zalravel.mobile.common.services.ThreadPoolService;
import it.zalravel.mobile.common.services.input.GlobalInput;
import it.zalravel.mobile.common.services.interceptor.ServiceInterceptor;
import it.zalravel.mobile.common.services.output.ErrorBean;
import it.zalravel.mobile.common.utils.CommonUtils;

import org.springframework.http.HttpMethod;

public class MuteUserServiceImpl extends AbstractServiceImpl implements MuteUserService {

    private static final String interceptorKey = MuteUserService.class.getName() + "_interceptor";

    public static final String MUTE_USER_URL = getRootPath() + "/user/muteUser";

    private static MuteUserServiceImpl instance = null;

    /**
     * Static and looked up by key only while null, so a value set through setServiceInterceptor
     * outlives later constructions.
     */
    private static ServiceInterceptor interceptor = null;

    private MuteUserServiceImpl() {
        if (interceptor == null)
            interceptor = getServiceInterceptor(interceptorKey);
    }

    public static MuteUserServiceImpl getInstance(Context applicationContext) {

        if (instance == null) {
            instance = new MuteUserServiceImpl();
        }
        // Replaced on each call, so requests use the last context passed in.
        instance.setContext(applicationContext);
        return instance;
    }

    @Override
    public void muteUser(MuteUserInput muteUserInput, final MuteUserCallback callback) {
        GlobalInput<MuteUserInput> input = new GlobalInput<>();
        input.setData(muteUserInput);
        // Called on the wrapper after setData and before the task is created, since the task sends
        // this wrapper as the request body.
        CommonUtils.setSecuritySmash(context, input);
        ServiceResponseHandler<Void> resHandler = new ServiceResponseHandler<Void>() {

            @Override
            public void onCancelled() {
                // Cancellation becomes an ErrorBean with message "Cancelled", so the callback has
                // a single error path.
                ErrorBean eb = new ErrorBean();
                eb.setErrorMessage("Cancelled");
                callback.onMuteUserError(eb);
            }

            @Override
            public void onPostExecute(Void output) {
                handleMuteUserSuccess(output);
            }

            public void handleMuteUserSuccess(Void output) {
                callback.onMuteUserSuccess();
            }

            @Override
            public void onPostExecute(ErrorBean error) {
                callback.onMuteUserError(error);
            }
        };

        ServiceTask task = new ServiceTask(context, HttpMethod.POST, MUTE_USER_URL, getHeaderParameters(),
                input, Void.class, resHandler, 2, interceptor);
        ThreadPoolService.submit(task);
    }

    @Override
    public void setServiceInterceptor(ServiceInterceptor interceptor) {
        // Assigns the static field, so the change affects every later task from this class.
        this.interceptor = interceptor;
    }

}
