/*
 * Calls the public ping and login endpoints and the user loginYouWeb endpoint, and reports each
 * result to a listener. Every method wraps its data in a GlobalInput, applies setSecuritySmash,
 * builds a handler that maps success, ErrorBean errors and cancellation onto the listener's
 * callbacks, and submits a POST task to ThreadPoolService without waiting for it. Only login adds
 * a SecurityObject carrying a passcode produced by CommonUtils.encryptPassCode from the given
 * password. One lazily created instance and a static interceptor are shared by all calls.
 */
package it.zalravel.mobile.common.security.services.impl;

import android.content.Context;

import it.zalravel.mobile.common.security.services.LoginService;
import it.zalravel.mobile.common.security.services.callbacks.LoginCallback;
import it.zalravel.mobile.common.security.services.callbacks.LoginYouWebCallback;
import it.zalravel.mobile.common.security.services.callbacks.PingCallback;
import it.zalravel.mobile.common.security.services.input.LoginInput;
import it.zalravel.mobile.common.security.services.input.LoginYouWebEnrollInput;
import it.zalravel.mobile.common.security.services.output.LoginServiceOutput;
import it.zalravel.mobile.common.security.services.output.LoginYouWebEnrollOutput;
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

/**
 * Servizi di Login
 */
public class LoginServiceImpl extends AbstractServiceImpl implements LoginService {

    /**
     * URL del servizio ping
     */
    public static final String PING_URL = AbstractServiceImpl.getRootPath() + "/public/ping";
    /**
     * URL del servizio login
     */
    public static final String LOGIN_URL = AbstractServiceImpl.getRootPath() + "/public/login";
    /**
     * URL del servizio login YouWeb
     */
    public static final String LOGIN_YOU_WEB_URL = AbstractServiceImpl.getRootPath() + "/user/loginYouWeb";
    /**
     * Key for looking up this service's interceptor, taken from the interface name.
     */
    private static final String interceptorKey = LoginService.class.getName() + "_interceptor";
    private static LoginServiceImpl instance;
    private static ServiceInterceptor serviceInterceptor;

    /**
     * Costruttore privato c'è un'immagine singleton di questa classe
     */
    private LoginServiceImpl() {
        // Only look up the interceptor when none has been set, so one given earlier through
        // setServiceInterceptor is not replaced.
        if (serviceInterceptor == null) {
            serviceInterceptor = getServiceInterceptor(interceptorKey);
        }
    }

    /**
     * Metodo deputato a restituire l'immagine singleton di questa classe
     */
    public static LoginServiceImpl getInstance(Context context) {
        if (instance == null) {
            instance = new LoginServiceImpl();
        }
        // The shared instance's context is reset on every call, so requests use whichever context
        // was passed last.
        instance.setContext(context);
        return instance;
    }

    /**
     * Servizio ping
     *
     * @param listener
     */
    @Override
    public void ping(final PingCallback listener) {
        // The ping body holds no data; only setSecuritySmash fills it.
        GlobalInput<Object> globalInput = new GlobalInput<>();
        CommonUtils.setSecuritySmash(context, globalInput);

        // The ping response is read as a plain String and passed unchanged to onPingSuccess.
        ServiceResponseHandler<String> handler = new ServiceResponseHandler<String>() {

            @Override
            public void onPostExecute(String result) {
                handlePingResponse(result);
            }

            private void handlePingResponse(String result) {
                listener.onPingSuccess(result);
            }

            @Override
            public void onPostExecute(ErrorBean result) {
                listener.onPingFailed(result);
            }

            @Override
            public void onCancelled() {
                ErrorBean r = new ErrorBean();
                r.setErrorMessage("Cancelled");
                listener.onPingFailed(r);
            }
        };

        // Sent as POST with the wrapped empty body; a cancel becomes onPingFailed with the message
        // "Cancelled".
        ServiceTask<GlobalInput<Object>, String> task = new ServiceTask<>(context, HttpMethod.POST, PING_URL, getHeaderParameters(), globalInput, String.class, handler, 2, serviceInterceptor);
        ThreadPoolService.submit(task);
    }

    /**
     * Servizio login
     *
     * @param loginInput
     * @param password
     * @param listener
     */
    @Override
    public void login(LoginInput loginInput, String password, final LoginCallback listener) {
        // The login data travels as the wrapper's data field, separate from the security object
        // built next.
        GlobalInput<LoginInput> globalLoginInput = new GlobalInput<>();
        globalLoginInput.setData(loginInput);
        // The security object starts from the value CommonUtils.getSecuritySmash returns for this
        // context.
        SecurityObject securityObject = new SecurityObject(CommonUtils.getSecuritySmash(context));
        // The password parameter is used only here, as input to encryptPassCode; the result is
        // what goes into the request.
        securityObject.setPasscode(CommonUtils.encryptPassCode(context, password));
        globalLoginInput.setSecurityObject(securityObject);
        // setSecuritySmash is applied after the security object is attached.
        CommonUtils.setSecuritySmash(context, globalLoginInput);

        // A parsed LoginServiceOutput goes to onLoginSuccess; errors and cancellation go to
        // onLoginFailed.
        ServiceResponseHandler<LoginServiceOutput> handler = new ServiceResponseHandler<LoginServiceOutput>() {

            @Override
            public void onPostExecute(LoginServiceOutput result) {
                handleLoginResponse(result);
            }

            @Override
            public void onPostExecute(ErrorBean result) {
                listener.onLoginFailed(result);
            }

            @Override
            public void onCancelled() {
                ErrorBean r = new ErrorBean();
                r.setErrorMessage("Cancelled");
                listener.onLoginFailed(r);
            }

            private void handleLoginResponse(LoginServiceOutput result) {
                listener.onLoginSuccess(result);
            }
        };
        // The task posts the wrapped login input and parses the reply as LoginServiceOutput.
        ServiceTask<GlobalInput<LoginInput>, LoginServiceOutput> task = new ServiceTask<>(context, HttpMethod.POST, LOGIN_URL, getHeaderParameters(), globalLoginInput, LoginServiceOutput.class, handler, 2, serviceInterceptor);
        ThreadPoolService.submit(task);
    }

    /**
     * Servizio login YouWeb
     *
     * @param loginYouWebInput
     * @param listener
     */
    @Override
    public void loginYouWeb(LoginYouWebEnrollInput loginYouWebInput, final LoginYouWebCallback listener) {
        // Unlike login, no SecurityObject or passcode is built here; the input is only wrapped and
        // passed through setSecuritySmash.
        GlobalInput<LoginYouWebEnrollInput> globalLoginInput = new GlobalInput<>();
        globalLoginInput.setData(loginYouWebInput);
        CommonUtils.setSecuritySmash(context, globalLoginInput);

        ServiceResponseHandler<LoginYouWebEnrollOutput> handler = new ServiceResponseHandler<LoginYouWebEnrollOutput>() {

            @Override
            public void onPostExecute(LoginYouWebEnrollOutput result) {
                handleLoginYouWebResponse(result);
            }

            private void handleLoginYouWebResponse(LoginYouWebEnrollOutput result) {
                listener.onLoginYouWebSuccess(result);
            }

            @Override
            public void onPostExecute(ErrorBean result) {
                listener.onLoginYouWebFailed(result);
            }

            @Override
            public void onCancelled() {
                ErrorBean r = new ErrorBean();
                r.setErrorMessage("Cancelled");
                listener.onLoginYouWebFailed(r);
            }

        };
        // Posts to the user path rather than the public one and parses the reply as
        // LoginYouWebEnrollOutput.
        ServiceTask<GlobalInput<LoginYouWebEnrollInput>, LoginYouWebEnrollOutput> task = new ServiceTask<>(context, HttpMethod.POST, LOGIN_YOU_WEB_URL, getHeaderParameters(), globalLoginInput, LoginYouWebEnrollOutput.class, handler, 2, serviceInterceptor);
        ThreadPoolService.submit(task);
    }

    @Override
    public void setServiceInterceptor(ServiceInterceptor serviceInterceptor) {
        // Changes the interceptor used by all later requests of this class.
        LoginServiceImpl.serviceInterceptor = serviceInterceptor;
    }

}
