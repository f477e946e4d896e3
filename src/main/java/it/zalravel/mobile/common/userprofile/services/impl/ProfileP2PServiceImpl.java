/*
 * Client for the root path's /p2p profile endpoints: two GET calls that read a profile and a
 * "plus" profile, and one POST that sends privacy data to the same profile URL. getInstance
 * supplies a shared instance and refreshes its Context. The GET methods build a task without a
 * request body and skip GlobalInput and CommonUtils.setSecuritySmash, while the POST wraps its
 * input and passes it through setSecuritySmash first. Each method submits a ServiceTask to
 * ThreadPoolService with a handler that relays success, error and cancellation to its callback. A
 * static interceptor, looked up by name on first construction and replaceable via
 * setServiceInterceptor, is passed to every task.
 */
package it.zalravel.mobile.common.userprofile.services.impl;

import android.content.Context;

import it.zalravel.mobile.common.security.services.output.ProfileP2POutput;
import it.zalravel.mobile.common.security.services.output.ProfileP2PPlusOutput;
import it.zalravel.mobile.common.services.AbstractServiceImpl;
import it.zalravel.mobile.common.services.ServiceResponseHandler;
import it.zalravel.mobile.common.services.ServiceTask;
import it.zalravel.mobile.common.services.ThreadPoolService;
import it.zalravel.mobile.common.services.input.GlobalInput;
import it.zalravel.mobile.common.services.interceptor.ServiceInterceptor;
import it.zalravel.mobile.common.services.output.ErrorBean;
import it.zalravel.mobile.common.userprofile.services.ProfileP2PService;
import it.zalravel.mobile.common.userprofile.services.callbacks.ProfileP2PCallback;
import it.zalravel.mobile.common.userprofile.services.callbacks.ProfileP2PPlusCallback;
import it.zalravel.mobile.common.userprofile.services.callbacks.SetPrivacyFlagToProfileP2PCallback;
import it.zalravel.mobile.common.userprofile.services.input.DatiUtilizzoPrivacyInput;
import it.zalravel.mobile.common.utils.CommonUtils;

import org.springframework.http.HttpMethod;

public class ProfileP2PServiceImpl extends AbstractServiceImpl implements ProfileP2PService {

    /**
     * Used both by getProfileP2P with GET and by setPrivacyFlagToProfileP2P with POST, so the HTTP
     * method is what tells the two calls apart.
     */
    public static final String PROFILE_P2P_URL = getRootPath() + "/p2p/profile";

    public static final String PROFILE_P2P_PLUS_URL = getRootPath() + "/p2p/profilePlus";

    private static ProfileP2PServiceImpl instance;

    /**
     * Static and shared across all three requests; each task keeps the reference current when it
     * was built.
     */
    private static ServiceInterceptor interceptor;

    private ProfileP2PServiceImpl() {
        // Only the first construction looks the interceptor up; interceptorName is already set
        // because class initialization finishes before getInstance can call this constructor.
        if (interceptor == null) {
            interceptor = getServiceInterceptor(interceptorName);
        }
    }

    public static ProfileP2PServiceImpl getInstance(Context context) {
        if(instance == null){
            instance = new ProfileP2PServiceImpl();
        }
        // Runs on every call, so the shared instance always holds the most recently passed
        // Context.
        instance.setContext(context);
        return instance;
    }

    private static final String interceptorName = ProfileP2PService.class.getName()+"_interceptor";

    @Override
    public void getProfileP2P(ProfileP2PCallback callback) {
        // No input object is built here because the GET request has no body.
        ServiceResponseHandler handler =
                new ServiceResponseHandler() {

                    @Override
                    public void onPostExecute(Object result) {
                        handleSuccess((ProfileP2POutput) result);
                    }

                    @Override
                    public void onPostExecute(ErrorBean errorBean) {
                        callback.onProfileP2PFailed(errorBean);
                    }

                    public void handleSuccess(ProfileP2POutput getPositionsOutput) {
                        callback.onProfileP2PSuccess(getPositionsOutput);
                    }

                    @Override
                    public void onCancelled() {
                        ErrorBean errorBean = new ErrorBean();
                        errorBean.setErrorMessage("Cancelled");
                        callback.onProfileP2PFailed(errorBean);
                    }
                };

        // Uses the ServiceTask constructor without a body argument; the GlobalInput<Void> type
        // parameter only fills the generic slot.
        ServiceTask<GlobalInput<Void>, ProfileP2POutput> task =
                new ServiceTask<>(context, HttpMethod.GET, PROFILE_P2P_URL, getHeaderParameters(),
                        ProfileP2POutput.class, handler, 2, interceptor);

        ThreadPoolService.submit(task);
    }

    @Override
    public void setPrivacyFlagToProfileP2P(DatiUtilizzoPrivacyInput input, SetPrivacyFlagToProfileP2PCallback callback) {
        GlobalInput<DatiUtilizzoPrivacyInput> globalInput = new GlobalInput<>();
        globalInput.setData(input);
        // Runs after the data is set and before the task is created, so it acts on the wrapper
        // that is posted.
        CommonUtils.setSecuritySmash(context, globalInput);

        ServiceResponseHandler handler =
                new ServiceResponseHandler() {

                    @Override
                    public void onPostExecute(Object result) {
                        // The result can only be null under the Void cast;
                        // onSetPrivacyFlagToProfileP2PSuccess is called with no data.
                        handleSuccess((Void) result);
                    }

                    @Override
                    public void onPostExecute(ErrorBean errorBean) {
                        callback.onSetPrivacyFlagToProfileP2PFailed(errorBean);
                    }

                    public void handleSuccess(Void voidObj) {
                        callback.onSetPrivacyFlagToProfileP2PSuccess();
                    }

                    @Override
                    public void onCancelled() {
                        // Cancellation reaches the failure callback with an ErrorBean whose
                        // message is "Cancelled".
                        ErrorBean errorBean = new ErrorBean();
                        errorBean.setErrorMessage("Cancelled");
                        callback.onSetPrivacyFlagToProfileP2PFailed(errorBean);
                    }
                };

        ServiceTask<GlobalInput<DatiUtilizzoPrivacyInput>, Void> task =
                new ServiceTask<>(context, HttpMethod.POST, PROFILE_P2P_URL, getHeaderParameters(), globalInput,
                        Void.class, handler, 2, interceptor);

        ThreadPoolService.submit(task);
    }

    @Override
    public void getProfileP2PPlus(ProfileP2PPlusCallback callback) {
        ServiceResponseHandler handler =
                new ServiceResponseHandler() {

                    @Override
                    public void onPostExecute(Object result) {
                        // Matches the ProfileP2PPlusOutput.class response type passed to the task
                        // below; a null result goes through to the success callback as null.
                        handleSuccess((ProfileP2PPlusOutput) result);
                    }

                    @Override
                    public void onPostExecute(ErrorBean errorBean) {
                        callback.onProfileP2PPlusFailed(errorBean);
                    }

                    public void handleSuccess(ProfileP2PPlusOutput getPositionsOutput) {
                        callback.onProfileP2PPlusSuccess(getPositionsOutput);
                    }

                    @Override
                    public void onCancelled() {
                        ErrorBean errorBean = new ErrorBean();
                        errorBean.setErrorMessage("Cancelled");
                        callback.onProfileP2PPlusFailed(errorBean);
                    }
                };

        // Same bodiless GET construction as getProfileP2P, aimed at the plus URL with its own
        // output class.
        ServiceTask<GlobalInput<Void>, ProfileP2PPlusOutput> task =
                new ServiceTask<>(context, HttpMethod.GET, PROFILE_P2P_PLUS_URL, getHeaderParameters(),
                        ProfileP2PPlusOutput.class, handler, 2, interceptor);

        ThreadPoolService.submit(task);
    }

    @Override
    public void setServiceInterceptor(ServiceInterceptor newInterceptor) {
        // Qualified with the class name, but it is the same static field the other methods read;
        // the change applies to every later request of this class.
        ProfileP2PServiceImpl.interceptor = newInterceptor;
    }

}
