/*
 * Sends the three steps of a Diffie-Hellman exchange to the backend, as POST requests to the
 * dh/start, dh/complete and dh/delete paths under the root path, and reports each outcome to a
 * caller-supplied listener. Each public method builds a request body and a response handler, wraps
 * them in a task and submits it to ThreadPoolService, so it returns before the call ends. The
 * handler turns a successful result, an ErrorBean or a cancellation into the matching listener
 * callback. A single shared instance and a static interceptor are used by every task built here.
 */
package it.zalravel.mobile.common.security.services.impl;

import android.content.Context;

import it.zalravel.mobile.common.security.services.DiffieHellmanService;
import it.zalravel.mobile.common.security.services.callbacks.DiffieHellmanComplete;
import it.zalravel.mobile.common.security.services.callbacks.DiffieHellmanDelete;
import it.zalravel.mobile.common.security.services.callbacks.DiffieHellmanStart;
import it.zalravel.mobile.common.security.services.input.DHInput;
import it.zalravel.mobile.common.security.services.output.DHOutput;
import it.zalravel.mobile.common.services.AbstractServiceImpl;
import it.zalravel.mobile.common.services.GenericServiceTask;
import it.zalravel.mobile.common.services.ServiceResponseHandler;
import it.zalravel.mobile.common.services.ServiceTask;
import it.zalravel.mobile.common.services.ThreadPoolService;
import it.zalravel.mobile.common.services.input.GlobalInput;
import it.zalravel.mobile.common.services.interceptor.ServiceInterceptor;
import it.zalravel.mobile.common.services.output.ErrorBean;
import it.zalravel.mobile.common.utils.CommonUtils;

import org.springframework.http.HttpMethod;

public class DiffieHellmanServiceImpl extends AbstractServiceImpl implements DiffieHellmanService {

    /**
     * URL del servizio dhStart
     */
    public static final String DH_START_URL = AbstractServiceImpl.getRootPath() + "/dh/start";
    /**
     * URL del servizio dhComplete
     */
    public static final String DH_COMPLETE_URL = AbstractServiceImpl.getRootPath() + "/dh/complete";
    /**
     * URL del servizio dhDelete
     */
    public static final String DH_DELETE_URL = AbstractServiceImpl.getRootPath() + "/dh/delete";
    /**
     * Shared instance created lazily by getInstance; it is built once and then reused.
     */
    private static DiffieHellmanServiceImpl instance;
    /**
     * Static, so the interceptor is shared by every task this class submits; it is read each time
     * a task is built, so a later change affects only requests made after it.
     */
    private static ServiceInterceptor serviceInterceptor;
    /**
     * Key passed to getServiceInterceptor to look up the interceptor for this service, derived
     * from the interface name rather than this implementation class.
     */
    private static final String interceptorKey = DiffieHellmanService.class.getName() + "_interceptor";

    /**
     * Costruttore privato c'è un'immagine singleton di questa classe
     */
    private DiffieHellmanServiceImpl() {
        // Only fetch the registered interceptor when none is set yet, so one given earlier through
        // setServiceInterceptor is not overwritten when the instance is first built.
        if (serviceInterceptor == null) {
            serviceInterceptor = getServiceInterceptor(interceptorKey);
        }
    }

    /**
     * Metodo deputato a restituire l'immagine singleton di questa classe
     */
    public static DiffieHellmanServiceImpl getInstance(Context context) {
        if (instance == null) {
            instance = new DiffieHellmanServiceImpl();
        }
        // The context is replaced on every call, so the shared instance always uses the context of
        // the most recent caller for later requests.
        instance.setContext(context);
        return instance;
    }

    /**
     * Servizio dhStart
     *
     * @param listener
     */
    @Override
    public void dhStart(final DiffieHellmanStart listener) {
        // The body carries no data; only the fields set by setSecuritySmash are filled in before
        // it is sent.
        GlobalInput<Object> input = new GlobalInput<>();
        CommonUtils.setSecuritySmash(context, input);

        // Maps the three task outcomes onto the listener: a parsed DHOutput goes to the success
        // callback, an ErrorBean to the error callback.
        ServiceResponseHandler<DHOutput> handler = new ServiceResponseHandler<DHOutput>() {

            @Override
            public void onPostExecute(DHOutput result) {
                handleStartResponse(result);
            }

            private void handleStartResponse(DHOutput result) {
                listener.onDiffieHellmanStartSuccess(result);
            }

            @Override
            public void onPostExecute(ErrorBean result) {
                listener.onDiffieHellmanStartError(result);
            }

            // A cancelled task is reported as an error with the message "Cancelled", so the
            // listener needs no separate cancel path.
            @Override
            public void onCancelled() {
                ErrorBean r = new ErrorBean();
                r.setErrorMessage("Cancelled");
                listener.onDiffieHellmanStartError(r);
            }
        };

        // The response body is parsed as DHOutput and handed to the handler; submitting the task
        // hands it to the thread pool.
        ServiceTask<GlobalInput<Object>, DHOutput> task = new ServiceTask<>(context, HttpMethod.POST, DH_START_URL, getHeaderParameters(), input, DHOutput.class, handler, 2, serviceInterceptor);
        ThreadPoolService.submit(task);
    }

    @Override
    public void dhDelete(final DiffieHellmanDelete listener) {
        // Same empty body as dhStart; the success callback takes no argument because the response
        // is parsed as Void.
        GlobalInput<Object> input = new GlobalInput<>();
        CommonUtils.setSecuritySmash(context, input);

        ServiceResponseHandler<Void> handler = new ServiceResponseHandler<Void>() {

            @Override
            public void onPostExecute(Void result) {
                handleDeleteResponse(result);
            }

            private void handleDeleteResponse(Void result) {
                listener.onDiffieHellmanDeleteSuccess();
            }

            @Override
            public void onPostExecute(ErrorBean result) {
                listener.onDiffieHellmanDeleteError(result);
            }

            @Override
            public void onCancelled() {
                ErrorBean r = new ErrorBean();
                r.setErrorMessage("Cancelled");
                listener.onDiffieHellmanDeleteError(r);
            }
        };

        ServiceTask<GlobalInput<Object>, Void> task = new ServiceTask<>(context, HttpMethod.POST, DH_DELETE_URL, getHeaderParameters(), input, Void.class, handler, 2, serviceInterceptor);
        ThreadPoolService.submit(task);
    }

    /**
     * Servizio dhComplete
     *
     * @param input
     * @param listener
     */
    @Override
    public void dhComplete(DHInput input, final DiffieHellmanComplete listener) {
        // The success callback receives nothing, since the response is typed Void; errors and
        // cancellation go to the error callback.
        ServiceResponseHandler<Void> handler = new ServiceResponseHandler<Void>() {

            @Override
            public void onPostExecute(Void result) {
                handleCompleteResponse(result);
            }

            private void handleCompleteResponse(Void result) {
                listener.onDiffieHellmanCompleteSuccess();
            }

            @Override
            public void onPostExecute(ErrorBean result) {
                listener.onDiffieHellmanCompleteError(result);
            }

            @Override
            public void onCancelled() {
                ErrorBean r = new ErrorBean();
                r.setErrorMessage("Cancelled");
                listener.onDiffieHellmanCompleteError(r);
            }
        };

        // Unlike start and delete, the caller's DHInput is sent as the body directly, with no
        // GlobalInput wrapper and no setSecuritySmash call, through GenericServiceTask instead of
        // ServiceTask.
        GenericServiceTask<DHInput, Void> task = new GenericServiceTask<>(context, HttpMethod.POST, DH_COMPLETE_URL, getHeaderParameters(), input, Void.class, handler, 2, serviceInterceptor);
        ThreadPoolService.submit(task);
    }

    @Override
    public void setServiceInterceptor(ServiceInterceptor serviceInterceptor) {
        // Replaces the static interceptor for every later request of this class, whichever
        // instance it is called on.
        DiffieHellmanServiceImpl.serviceInterceptor = serviceInterceptor;
    }

}
