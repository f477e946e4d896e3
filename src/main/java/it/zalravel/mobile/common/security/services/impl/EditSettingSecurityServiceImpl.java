/*
 * Reads and updates security settings stored on the backend, through a single p2p/security URL
 * that takes a GET to read and a POST to write. Both methods build a response handler that
 * forwards success, ErrorBean errors and cancellation to the caller's listener, then submit a task
 * to ThreadPoolService and return at once. The same SecurityConfigurationInput type is what the
 * GET returns and what the POST sends, wrapped in a GlobalInput. The class uses one lazily created
 * shared instance and a static interceptor shared by its tasks.
 */
package it.zalravel.mobile.common.security.services.impl;

import android.content.Context;

import it.zalravel.mobile.common.security.services.EditSettingSecurityService;
import it.zalravel.mobile.common.security.services.callbacks.EditSettingSecurityCallback;
import it.zalravel.mobile.common.security.services.callbacks.EditSettingSecurityPostCallback;
import it.zalravel.mobile.common.security.services.input.SecurityConfigurationInput;
import it.zalravel.mobile.common.services.AbstractServiceImpl;
import it.zalravel.mobile.common.services.ServiceResponseHandler;
import it.zalravel.mobile.common.services.ServiceTask;
import it.zalravel.mobile.common.services.ThreadPoolService;
import it.zalravel.mobile.common.services.input.GlobalInput;
import it.zalravel.mobile.common.services.interceptor.ServiceInterceptor;
import it.zalravel.mobile.common.services.output.ErrorBean;
import it.zalravel.mobile.common.utils.CommonUtils;

import org.springframework.http.HttpMethod;

/**
 * Servizi riferiti alle impostazioni riferite alla sicurezza
 */
public class EditSettingSecurityServiceImpl extends AbstractServiceImpl implements EditSettingSecurityService {

    /**
     * Key used to look up this service's interceptor, built from the interface name.
     */
    private static final String interceptorKey = EditSettingSecurityService.class.getName() + "_interceptor";
    /**
     * URL dei servizi getEditSettingSecurity e setEditSettingSecurity
     */
    public static final String EDIT_SETTING_SECURITY = AbstractServiceImpl.getRootPath() + "/p2p/security";
    private static EditSettingSecurityServiceImpl instance;
    /**
     * Static, so the interceptor applies to every task from this class; a value set through
     * setServiceInterceptor before the first getInstance survives construction.
     */
    private static ServiceInterceptor serviceInterceptor;

    /**
     * Costruttore privato c'è un'immagine singleton di questa classe
     */
    private EditSettingSecurityServiceImpl() {
        // The registered interceptor is only looked up when none has been set yet, so an earlier
        // setServiceInterceptor call is kept.
        if (serviceInterceptor == null) {
            serviceInterceptor = getServiceInterceptor(interceptorKey);
        }
    }

    /**
     * Metodo deputato a restituire l'immagine singleton di questa classe
     */
    public static EditSettingSecurityServiceImpl getInstance(Context context) {
        if (instance == null) {
            instance = new EditSettingSecurityServiceImpl();
        }
        // Each call overwrites the context on the shared instance, so later requests use the most
        // recent caller's context.
        instance.setContext(context);
        return instance;
    }

    /**
     * Servizio getEditSettingSecurity
     *
     * @param listener
     */
    @Override
    public void getEditSettingSecurity(final EditSettingSecurityCallback listener) {

        // The settings read back from the server arrive as a SecurityConfigurationInput and are
        // passed unchanged to the success callback.
        ServiceResponseHandler<SecurityConfigurationInput> handler = new ServiceResponseHandler<SecurityConfigurationInput>() {

            @Override
            public void onPostExecute(SecurityConfigurationInput result) {
                handleGetSecurityResponse(result);
            }

            @Override
            public void onPostExecute(ErrorBean result) {
                listener.onEditSettingSecurityFailed(result);
            }

            // Cancellation is reported through the failure callback with the message "Cancelled".
            @Override
            public void onCancelled() {
                ErrorBean r = new ErrorBean();
                r.setErrorMessage("Cancelled");
                listener.onEditSettingSecurityFailed(r);
            }

            private void handleGetSecurityResponse(SecurityConfigurationInput result) {
                listener.onEditSettingSecuritySuccess(result);
            }

        };

        // GET has no request body, so this constructor takes no input object; only the header
        // parameters and the response type are given.
        ServiceTask<?, SecurityConfigurationInput> task = new ServiceTask<>(context, HttpMethod.GET, EDIT_SETTING_SECURITY, getHeaderParameters(), SecurityConfigurationInput.class, handler, 2, serviceInterceptor);
        ThreadPoolService.submit(task);
    }

    /**
     * Servizio setEditSettingSecurity
     *
     * @param input
     * @param listener
     */
    @Override
    public void setEditSettingSecurity(SecurityConfigurationInput input, final EditSettingSecurityPostCallback listener) {
        // The settings are wrapped in a GlobalInput as its data, and setSecuritySmash is applied
        // to the wrapper before sending.
        final GlobalInput<SecurityConfigurationInput> inputSetEditSettingSecurity = new GlobalInput<>();
        inputSetEditSettingSecurity.setData(input);
        CommonUtils.setSecuritySmash(context, inputSetEditSettingSecurity);

        ServiceResponseHandler<Void> handler = new ServiceResponseHandler<Void>() {

            @Override
            public void onPostExecute(Void result) {
                handleSetResponse(result);
            }

            @Override
            public void onPostExecute(ErrorBean result) {

                listener.onEditSettingSecurityPostFailed(result);
            }

            @Override
            public void onCancelled() {
                ErrorBean r = new ErrorBean();
                r.setErrorMessage("Cancelled");
                listener.onEditSettingSecurityPostFailed(r);
            }

            private void handleSetResponse(Void result) {
                listener.onEditSettingSecurityPostSuccess();
            }

        };

        // Same URL as the read, but sent as POST with the wrapped settings; the response is typed
        // Void, so success carries no data.
        ServiceTask<GlobalInput<SecurityConfigurationInput>, Void> task = new ServiceTask<>(context, HttpMethod.POST, EDIT_SETTING_SECURITY, getHeaderParameters(), inputSetEditSettingSecurity, Void.class, handler, 2, serviceInterceptor);
        ThreadPoolService.submit(task);
    }

    @Override
    public void setServiceInterceptor(ServiceInterceptor serviceInterceptor) {
        // Changes the interceptor used by every later request of this class.
        EditSettingSecurityServiceImpl.serviceInterceptor = serviceInterceptor;

    }

}
