/*
 * Sends each enrollment request as an asynchronous POST and routes the reply back to the caller's
 * callback. Each public method wraps its input in a GlobalInput and passes it to
 * CommonUtils.setSecuritySmash. It then builds a ServiceTask with the endpoint path, header
 * parameters, output class, a response handler and the shared interceptor, and submits it to
 * ThreadPoolService. Handlers turn a result into the success method, and turn both an ErrorBean
 * and a cancellation into the error method. The instance and the interceptor are static and shared
 * by every caller, and the context is rebound on each getInstance call.
 */
package it.zalravel.mobile.common.enroll.services.impl;

import android.content.Context;

import it.zalravel.mobile.common.enroll.services.EnrollService;
import it.zalravel.mobile.common.enroll.services.callbacks.EnrollCallback;
import it.zalravel.mobile.common.enroll.services.callbacks.FinalizeEnrollPlusCallback;
import it.zalravel.mobile.common.enroll.services.callbacks.UpdatePreviousEnrollCallback;
import it.zalravel.mobile.common.enroll.services.input.EnrollUserInput;
import it.zalravel.mobile.common.enroll.services.input.FinalizeEnrollInput;
import it.zalravel.mobile.common.enroll.services.input.FinalizeEnrollPlusInput;
import it.zalravel.mobile.common.enroll.services.input.UpdatePreviousEnrollInput;
import it.zalravel.mobile.common.enroll.services.output.EnrollUserOutput;
import it.zalravel.mobile.common.enroll.services.output.FinalizeEnrollPlusOutput;
import it.zalravel.mobile.common.services.AbstractServiceImpl;
import it.zalravel.mobile.common.services.ServiceResponseHandler;
import it.zalravel.mobile.common.services.ServiceTask;
import it.zalravel.mobile.common.services.ThreadPoolService;
import it.zalravel.mobile.common.services.input.GlobalInput;
import it.zalravel.mobile.common.services.interceptor.ServiceInterceptor;
import it.zalravel.mobile.common.services.output.ErrorBean;
import it.zalravel.mobile.common.utils.CommonUtils;

import org.springframework.http.HttpMethod;

public class EnrollServiceImpl extends AbstractServiceImpl implements EnrollService {

    /**
     * Created lazily by getInstance and never reset by this class.
     */
    private static EnrollServiceImpl instance;
    /**
     * Static, so an interceptor given to setServiceInterceptor applies to every later task from
     * any caller, not only to the one who set it.
     */
    private static ServiceInterceptor serviceInterceptor;

    /**
     * Evaluated once at class initialization, so the four paths below keep whatever getRootPath
     * returned at that time; a later change of root path does not reach them.
     */
    private static final String rootPathUrl = AbstractServiceImpl.getRootPath() + "/user";
    public static final String ENROLL_FINAL_PATH_URL = rootPathUrl + "/enroll";
    public static final String ENROLL_FINALIZE_FINAL_PATH_URL = rootPathUrl + "/finalizeEnroll";
    public static final String ENROLL_FINALIZE_PLUS_FINAL_PATH_URL = rootPathUrl + "/finalizeEnrollPlus";
    public static final String ENROLL_UPDATE_PATH_URL = rootPathUrl + "/updatePreviousEnroll";

    /**
     * Evaluates to it.zalravel.mobile.common.enroll.services.EnrollService_interceptor, the key
     * under which the constructor looks up an interceptor.
     */
    private static final String interceptorKey = EnrollService.class.getName() + "_interceptor";

    /**
     * Looks up the interceptor only while the static field is still null, so one already stored is
     * kept.
     */
    private EnrollServiceImpl(){
        if( serviceInterceptor == null  ) {
            serviceInterceptor = getServiceInterceptor( interceptorKey );
        }
    }

    /**
     * Creates the instance on the first call only, but calls setContext on every call, so later
     * tasks are built with whatever context was passed most recently.
     */
    public static EnrollServiceImpl getInstance( Context context ){
        if( instance == null ){
            instance = new EnrollServiceImpl();
        }
        instance.setContext( context );
        return instance;
    }


    @Override
    public void enrollUser(EnrollUserInput input, EnrollCallback callback ) {

        final GlobalInput<EnrollUserInput> enrollInput = new GlobalInput<EnrollUserInput>();
        enrollInput.setData( input );
        // Applied after setData and before the task is built, so the task receives the already
        // processed wrapper.
        CommonUtils.setSecuritySmash( context, enrollInput );
        final ServiceTask<GlobalInput<EnrollUserInput>, EnrollUserOutput> enrollTask = new ServiceTask<GlobalInput<EnrollUserInput>, EnrollUserOutput>( context, HttpMethod.POST,
                ENROLL_FINAL_PATH_URL, getHeaderParameters(), enrollInput, EnrollUserOutput.class, createEnrollHandler( callback ), 2, serviceInterceptor );

        // Returns as soon as the task is queued; the outcome reaches the caller only through the
        // callback.
        ThreadPoolService.submit(enrollTask);
    }

    /**
     * Same flow as enrollUser but on the finalizeEnroll path, and it shares createEnrollHandler. A
     * caller that uses one EnrollCallback object for both operations cannot tell which one
     * completed.
     */
    @Override
    public void finalizeEnroll( FinalizeEnrollInput input, EnrollCallback callback ) {
        final GlobalInput<FinalizeEnrollInput> enrollInput = new GlobalInput<FinalizeEnrollInput>();
        enrollInput.setData( input );
        CommonUtils.setSecuritySmash( context, enrollInput );
        final ServiceTask<GlobalInput<FinalizeEnrollInput>, EnrollUserOutput> enrollTask = new ServiceTask<GlobalInput<FinalizeEnrollInput>, EnrollUserOutput>( context, HttpMethod.POST,
                ENROLL_FINALIZE_FINAL_PATH_URL, getHeaderParameters(), enrollInput, EnrollUserOutput.class, createEnrollHandler( callback ), 2, serviceInterceptor );

        ThreadPoolService.submit(enrollTask);
    }

    @Override
    public void finalizeEnrollPlus( FinalizeEnrollPlusInput input, final FinalizeEnrollPlusCallback callback ) {
        final GlobalInput<FinalizeEnrollPlusInput> enrollInput = new GlobalInput<FinalizeEnrollPlusInput>();
        enrollInput.setData( input );
        CommonUtils.setSecuritySmash( context, enrollInput );
        // Built inline because FinalizeEnrollPlusCallback has its own method names, and
        // createEnrollHandler only fits EnrollCallback.
        final ServiceResponseHandler<FinalizeEnrollPlusOutput> handler = new ServiceResponseHandler<FinalizeEnrollPlusOutput>() {
            @Override
            public void onPostExecute(FinalizeEnrollPlusOutput result) {
                deliverSuccess( result );
            }
            @Override
            public void onPostExecute(ErrorBean bean) {
                callback.onFinalizeEnrollPlusError(bean);
            }
            @Override
            public void onCancelled() {
                // A cancellation is reported through the error method with a fresh ErrorBean whose
                // message is Cancelled. Callers must check that message to tell it apart from
                // other errors.
                ErrorBean bean = new ErrorBean();
                bean.setErrorMessage( "Cancelled" );
                callback.onFinalizeEnrollPlusError(bean);
            }
            public void deliverSuccess(FinalizeEnrollPlusOutput result){
                callback.onFinalizeEnrollPlusSuccess( result );
            }
        };

        final ServiceTask<GlobalInput<FinalizeEnrollPlusInput>, FinalizeEnrollPlusOutput> enrollTask =
                new ServiceTask<GlobalInput<FinalizeEnrollPlusInput>, FinalizeEnrollPlusOutput>( context, HttpMethod.POST,
                        ENROLL_FINALIZE_PLUS_FINAL_PATH_URL, getHeaderParameters(), enrollInput, FinalizeEnrollPlusOutput.class, handler, 2, serviceInterceptor );

        ThreadPoolService.submit(enrollTask);
    }

    /**
     * Reuses EnrollUserOutput as the response type but reports through
     * UpdatePreviousEnrollCallback, using its own inline handler.
     */
    @Override
    public void updatePreviousEnroll( UpdatePreviousEnrollInput input, final UpdatePreviousEnrollCallback callback ) {
        final GlobalInput<UpdatePreviousEnrollInput> enrollInput = new GlobalInput<UpdatePreviousEnrollInput>();
        enrollInput.setData( input );
        CommonUtils.setSecuritySmash( context, enrollInput );
        final ServiceResponseHandler<EnrollUserOutput> handler = new ServiceResponseHandler<EnrollUserOutput>() {

            @Override
            public void onPostExecute(EnrollUserOutput result) {
                deliverSuccess( result );
            }
            @Override
            public void onPostExecute(ErrorBean bean) {
                callback.onUpdatePreviousEnrollError(bean);
            }
            @Override
            public void onCancelled() {
                ErrorBean bean = new ErrorBean();
                bean.setErrorMessage( "Cancelled" );
                callback.onUpdatePreviousEnrollError(bean);
            }
            public void deliverSuccess(EnrollUserOutput result){
                callback.onUpdatePreviousEnrollSuccess( result );
            }
        };

        final ServiceTask<GlobalInput<UpdatePreviousEnrollInput>, EnrollUserOutput> enrollTask =
                new ServiceTask<GlobalInput<UpdatePreviousEnrollInput>, EnrollUserOutput>( context, HttpMethod.POST,
                        ENROLL_UPDATE_PATH_URL, getHeaderParameters(), enrollInput, EnrollUserOutput.class, handler, 2, serviceInterceptor );

        ThreadPoolService.submit(enrollTask);
    }

    /**
     * Returns a new handler on each call, each capturing its own callback, so two requests in
     * flight report to their own callbacks.
     */
    private ServiceResponseHandler<EnrollUserOutput> createEnrollHandler( final EnrollCallback callback ){
        return new ServiceResponseHandler<EnrollUserOutput>() {

            @Override
            public void onPostExecute(EnrollUserOutput result) {
                deliverSuccess( result );
            }

            @Override
            public void onPostExecute(ErrorBean bean) {
                callback.onEnrollError(bean);
            }

            @Override
            public void onCancelled() {
                ErrorBean bean = new ErrorBean();
                bean.setErrorMessage( "Cancelled" );
                callback.onEnrollError(bean);
            }

            public void deliverSuccess(EnrollUserOutput result){
                callback.onEnrollSuccess( result );
            }
        };
    }

    /**
     * Replaces the static interceptor for tasks built afterwards; tasks already built keep the one
     * passed to their constructor.
     */
    @Override
    public void setServiceInterceptor(ServiceInterceptor interceptor) {
        serviceInterceptor = interceptor;
    }
}
