/*
 * Fetches the menu function security settings used by the app with one GET request and hands the
 * parsed GetMenuFunctionSecurityOutput to a listener. getListPlaces builds a handler that sends
 * success to one callback and errors or cancellation to a failure callback, then submits the task
 * to ThreadPoolService and returns. Unlike the other services here, no header parameters are
 * passed. One lazily created instance and a static interceptor are shared.
 */
package it.zalravel.mobile.common.security.services.impl;

import android.content.Context;

import it.zalravel.mobile.common.security.services.MenuFunctionSecurityService;
import it.zalravel.mobile.common.security.services.callbacks.MenuFunctionSecurityCallback;
import it.zalravel.mobile.common.security.services.output.GetMenuFunctionSecurityOutput;
import it.zalravel.mobile.common.services.AbstractServiceImpl;
import it.zalravel.mobile.common.services.ServiceResponseHandler;
import it.zalravel.mobile.common.services.ServiceTask;
import it.zalravel.mobile.common.services.ThreadPoolService;
import it.zalravel.mobile.common.services.interceptor.ServiceInterceptor;
import it.zalravel.mobile.common.services.output.ErrorBean;

import java.util.Map;

import org.springframework.http.HttpMethod;

/**
 * Servizi riferiti alle impostazioni di sicurezza dei servizi Menù utilizzate dalla Mobile App
 */
public class MenuFunctionSecurityServiceImpl extends AbstractServiceImpl implements MenuFunctionSecurityService {

    /**
     * URL del servizio getListPlaces
     */
    public static final String GET_LIST_PLACES_URL = AbstractServiceImpl.getRootPath() + "/p2p/menuFunctionSecurity";
    /**
     * Key used to look up this service's interceptor, from the interface name.
     */
    private static final String interceptorKey = MenuFunctionSecurityService.class.getName() + "_interceptor";
    private static MenuFunctionSecurityServiceImpl instance;
    private static ServiceInterceptor serviceInterceptor;

    /**
     * Costruttore privato c'è un'immagine singleton di questa classe
     */
    private MenuFunctionSecurityServiceImpl() {
        // The registered interceptor is fetched only if none was set earlier through
        // setServiceInterceptor.
        if (serviceInterceptor == null) {
            serviceInterceptor = getServiceInterceptor(interceptorKey);
        }
    }

    /**
     * Metodo deputato a restituire l'immagine singleton di questa classe
     */
    public static MenuFunctionSecurityServiceImpl getInstance(Context context) {
        if (instance == null) {
            instance = new MenuFunctionSecurityServiceImpl();
        }
        // Overwrites the context on each call, so the latest caller's context is used.
        instance.setContext(context);
        return instance;
    }

    /**
     * Servizio getListPlaces
     *
     * @param listener
     */
    @Override
    public void getListPlaces(final MenuFunctionSecurityCallback listener) {

        // Forwards the parsed output to onMenuFunctionSecuritySuccess and an ErrorBean to
        // onMenuFunctionSecurityFailed.
        ServiceResponseHandler<GetMenuFunctionSecurityOutput> handler = new ServiceResponseHandler<GetMenuFunctionSecurityOutput>() {

            @Override
            public void onPostExecute(GetMenuFunctionSecurityOutput result) {
                handleListPlacesResponse(result);
            }

            @Override
            public void onPostExecute(ErrorBean result) {

                listener.onMenuFunctionSecurityFailed(result);
            }

            // A cancelled request reaches the failure callback with the message "Cancelled".
            @Override
            public void onCancelled() {
                ErrorBean r = new ErrorBean();
                r.setErrorMessage("Cancelled");
                listener.onMenuFunctionSecurityFailed(r);
            }

            private void handleListPlacesResponse(GetMenuFunctionSecurityOutput result) {
                listener.onMenuFunctionSecuritySuccess(result);
            }

        };
        // A null header map is passed instead of getHeaderParameters(); the cast gives the null a
        // static type so the compiler can pick the constructor. No request body is sent with the
        // GET.
        ServiceTask<?, GetMenuFunctionSecurityOutput> task = new ServiceTask<>(context, HttpMethod.GET, GET_LIST_PLACES_URL, (Map<String, String>) null, GetMenuFunctionSecurityOutput.class, handler, 2, serviceInterceptor);
        ThreadPoolService.submit(task);
    }

    @Override
    public void setServiceInterceptor(ServiceInterceptor serviceInterceptor) {
        // Replaces the interceptor for every later request of this class.
        MenuFunctionSecurityServiceImpl.serviceInterceptor = serviceInterceptor;
    }

}
