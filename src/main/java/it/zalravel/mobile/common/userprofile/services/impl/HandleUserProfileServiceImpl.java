/*
 * Reads and updates user profile data on the server through background ServiceTasks, and reports
 * each outcome to a callback. One shared instance from getInstance takes the caller's Context on
 * every call, and all three request methods use that Context to build their bodies and tasks. The
 * single profile lookup is a GET with an optional phone number and image hash in the query string.
 * The list lookup is a POST of a GlobalInput. The profile update is a POST to the same profile
 * URL, and its GlobalInput carries a SecurityObject holding an encrypted passcode. Every task
 * carries the static interceptor.
 */
package it.zalravel.mobile.common.userprofile.services.impl;

import android.content.Context;

import it.zalravel.mobile.common.services.AbstractServiceImpl;
import it.zalravel.mobile.common.services.ServiceResponseHandler;
import it.zalravel.mobile.common.services.ServiceTask;
import it.zalravel.mobile.common.services.ThreadPoolService;
import it.zalravel.mobile.common.services.input.GlobalInput;
import it.zalravel.mobile.common.services.input.SecurityObject;
import it.zalravel.mobile.common.services.interceptor.ServiceInterceptor;
import it.zalravel.mobile.common.services.output.ErrorBean;
import it.zalravel.mobile.common.userprofile.services.HandleUserProfileService;
import it.zalravel.mobile.common.userprofile.services.callbacks.GetUserProfileCallback;
import it.zalravel.mobile.common.userprofile.services.callbacks.GetUserProfileListCallback;
import it.zalravel.mobile.common.userprofile.services.callbacks.SendUserProfileCallback;
import it.zalravel.mobile.common.userprofile.services.input.GetUserInfoListInput;
import it.zalravel.mobile.common.userprofile.services.input.SendUserProfileInput;
import it.zalravel.mobile.common.userprofile.services.output.GetUserInfoListOutput;
import it.zalravel.mobile.common.userprofile.services.output.UserInfo;
import it.zalravel.mobile.common.utils.CommonUtils;

import org.springframework.http.HttpMethod;

/**
 * This class manage the service responsible to gather info about user profile
 */
public class HandleUserProfileServiceImpl extends AbstractServiceImpl implements HandleUserProfileService {

    public static final String USER_PROFILE_URL = getRootPath() + "/user/info";
    public static final String GET_USER_PROFILE_LIST_URL = getRootPath() + "/user/getinfolist";
    private static HandleUserProfileServiceImpl instance;
    /**
     * Shared by all instances and tasks of this class. It is filled once by the constructor while
     * null and can be replaced by setServiceInterceptor.
     */
    private static ServiceInterceptor interceptor;
    private static final String interceptorKey = HandleUserProfileService.class.getName() + "_interceptor";

    private HandleUserProfileServiceImpl() {
        if(interceptor == null){
            interceptor = getServiceInterceptor(interceptorKey);
        }
    }

    /**
     * Creates the instance on first use and overwrites its context on each call, so later requests
     * read the most recent Context.
     */
    public static HandleUserProfileServiceImpl getInstance(Context context) {
        if (instance == null) {
            instance = new HandleUserProfileServiceImpl();
        }
        instance.setContext(context);
        return instance;
    }

    @Override
    public void getUserProfileList(final GetUserInfoListInput data, final GetUserProfileListCallback callback) {

        GlobalInput<GetUserInfoListInput> globalInput = new GlobalInput<>();
        globalInput.setData(data);

        CommonUtils.setSecuritySmash(context, globalInput);

        ServiceResponseHandler responseHandler = new ServiceResponseHandler() {
            public void onSuccess(GetUserInfoListOutput result) {
                callback.onGetUserProfileListSuccess(result);
            }

            @Override
            public void onPostExecute(Object result) {
                onSuccess((GetUserInfoListOutput) result);
            }

            @Override
            public void onPostExecute(ErrorBean errorBean) {
                callback.onGetUserProfileListFailed(errorBean);
            }

            @Override
            public void onCancelled() {
                ErrorBean errorBean = new ErrorBean();
                errorBean.setErrorMessage("Cancelled");
                callback.onGetUserProfileListFailed(errorBean);
            }
        };

        ThreadPoolService.submit(new ServiceTask<>(context, HttpMethod.POST, GET_USER_PROFILE_LIST_URL, super.getHeaderParameters(), globalInput, GetUserInfoListOutput.class, responseHandler, 3, interceptor));

    }

    @Override
    public void getUserProfile(String phoneNumber, String imgHash, final GetUserProfileCallback callback) {
        String url = USER_PROFILE_URL;

        if(phoneNumber != null){
            url += "?phoneNumber=" + phoneNumber;
        }

        // The hash is appended with an ampersand, or with a question mark when phoneNumber
        // is null and it is the first query parameter.
        if(imgHash != null){
            url += (phoneNumber != null ? "&" : "?") + "imageHash=" + imgHash;
        }

        // The handler captures this copy so the success callback learns which number was asked
        // for; it is null when no number was passed.
        final String finalPhoneNumber = phoneNumber;
        ServiceResponseHandler responseHandler = new ServiceResponseHandler() {
            public void onSuccess(UserInfo result) {
                callback.onGetUserProfileSuccess(result, finalPhoneNumber);
            }

            @Override
            public void onPostExecute(Object result) {
                onSuccess((UserInfo) result);
            }

            @Override
            public void onPostExecute(ErrorBean errorBean) {
                callback.onGetUserProfileFailed(errorBean);
            }

            @Override
            public void onCancelled() {
                ErrorBean errorBean = new ErrorBean();
                errorBean.setErrorMessage("Cancelled");
                callback.onGetUserProfileFailed(errorBean);
            }
        };

        ThreadPoolService.submit(new ServiceTask<>(context, HttpMethod.GET, url, super.getHeaderParameters(), UserInfo.class, responseHandler, 3, interceptor));
    }

    @Override
    public void sendUserProfile(final SendUserProfileInput data, final SendUserProfileCallback callback, String passcode) {
        GlobalInput<SendUserProfileInput> globalInput = new GlobalInput<>();
        globalInput.setData(data);

        SecurityObject securityObject = new SecurityObject(CommonUtils.getSecuritySmash(context));
        securityObject.setPasscode(CommonUtils.encryptPassCode(context, passcode));

        globalInput.setSecurityObject(securityObject);

        CommonUtils.setSecuritySmash(context, globalInput);

        ServiceResponseHandler responseHandler = new ServiceResponseHandler() {

            public void onSuccess(Void result) {
                callback.onSendUserProfileSuccess();
            }

            @Override
            public void onPostExecute(Object result) {
                // The cast to Void passes only when result is null.
                onSuccess((Void) result);
            }

            @Override
            public void onPostExecute(ErrorBean errorBean) {
                callback.onSendUserProfileFailed(errorBean);
            }

            @Override
            public void onCancelled() {
                ErrorBean errorBean = new ErrorBean();
                errorBean.setErrorMessage("Cancelled");
                callback.onSendUserProfileFailed(errorBean);
            }
        };

        ThreadPoolService.submit(new ServiceTask<>(context, HttpMethod.POST, USER_PROFILE_URL, super.getHeaderParameters(), globalInput, Void.class, responseHandler, 3, interceptor));
    }

    @Override
    public void setServiceInterceptor(ServiceInterceptor interceptor) {
        // Assigns the static field, so every later request from this class uses the new
        // interceptor.
        this.interceptor = interceptor;
    }
}
