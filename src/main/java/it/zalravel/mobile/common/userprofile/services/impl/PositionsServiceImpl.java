/*
 * Client for two POST endpoints under the root path's /user section, one returning positions and
 * one selecting a position. getInstance returns a single shared instance and refreshes its
 * Context. Each request wraps its input in a GlobalInput, passes it through
 * CommonUtils.setSecuritySmash, and submits a ServiceTask with a handler that relays success,
 * error or cancellation to the caller's callback. The static interceptor is looked up on first
 * construction and can be swapped with setServiceInterceptor.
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
import it.zalravel.mobile.common.userprofile.services.PositionsService;
import it.zalravel.mobile.common.userprofile.services.callbacks.GetPositionsCallback;
import it.zalravel.mobile.common.userprofile.services.callbacks.SelectPositionCallback;
import it.zalravel.mobile.common.userprofile.services.input.GetPositionsEnrollInput;
import it.zalravel.mobile.common.userprofile.services.input.SelectPositionInput;
import it.zalravel.mobile.common.userprofile.services.output.GetPositionsEnrollOutput;
import it.zalravel.mobile.common.utils.CommonUtils;

import org.springframework.http.HttpMethod;

public class PositionsServiceImpl extends AbstractServiceImpl implements PositionsService {

    /**
     * Both URLs are fixed when the class is initialized, from whatever getRootPath() returns at
     * that time.
     */
    public static final String GET_POSITIONS_URL = getRootPath() + "/user/getPositions";

    public static final String SELECT_POSITIONS_URL = getRootPath() + "/user/selectPosition";

    private static PositionsServiceImpl instance;

    /**
     * Shared by all requests of this class; tasks keep the reference they were constructed with.
     */
    private static ServiceInterceptor interceptor;

    private PositionsServiceImpl() {
        // Looks up the interceptor only while none is set; interceptorName, declared below, is
        // already initialized because the constructor only runs via getInstance after class
        // initialization.
        if (interceptor==null) {
            interceptor = getServiceInterceptor(interceptorName);
        }
    }

    public static PositionsServiceImpl getInstance(Context context){
        if(instance == null){
            instance = new PositionsServiceImpl();
        }
        // Called on every getInstance, so the latest caller's Context replaces the previous one on
        // the shared instance.
        instance.setContext(context);
        return instance;
    }

    private static final String interceptorName = PositionsService.class.getName()+"_interceptor";

    @Override
    public void getPositions(GetPositionsEnrollInput getPositionsInput, GetPositionsCallback callback) {

        GlobalInput<GetPositionsEnrollInput> globalInput = new GlobalInput<>();
        globalInput.setData(getPositionsInput);
        // Called once the data is in the wrapper and before the task exists, so it acts on the
        // object that becomes the request body.
        CommonUtils.setSecuritySmash(context, globalInput);

        ServiceResponseHandler handler =
                new ServiceResponseHandler() {

                    @Override
                    public void onPostExecute(Object result) {
                        // Matches the GetPositionsEnrollOutput.class response type given to the
                        // task; a null result is forwarded unchanged to onGetPositionsSuccess.
                        handleSuccess((GetPositionsEnrollOutput) result);
                    }

                    @Override
                    public void onPostExecute(ErrorBean errorBean) {
                        callback.onGetPositionsFailed(errorBean);
                    }

                    public void handleSuccess(GetPositionsEnrollOutput getPositionsOutput) {
                        callback.onGetPositionsSuccess(getPositionsOutput);
                    }

                    @Override
                    public void onCancelled() {
                        // A cancelled task is reported as a failure whose ErrorBean message is
                        // "Cancelled", not through a separate callback.
                        ErrorBean errorBean = new ErrorBean();
                        errorBean.setErrorMessage("Cancelled");
                        callback.onGetPositionsFailed(errorBean);
                    }
                };

        ServiceTask<GlobalInput<GetPositionsEnrollInput>, GetPositionsEnrollOutput> task =
                new ServiceTask<>(context, HttpMethod.POST, GET_POSITIONS_URL, getHeaderParameters(), globalInput,
                        GetPositionsEnrollOutput.class, handler, 2, interceptor);

        // Returns immediately; the callback is invoked later, from the handler.
        ThreadPoolService.submit(task);
    }

    @Override
    public void selectPositions(SelectPositionInput selectPositionsInput, SelectPositionCallback callback) {

        GlobalInput<SelectPositionInput> globalInput = new GlobalInput<>();
        globalInput.setData(selectPositionsInput);
        CommonUtils.setSecuritySmash(context, globalInput);

        ServiceResponseHandler handler =
                new ServiceResponseHandler() {

                    @Override
                    public void onPostExecute(Object result) {
                        // The Void cast can only yield null, so success carries no data to
                        // onSelectPositionsSuccess.
                        handleSuccess((Void) result);
                    }

                    @Override
                    public void onPostExecute(ErrorBean errorBean) {
                        callback.onSelectPositionsFailed(errorBean);
                    }

                    public void handleSuccess(Void voidObj) {
                        callback.onSelectPositionsSuccess();
                    }

                    @Override
                    public void onCancelled() {
                        ErrorBean errorBean = new ErrorBean();
                        errorBean.setErrorMessage("Cancelled");
                        callback.onSelectPositionsFailed(errorBean);
                    }
                };

        // Void.class tells the task no response object is expected for the selection.
        ServiceTask<GlobalInput<SelectPositionInput>, Void> task =
                new ServiceTask<>(context, HttpMethod.POST, SELECT_POSITIONS_URL, getHeaderParameters(), globalInput,
                        Void.class, handler, 2, interceptor);

        ThreadPoolService.submit(task);

    }

    @Override
    public void setServiceInterceptor(ServiceInterceptor newInterceptor) {
        // Affects every later request from this class since the field is static; tasks already
        // submitted keep their interceptor.
        interceptor = newInterceptor;
    }

}
