/*
 * Sends an invite to the server together with a caller-supplied passcode and reports the result
 * through an InviteCallback. getInstance returns one lazily created instance and updates its
 * context on each call. sendInvite builds a SecurityObject carrying the passcode and attaches it
 * and the input to a GlobalInput. It then defines a handler for success, error and cancellation
 * and submits a POST ServiceTask to the thread pool. A static interceptor, found once or set
 * explicitly, is passed to each task.
 */
package it.zalravel.mobile.chatcash.services.impl;

import android.content.Context;

import it.zalravel.mobile.chatcash.services.InviteService;
import it.zalravel.mobile.chatcash.services.callbacks.InviteCallback;
import it.zalravel.mobile.chatcash.services.input.InviteInput;
import it.zalravel.mobile.chatcash.services.output.SendMessageOutput;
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

public class InviteServiceImpl extends AbstractServiceImpl implements InviteService {

    /**
     * Single shared instance, created on the first getInstance call.
     */
    private static InviteServiceImpl instance;
    /**
     * Static, so the same interceptor is used for every invite request until replaced through
     * setServiceInterceptor.
     */
    private static ServiceInterceptor serviceInterceptor;
    /**
     * Base path for invite endpoints; the send URL extends it with /send.
     */
    private final static String basePath = getRootPath() + "/invite";
    public static final String SEND_INVITE_URL = basePath + "/send";
    private final static String interceptorKey = InviteService.class.getName() + "_interceptor";

    private InviteServiceImpl() {
        // Runs the lookup only while no interceptor is set, so one installed earlier through
        // setServiceInterceptor is kept.
        if (serviceInterceptor == null) {
            serviceInterceptor = getServiceInterceptor(interceptorKey);
        }
    }

    public static InviteServiceImpl getInstance(Context context) {
        if (instance == null) {
            instance = new InviteServiceImpl();
        }

        // Each call stores the given context, replacing the previous one for all later requests.
        instance.setContext(context);
        return instance;
    }

    @Override
    public void sendInvite(final InviteInput input, String passcode, final InviteCallback callback) {

        // security object built from the stored security smash, carrying the passcode
        SecurityObject securitySmash = new SecurityObject(CommonUtils.getSecuritySmash(context));
        // The passcode is attached per call, so each invite carries the one passed to this method.
        securitySmash.setPasscode(passcode);

        GlobalInput<InviteInput> globalInput = new GlobalInput<>();
        globalInput.setData(input);
        // The security object is attached before setSecuritySmash runs, so that call sees a
        // wrapper that already holds the passcode.
        globalInput.setSecurityObject(securitySmash);

        CommonUtils.setSecuritySmash(context, globalInput);

        ServiceResponseHandler handler = new ServiceResponseHandler<SendMessageOutput>() {

            @Override
            public void onPostExecute(SendMessageOutput response) {
                handleSuccess(response);
            }

            // The server's SendMessageOutput is passed to the callback unchanged.
            public void handleSuccess(SendMessageOutput response) {
                callback.onInviteSuccess(response);
            }

            @Override
            public void onPostExecute(ErrorBean error) {
                callback.onInviteError(error);
            }

            @Override
            public void onCancelled() {
                ErrorBean errorBean = new ErrorBean();
                errorBean.setErrorMessage("Cancelled");
                callback.onInviteError(errorBean);
            }
        };

        // The response body is parsed as SendMessageOutput, matching the type the handler expects.
        ServiceTask<?, SendMessageOutput> task = new ServiceTask<>(context, HttpMethod.POST, SEND_INVITE_URL, getHeaderParameters(), globalInput, SendMessageOutput.class, handler, 2, serviceInterceptor);

        ThreadPoolService.submit(task);
    }

    @Override
    public void setServiceInterceptor(ServiceInterceptor serviceInterceptor) {
        InviteServiceImpl.serviceInterceptor = serviceInterceptor;
    }

}
