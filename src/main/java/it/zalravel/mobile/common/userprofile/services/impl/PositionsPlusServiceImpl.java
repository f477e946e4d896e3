/*
 * Client for three POST endpoints under the root path's /user section that list, select and
 * deselect "plus" positions. getInstance hands out one shared instance and points it at the
 * caller's Context. Each request method wraps its input in a GlobalInput and passes it through
 * CommonUtils.setSecuritySmash. It then builds a ServiceResponseHandler that routes success, error
 * and cancellation to the caller's callback, and submits a ServiceTask to ThreadPoolService, so
 * the method returns before the call finishes. The interceptor is static: it is looked up by name
 * on first construction, can be replaced through setServiceInterceptor, and each task gets
 * whichever one is current when it is built.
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
import it.zalravel.mobile.common.userprofile.services.PositionsPlusService;
import it.zalravel.mobile.common.userprofile.services.PositionsService;
import it.zalravel.mobile.common.userprofile.services.callbacks.DeselectPositionPlusCallback;
import it.zalravel.mobile.common.userprofile.services.callbacks.GetPositionsPlusCallback;
import it.zalravel.mobile.common.userprofile.services.callbacks.SelectPositionPlusCallback;
import it.zalravel.mobile.common.userprofile.services.input.DeselectPositionInput;
import it.zalravel.mobile.common.userprofile.services.input.GetPositionsPlusInput;
import it.zalravel.mobile.common.userprofile.services.input.SelectPositionInput;
import it.zalravel.mobile.common.userprofile.services.output.GetPositionsPlusOutput;
import it.zalravel.mobile.common.utils.CommonUtils;

import org.springframework.http.HttpMethod;

public class PositionsPlusServiceImpl extends AbstractServiceImpl implements PositionsPlusService {

    /**
     * Computed once during class initialization from getRootPath(), so the three URLs keep the
     * root path in effect at that moment even if getRootPath() would return something else later.
     */
    public static final String GET_POSITIONS_PLUS_URL = getRootPath() + "/user/getPositionsPlus";

    public static final String SELECT_POSITIONS_PLUS_URL = getRootPath() + "/user/selectPositionPlus";

    public static final String DESELECT_POSITIONS_PLUS_URL = getRootPath() + "/user/deselectPositionPlus";


    /**
     * The one shared instance, created lazily by getInstance and never replaced afterwards.
     */
    private static PositionsPlusServiceImpl instance;

    /**
     * Static, so every request of this class shares it; a task receives the reference current at
     * its construction, and a later setServiceInterceptor leaves tasks already built unchanged.
     */
    private static ServiceInterceptor interceptor;

    private PositionsPlusServiceImpl() {
        // Only the first construction looks the interceptor up by name; interceptorName is
        // declared further down but is already initialized, because getInstance can only run this
        // constructor after class initialization has completed.
        if (interceptor==null) {
            interceptor = getServiceInterceptor(interceptorName);
        }
    }

    public static PositionsPlusServiceImpl getInstance(Context context){
        if(instance == null){
            instance = new PositionsPlusServiceImpl();
        }
        // Runs on every call, not only the first, so the shared instance uses the Context from the
        // most recent getInstance call, and each request reads that context when it is made.
        instance.setContext(context);
        return instance;
    }

    private static final String interceptorName = PositionsService.class.getName()+"_interceptor";

    @Override
    public void getPositionsPlus(GetPositionsPlusInput getPositionsInput, GetPositionsPlusCallback callback) {

        GlobalInput<GetPositionsPlusInput> globalInput = new GlobalInput<>();
        globalInput.setData(getPositionsInput);
        // Applied after the data is set and before the task is built, so it acts on the same
        // wrapper object that the task sends as the request body.
        CommonUtils.setSecuritySmash(context, globalInput);

        ServiceResponseHandler handler =
                new ServiceResponseHandler() {

                    @Override
                    public void onPostExecute(Object result) {
                        // The task is created with GetPositionsPlusOutput.class as its response
                        // type, which is what makes this cast line up; a null result passes the
                        // cast and reaches the callback as null.
                        handleSuccess((GetPositionsPlusOutput) result);
                    }

                    @Override
                    public void onPostExecute(ErrorBean errorBean) {
                        callback.onGetPositionsPlusFailed(errorBean);
                    }

                    public void handleSuccess(GetPositionsPlusOutput getPositionsOutput) {
                        callback.onGetPositionsPlusSuccess(getPositionsOutput);
                    }

                    @Override
                    public void onCancelled() {
                        // Cancellation is turned into an ordinary failure carrying an ErrorBean
                        // with message "Cancelled", so callers only need the success and failure
                        // methods.
                        ErrorBean errorBean = new ErrorBean();
                        errorBean.setErrorMessage("Cancelled");
                        callback.onGetPositionsPlusFailed(errorBean);
                    }
                };

        ServiceTask<GlobalInput<GetPositionsPlusInput>, GetPositionsPlusOutput> task =
                new ServiceTask<>(context, HttpMethod.POST, GET_POSITIONS_PLUS_URL, getHeaderParameters(), globalInput,
                        GetPositionsPlusOutput.class, handler, 2, interceptor);

        // Asynchronous: the method returns right away and the callback is reached only later,
        // through the handler.
        ThreadPoolService.submit(task);
    }

    @Override
    public void selectPositionPlus(SelectPositionInput selectPositionsInput, SelectPositionPlusCallback callback) {

        GlobalInput<SelectPositionInput> globalInput = new GlobalInput<>();
        globalInput.setData(selectPositionsInput);
        CommonUtils.setSecuritySmash(context, globalInput);

        ServiceResponseHandler handler =
                new ServiceResponseHandler() {

                    @Override
                    public void onPostExecute(Object result) {
                        // Void has no instances, so the result can only be null; success is
                        // signalled by the call itself and onSelectPositionPlusSuccess receives no
                        // data.
                        handleSuccess((Void) result);
                    }

                    @Override
                    public void onPostExecute(ErrorBean errorBean) {
                        callback.onSelectPositionPlusFailed(errorBean);
                    }

                    public void handleSuccess(Void voidObj) {
                        callback.onSelectPositionPlusSuccess();
                    }

                    @Override
                    public void onCancelled() {
                        ErrorBean errorBean = new ErrorBean();
                        errorBean.setErrorMessage("Cancelled");
                        callback.onSelectPositionPlusFailed(errorBean);
                    }
                };

        // Void.class as response type means no response body is mapped into an object for this
        // endpoint.
        ServiceTask<GlobalInput<SelectPositionInput>, Void> task =
                new ServiceTask<>(context, HttpMethod.POST, SELECT_POSITIONS_PLUS_URL, getHeaderParameters(), globalInput,
                        Void.class, handler, 2, interceptor);

        ThreadPoolService.submit(task);

    }

    @Override
    public void deselectPositionPlus(DeselectPositionInput deselectPositionInput, DeselectPositionPlusCallback callback) {

        GlobalInput<DeselectPositionInput> globalInput = new GlobalInput<>();
        globalInput.setData(deselectPositionInput);
        CommonUtils.setSecuritySmash(context, globalInput);


        ServiceResponseHandler handler =
                new ServiceResponseHandler() {

                    @Override
                    public void onPostExecute(Object result) {
                        // Same pattern as selection: the null Void result is dropped and only the
                        // no-argument success callback fires.
                        handleSuccess((Void) result);
                    }

                    @Override
                    public void onPostExecute(ErrorBean errorBean) {
                        callback.onDeselectPositionPlusFailed(errorBean);
                    }

                    public void handleSuccess(Void voidObj) {
                        callback.onDeselectPositionPlusSuccess();
                    }

                    @Override
                    public void onCancelled() {
                        ErrorBean errorBean = new ErrorBean();
                        errorBean.setErrorMessage("Cancelled");
                        callback.onDeselectPositionPlusFailed(errorBean);
                    }
                };

        ServiceTask<GlobalInput<DeselectPositionInput>, Void> task =
                new ServiceTask<>(context, HttpMethod.POST, DESELECT_POSITIONS_PLUS_URL, getHeaderParameters(), globalInput,
                        Void.class, handler, 2, interceptor);

        ThreadPoolService.submit(task);
    }

    @Override
    public void setServiceInterceptor(ServiceInterceptor newInterceptor) {
        // Replaces the interceptor for all later requests of this class, whoever obtained the
        // instance, because the field is static.
        interceptor = newInterceptor;
    }

}
