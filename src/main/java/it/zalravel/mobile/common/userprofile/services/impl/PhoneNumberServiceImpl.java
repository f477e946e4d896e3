/*
 * Asks the server to change the user's phone number with a POST made on a background task, and
 * reports success or an ErrorBean to ModifyPhoneNumberCallback. getInstance returns one shared
 * instance and sets the caller's Context on it each time. modifyPhoneNumber reads the header
 * parameters, wraps the input in a GlobalInput, runs it through CommonUtils.setSecuritySmash and
 * submits a ServiceTask that reads the reply as a String.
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
import it.zalravel.mobile.common.userprofile.services.PhoneNumberService;
import it.zalravel.mobile.common.userprofile.services.callbacks.ModifyPhoneNumberCallback;
import it.zalravel.mobile.common.userprofile.services.input.ModifyPhoneNumberInput;
import it.zalravel.mobile.common.utils.CommonUtils;

import java.util.Map;

import org.springframework.http.HttpMethod;

/**
 * This class is responsible to change the phone number associated to the user
 */
public class PhoneNumberServiceImpl extends AbstractServiceImpl implements PhoneNumberService {

    public static final String MODIFY_PHONE_NUMBER_URL  = getRootPath() + "/user/changephone";
    /**
     * Static and shared across all requests from this class. The constructor fills it while null,
     * and setServiceInterceptor replaces it.
     */
    private static ServiceInterceptor interceptor;
    private static PhoneNumberServiceImpl instance;
    private static final String interceptorKey = PhoneNumberService.class.getName() + "_interceptor";

    private PhoneNumberServiceImpl() {
        if(interceptor == null){
            interceptor = getServiceInterceptor(interceptorKey);
        }
    }

    /**
     * Creates the instance once and then only swaps its context, so the latest caller's Context is
     * the one the next request uses.
     */
    public static PhoneNumberServiceImpl getInstance(Context context) {
        if (instance == null) {
            instance = new PhoneNumberServiceImpl();
        }
        instance.setContext(context);

        return instance;
    }

    @Override
    public void modifyPhoneNumber(final ModifyPhoneNumberInput data, final ModifyPhoneNumberCallback callback) {
        // Held in a raw Map and passed to the task unchanged, in the same argument position where
        // the other services call getHeaderParameters inline.
        Map headerParameters = getHeaderParameters();

        GlobalInput<ModifyPhoneNumberInput> globalInput = new GlobalInput<>();
        globalInput.setData(data);

        CommonUtils.setSecuritySmash(context, globalInput);

        ServiceResponseHandler responseHandler = new ServiceResponseHandler() {
            public void onSuccess(String result) {
                callback.onModifyPhoneNumberSuccess();
            }

            @Override
            public void onPostExecute(Object result) {
                // The String reply is cast and discarded, because the success callback takes no
                // arguments.
                onSuccess((String) result);
            }

            @Override
            public void onPostExecute(ErrorBean errorBean){
                callback.onModifyPhoneNumberError(errorBean);
            }

            @Override
            public void onCancelled(){

            }
        };
        ThreadPoolService.submit(new ServiceTask<>(context, HttpMethod.POST, MODIFY_PHONE_NUMBER_URL, headerParameters, globalInput, String.class, responseHandler, 2, interceptor));
    }

    @Override
    public void setServiceInterceptor(ServiceInterceptor interceptor){
        // Assigns the static field, affecting every later modifyPhoneNumber call.
        this.interceptor = interceptor;
    }
}
