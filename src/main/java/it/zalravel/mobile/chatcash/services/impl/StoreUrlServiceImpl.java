/*
 * Fetches a URL string from the public storeurl endpoint with a GET that has no body, and hands
 * the text to a StoreUrlCallback. The response is read as a plain String, so the callback gets it
 * with no parsing. Errors and cancellation both reach onStoreUrlFailed.
 */
package it.zalravel.mobile.chatcash.services.impl;

import android.content.Context;

import it.zalravel.mobile.chatcash.services.StoreUrlService;
import it.zalravel.mobile.chatcash.services.callbacks.StoreUrlCallback;
import it.zalravel.mobile.common.services.AbstractServiceImpl;
import it.zalravel.mobile.common.services.ServiceResponseHandler;
import it.zalravel.mobile.common.services.ServiceTask;
import it.zalravel.mobile.common.services.ThreadPoolService;
import it.zalravel.mobile.common.services.interceptor.ServiceInterceptor;
import it.zalravel.mobile.common.services.output.ErrorBean;

import org.springframework.http.HttpMethod;

public class StoreUrlServiceImpl extends AbstractServiceImpl implements StoreUrlService {

    private static final String interceptorKey = StoreUrlService.class.getName() + "_interceptor";

    public static final String GET_URL_URL = getRootPath() + "/public/storeurl";

    private static StoreUrlServiceImpl instance = null;

    /**
     * Static and shared. It is looked up by key only while null, so a value from
     * setServiceInterceptor survives.
     */
    private static ServiceInterceptor interceptor = null;

    private StoreUrlServiceImpl() {
        if (interceptor == null)
            interceptor = getServiceInterceptor(interceptorKey);
    }

    public static StoreUrlServiceImpl getInstance(Context applicationContext) {

        if (instance == null) {
            instance = new StoreUrlServiceImpl();
        }
        // Set on every call, so the newest context is used.
        instance.setContext(applicationContext);
        return instance;
    }

    @Override
    public void getUrl(final StoreUrlCallback callback) {
        ServiceResponseHandler<String> resHandler = new ServiceResponseHandler<String>() {

            @Override
            public void onPostExecute(String response) {
                handleStoreUrlSuccess(response);
            }

            @Override
            public void onPostExecute(ErrorBean error) {
                callback.onStoreUrlFailed(error);
            }

            public void handleStoreUrlSuccess(String output) {
                callback.onStoreUrlSuccess(output);
            }

            @Override
            public void onCancelled() {
                // A cancelled task becomes an ErrorBean with message "Cancelled", sent to
                // onStoreUrlFailed.
                ErrorBean eb = new ErrorBean();
                eb.setErrorMessage("Cancelled");
                callback.onStoreUrlFailed(eb);
            }
        };

        ServiceTask task = new ServiceTask(context, HttpMethod.GET, GET_URL_URL, getHeaderParameters(), String.class,
                resHandler, 2, interceptor);
        ThreadPoolService.submit(task);
    }

    @Override
    public void setServiceInterceptor(ServiceInterceptor interceptor) {
        // Assigns the static field, which affects later tasks of this class.
        this.interceptor = interceptor;
    }

}
