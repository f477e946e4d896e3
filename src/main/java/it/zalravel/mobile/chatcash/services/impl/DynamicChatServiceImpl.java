/*
 * Fetches the dynamic chats for a given input and delivers the parsed result or an error to a
 * GetDynamicChatsCallback. Callers obtain the one lazily built instance through getInstance, which
 * also swaps in their context. getDynamicChats then prepares a response handler, wraps the input
 * in a GlobalInput and hands a POST ServiceTask to the thread pool. Results arrive only later
 * through the callback. A static interceptor, looked up once or set explicitly, is passed to every
 * task.
 */
package it.zalravel.mobile.chatcash.services.impl;

import android.content.Context;

import it.zalravel.mobile.chatcash.services.DynamicChatService;
import it.zalravel.mobile.chatcash.services.callbacks.GetDynamicChatsCallback;
import it.zalravel.mobile.chatcash.services.input.RetrieveDynamicChatInput;
import it.zalravel.mobile.chatcash.services.output.RetrieveDynamicChatOutput;
import it.zalravel.mobile.common.services.AbstractServiceImpl;
import it.zalravel.mobile.common.services.ServiceResponseHandler;
import it.zalravel.mobile.common.services.ServiceTask;
import it.zalravel.mobile.common.services.ThreadPoolService;
import it.zalravel.mobile.common.services.input.GlobalInput;
import it.zalravel.mobile.common.services.interceptor.ServiceInterceptor;
import it.zalravel.mobile.common.services.output.ErrorBean;
import it.zalravel.mobile.common.utils.CommonUtils;

import org.springframework.http.HttpMethod;

public class DynamicChatServiceImpl extends AbstractServiceImpl implements DynamicChatService {

    /**
     * Lazily created on the first getInstance call and shared by all callers afterwards.
     */
    private static DynamicChatServiceImpl instance;
    /**
     * Class-wide interceptor passed to each ServiceTask; replacing it affects every later request.
     */
    private static ServiceInterceptor serviceInterceptor;
    public static final String GET_DYNAMIC_CHATS = getRootPath() + "/p2p/dynamicChat";
    /**
     * The key is built from the implementation class name plus _interceptor.
     */
    private final static String interceptorKey = DynamicChatServiceImpl.class.getName() + "_interceptor";

    private DynamicChatServiceImpl() {
        // Only looks the interceptor up when none exists, keeping any value given earlier through
        // setServiceInterceptor.
        if (serviceInterceptor == null) {
            serviceInterceptor = getServiceInterceptor(interceptorKey);
        }
    }

    public static DynamicChatServiceImpl getInstance(Context context) {
        if (instance == null) {
            instance = new DynamicChatServiceImpl();
        }

        // Each call overwrites the stored context, so the instance always uses the latest one
        // passed in.
        instance.setContext(context);
        return instance;
    }

    @Override
    public void getDynamicChats(final RetrieveDynamicChatInput input, final GetDynamicChatsCallback callback) {

        // The handler is built before the input, but nothing is sent until the task is submitted,
        // so this order has no effect.
        ServiceResponseHandler handler = new ServiceResponseHandler<RetrieveDynamicChatOutput>() {

            @Override
            public void onPostExecute(RetrieveDynamicChatOutput output) {
                handleSuccess(output);
            }

            // The parsed output is forwarded to the callback unchanged.
            public void handleSuccess(RetrieveDynamicChatOutput output) {
                callback.onGetDynamicChatsSuccess(output);
            }

            @Override
            public void onPostExecute(ErrorBean error) {
                callback.onGetDynamicChatsFailed(error);
            }

            @Override
            public void onCancelled() {
                ErrorBean errorBean = new ErrorBean();
                errorBean.setErrorMessage("Cancelled");
                callback.onGetDynamicChatsFailed(errorBean);
            }
        };

        GlobalInput<RetrieveDynamicChatInput> globalInput = new GlobalInput<>();
        globalInput.setData(input);
        CommonUtils.setSecuritySmash(context, globalInput);
        // The response body is parsed into RetrieveDynamicChatOutput and delivered to
        // onPostExecute.
        ServiceTask<?, RetrieveDynamicChatOutput> task = new ServiceTask<>(context, HttpMethod.POST, GET_DYNAMIC_CHATS, getHeaderParameters(), globalInput, RetrieveDynamicChatOutput.class, handler, 2, serviceInterceptor);
        ThreadPoolService.submit(task);
    }

    @Override
    public void setServiceInterceptor(ServiceInterceptor serviceInterceptor) {
        DynamicChatServiceImpl.serviceInterceptor = serviceInterceptor;
    }

}
