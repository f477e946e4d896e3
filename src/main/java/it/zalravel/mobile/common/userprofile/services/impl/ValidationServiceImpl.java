/*
 * Client for a single POST endpoint that checks a tax code under the root path's /user section.
 * getInstance returns one shared instance with its Context refreshed. checkTaxCode wraps the input
 * in a GlobalInput, passes it through CommonUtils.setSecuritySmash, and submits a ServiceTask
 * whose handler reports success, error or cancellation to the callback. The static interceptor is
 * looked up on first construction and replaceable through setServiceInterceptor.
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
import it.zalravel.mobile.common.userprofile.services.ValidationService;
import it.zalravel.mobile.common.userprofile.services.callbacks.CheckTaxCodeCallback;
import it.zalravel.mobile.common.userprofile.services.input.CheckTaxCodeInput;
import it.zalravel.mobile.common.utils.CommonUtils;

import org.springframework.http.HttpMethod;

public class ValidationServiceImpl extends AbstractServiceImpl implements ValidationService {

    private static ValidationServiceImpl instance;

    private static ServiceInterceptor interceptor;

    private ValidationServiceImpl() {
        // Looked up only on first construction; interceptorName below is initialized by then,
        // because getInstance runs after class initialization.
        if (interceptor == null) {
            interceptor = getServiceInterceptor(interceptorName);
        }
    }

    public static ValidationServiceImpl getInstance(Context context){
        if(instance == null){
            instance = new ValidationServiceImpl();
        }
        // Every call overwrites the shared instance's Context with the one passed in.
        instance.setContext(context);
        return instance;
    }

    /**
     * Must stay above CHECK_TAX_CODE_FINAL_URL: a static field may not be read by simple name
     * before its declaration, and initialization runs top to bottom, giving the full URL root +
     * "/user/checkTaxCode".
     */
    private static final String userPath = getRootPath()+"/user";

    public static final String CHECK_TAX_CODE_FINAL_URL = userPath+"/checkTaxCode";

    private static final String interceptorName = ValidationService.class.getName()+"_interceptor";

    @Override
    public void checkTaxCode(CheckTaxCodeInput checkTaxCodeInput, CheckTaxCodeCallback callback ) {

        GlobalInput<CheckTaxCodeInput> globalInput = new GlobalInput<>();
        globalInput.setData(checkTaxCodeInput);
        CommonUtils.setSecuritySmash(context, globalInput);
        ServiceResponseHandler handler = new ServiceResponseHandler() {

            @Override
            public void onPostExecute(Object result) {
                // The Void cast yields null, so a successful check reaches the callback with no
                // data; the outcome is carried only by which callback runs.
                handleSuccess((Void) result);
            }

            public void handleSuccess(Void voidObj) {
                callback.onCheckTaxCodeSuccess();
            }
            @Override
            public void onPostExecute(ErrorBean errorBean) {
                callback.onCheckTaxCodeError(errorBean);
            }

            @Override
            public void onCancelled() {
                // Cancellation is reported through onCheckTaxCodeError with an ErrorBean whose
                // message is "Cancelled".
                ErrorBean errorBean = new ErrorBean();
                errorBean.setErrorMessage("Cancelled");
                callback.onCheckTaxCodeError(errorBean);
            }
        };

        ServiceTask<GlobalInput<CheckTaxCodeInput>, Void> task =
                new ServiceTask<>(context, HttpMethod.POST, CHECK_TAX_CODE_FINAL_URL, getHeaderParameters(), globalInput,
                        Void.class, handler, 2, interceptor);

        // The method returns at once; the callback fires later, from the handler.
        ThreadPoolService.submit(task);
    }

    @Override
    public void setServiceInterceptor(ServiceInterceptor newInterceptor) {
        // Static field, so the change applies to all later checks; tasks already built keep their
        // interceptor.
        interceptor = newInterceptor;
    }

}
