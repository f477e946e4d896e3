/*
 * Requests the user's transaction list from the server in three ways: a plain GET, a GET with an
 * onlyCreditCardFlag query parameter, and a POST to transactionsPlus carrying a wrapped input.
 * Each request builds a ServiceTask with the shared header parameters and the class-wide
 * interceptor, then submits it to ThreadPoolService. Each routes its result through the handler
 * from buildResponseHandler, so a MovementListCallback gets success, error and cancellation the
 * same way whichever request was made. One instance is kept, and its context is replaced on each
 * getInstance call.
 */
package it.zalravel.mobile.chatcash.services.impl;

import android.content.Context;

import it.zalravel.mobile.chatcash.services.MovementListService;
import it.zalravel.mobile.chatcash.services.callbacks.MovementListCallback;
import it.zalravel.mobile.chatcash.services.input.TransactionsPlusInput;
import it.zalravel.mobile.chatcash.services.output.TransactionsOutput;
import it.zalravel.mobile.common.services.AbstractServiceImpl;
import it.zalravel.mobile.common.services.ServiceResponseHandler;
import it.zalravel.mobile.common.services.ServiceTask;
import it.zalravel.mobile.common.services.ThreadPoolService;
import it.zalravel.mobile.common.services.input.GlobalInput;
import it.zalravel.mobile.common.services.interceptor.ServiceInterceptor;
import it.zalravel.mobile.common.services.output.ErrorBean;
import it.zalravel.mobile.common.utils.CommonUtils;

import org.springframework.http.HttpMethod;

public class MovementListServiceImpl extends AbstractServiceImpl implements MovementListService {

    private static final String interceptorKey = MovementListService.class.getName() + "_interceptor";

    public static final String MOVEMENTLIST_URL = getRootPath() + "/p2p/transactions";

    public static final String PLUS_MOVEMENTLIST_URL = getRootPath() + "/p2p/transactionsPlus";

    private static MovementListServiceImpl instance = null;

    /**
     * Static, so one interceptor serves every task this class builds. The constructor looks it up
     * by key only while it is still null, so a value given through setServiceInterceptor is kept.
     */
    private static ServiceInterceptor interceptor = null;

    private MovementListServiceImpl() {
        if (interceptor == null)
            interceptor = getServiceInterceptor(interceptorKey);
    }

    public static MovementListServiceImpl getInstance(Context applicationContext) {

        if (instance == null) {
            instance = new MovementListServiceImpl();
        }
        // Runs on every call, not only on creation, so later requests use the context passed in
        // most recently.
        instance.setContext(applicationContext);
        return instance;
    }

    @Override
    public void getMovementList(String phoneNumber, final MovementListCallback callback) {
        String url = MOVEMENTLIST_URL;
        // A null or empty phone number sends the request with no query string. Otherwise "123"
        // gives MOVEMENTLIST_URL + "?phoneNumber=123", with the number appended as given.
        if ((phoneNumber != null) && (phoneNumber.length() > 0)) {
            url += "?phoneNumber=" + phoneNumber;
        }
        ServiceTask task = new ServiceTask(context, HttpMethod.GET, url, getHeaderParameters(),
                TransactionsOutput.class, buildResponseHandler(callback), 1, interceptor);
        ThreadPoolService.submit(task);
    }

    @Override
    public void getMovementListCard(String phoneNumber, final MovementListCallback callback) {
        String url = MOVEMENTLIST_URL;
        if ((phoneNumber != null) && (phoneNumber.length() > 0)) {
            // The card flag is always sent. Its separator depends on whether a number comes first:
            // "?phoneNumber=123&onlyCreditCardFlag=S" here, versus "?onlyCreditCardFlag=S" when
            // there is no number.
            url += "?phoneNumber=" + phoneNumber + "&onlyCreditCardFlag=S";
        } else {
            url += "?onlyCreditCardFlag=S";
        }
        ServiceTask task = new ServiceTask(context, HttpMethod.GET, url, getHeaderParameters(),
                TransactionsOutput.class, buildResponseHandler(callback), 1, interceptor);
        ThreadPoolService.submit(task);
    }

    /**
     * Shared by all three requests. A TransactionsOutput goes to onMovementListSuccess and an
     * ErrorBean goes to onMovementListFailed. A cancelled task also goes to onMovementListFailed,
     * with message "Cancelled", so callers see cancellation as a failure.
     */
    private ServiceResponseHandler<TransactionsOutput> buildResponseHandler(final MovementListCallback callback) {
        return new ServiceResponseHandler<TransactionsOutput>() {

            @Override
            public void onPostExecute(TransactionsOutput output) {
                handleMovementListSuccess(output);
            }

            @Override
            public void onPostExecute(ErrorBean error) {
                callback.onMovementListFailed(error);
            }

            public void handleMovementListSuccess(TransactionsOutput output) {
                callback.onMovementListSuccess(output);
            }

            @Override
            public void onCancelled() {
                ErrorBean error = new ErrorBean();
                error.setErrorMessage("Cancelled");
                callback.onMovementListFailed(error);
            }
        };
    }

    @Override
    public void setServiceInterceptor(ServiceInterceptor interceptor) {
        // Writes the static field, so the new interceptor applies to tasks built afterwards by any
        // caller.
        this.interceptor = interceptor;
    }

    @Override
    public void getPlusMovementList(TransactionsPlusInput input,
                                    final MovementListCallback callback) {
        // The request body is this wrapper, passed through CommonUtils.setSecuritySmash with the
        // context before the task is built.
        GlobalInput input1 = new GlobalInput();
        input1.setData(input);
        CommonUtils.setSecuritySmash(context, input1);
        ServiceTask task = new ServiceTask(context, HttpMethod.POST, PLUS_MOVEMENTLIST_URL, getHeaderParameters(),
                input1, TransactionsOutput.class, buildResponseHandler(callback), 1, interceptor);
        ThreadPoolService.submit(task);
    }
}
